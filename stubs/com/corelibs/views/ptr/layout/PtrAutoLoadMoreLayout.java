// Stand-in for the corelibs library (not served): pull-to-refresh around a list that also asks for
// the next page when the list is scrolled near its end. Built on SwipeRefreshLayout.
package com.corelibs.views.ptr.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The single child is the list (T). complete() ends a refresh or a load-more. Load-more is asked
 * for when a RecyclerView child is scrolled to within THRESHOLD items of its end, unless it is
 * disabled or a refresh or load-more is running. isRefreshing() is false while a user's pull calls
 * onRefresh (the callback should load), and true when onRefresh comes from startRefresh/autoRefresh
 * during a load already running (the callback should not load again). Several members come in
 * more than one name, all used by the app: enableLoadMore/enableLoading,
 * disableLoadMore/disableLoading, and startRefresh/autoRefresh (showRefreshing only shows the
 * spinner).
 */
public class PtrAutoLoadMoreLayout<T extends View> extends SwipeRefreshLayout implements PtrLoadContext {
    private static final int THRESHOLD = 3;

    private RefreshLoadCallback refreshLoadCallback;
    private boolean loadMoreEnabled = true;
    private boolean loading = false;
    private boolean refreshing = false;
    private RecyclerView watchedList;

    /** Told when the list wants its next page. */
    public interface OnLoadMoreListener {
        void onLoadMore(PtrLoadContext context);
    }

    /**
     * Told about refreshes and load-mores. The app overrides either onRefresh/onLoadMore or
     * onRefreshing/onLoadingMore; the layout calls onRefresh and onLoadMore, which by default hand
     * on to the other pair.
     */
    public interface RefreshLoadCallback extends OnLoadMoreListener {
        default void onRefresh(PtrLoadContext context) {
            onRefreshing(context);
        }

        default void onRefreshing(PtrLoadContext context) {
        }

        @Override
        default void onLoadMore(PtrLoadContext context) {
            onLoadingMore(context);
        }

        default void onLoadingMore(PtrLoadContext context) {
        }
    }

    public PtrAutoLoadMoreLayout(Context context) {
        this(context, null);
    }

    public PtrAutoLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            if (refreshLoadCallback != null) {
                refreshLoadCallback.onRefresh(this);
            }
            refreshing = true;
        });
    }

    @SuppressWarnings("unchecked")
    public T getPtrView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // SwipeRefreshLayout adds its own spinner view; the list is the app's child.
            if (!child.getClass().getName().startsWith("androidx.swiperefreshlayout.")) {
                return (T) child;
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchList();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        watchList();
    }

    private void watchList() {
        View list = getPtrView();
        if (list instanceof RecyclerView && list != watchedList) {
            watchedList = (RecyclerView) list;
            watchedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && isNearEnd(recyclerView)) {
                        requestLoadMore();
                    }
                }
            });
        }
    }

    private static boolean isNearEnd(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (manager == null || adapter == null) {
            return false;
        }
        int lastVisible = -1;
        if (manager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                lastVisible = Math.max(lastVisible, position);
            }
        }
        int total = adapter.getItemCount();
        return total > 0 && lastVisible >= total - THRESHOLD;
    }

    private void requestLoadMore() {
        if (!loadMoreEnabled || loading || refreshing) {
            return;
        }
        loading = true;
        if (refreshLoadCallback != null) {
            refreshLoadCallback.onLoadMore(this);
        }
    }

    public void setRefreshLoadCallback(RefreshLoadCallback callback) {
        this.refreshLoadCallback = callback;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /** Shows the refresh spinner and calls onRefresh, as a pull would. */
    public void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        setRefreshing(true);
        if (refreshLoadCallback != null) {
            refreshLoadCallback.onRefresh(this);
        }
    }

    public void autoRefresh() {
        startRefresh();
    }

    /** Shows the refresh spinner only, without calling the callback. */
    public void showRefreshing() {
        refreshing = true;
        setRefreshing(true);
    }

    /** Ends a running refresh and a running load-more. */
    public void complete() {
        refreshing = false;
        setRefreshing(false);
        loading = false;
    }

    public void enableLoadMore() {
        loadMoreEnabled = true;
    }

    public void enableLoading() {
        enableLoadMore();
    }

    /** No more load-more requests (e.g. after the last page) until enabled again. */
    public void disableLoadMore() {
        loadMoreEnabled = false;
        loading = false;
    }

    public void disableLoading() {
        disableLoadMore();
    }
}
