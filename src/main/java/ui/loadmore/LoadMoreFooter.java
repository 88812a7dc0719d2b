/*
 * Drives a load-more footer at the end of a scrolling list. attach stores the pull-to-refresh host
 * and registers a scroll listener with the adapter; that listener requests a load once the last
 * visible item nears the end. Requests go through setState, whose updateFooter shows the spinner
 * and calls the load-more listener for REFRESHING or FORCE_REFRESH, and hides it for DISABLED or
 * FINISHED. The refreshing flag, changed only inside the synchronized showFooter and hideFooter,
 * allows one callback per shown footer: further show requests are ignored until hideFooter runs.
 */
package ui.loadmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resource.IdRes;
import app.resource.LayoutRes;

import com.corelibs.views.CircularBar;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import com.corelibs.views.ptr.layout.PtrLoadContext;

import widget.recycler.FooterHost;

public class LoadMoreFooter {
    public Context context;
    public FooterHost adapter;
    public PtrLoadContext host;

    /**
     * When true, the footer appearance setters below do nothing.
     */
    public boolean uiLocked = false;
    public int threshold = 3;
    /**
     * True while the footer's content is visible and a load is in progress; set by showFooter and
     * cleared by hideFooter.
     */
    public boolean refreshing = false;

    public LoadMoreListener scrollListener;
    public PtrAutoLoadMoreLayout.OnLoadMoreListener refreshListener;

    public View footerView;
    public View contentView;
    public TextView loadingText;
    public CircularBar progressBar;

    public State state = State.ENABLED;

    public LoadMoreFooter(Context context, FooterHost adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    // True when the position lies within the last "threshold" items before the end of the list.
    public final boolean isNearEnd(int position) {
        // Matches count - threshold - i or later for i below threshold: with 20 items and
        // threshold 3, positions 15 and above. Threshold 0 or less never matches.
        for (int i = 0; i < threshold; i++) {
            if (position >= adapter.getItemCount2() - threshold - i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Acts only when a load is showing. It needs inflateFooter to have run, since contentView and
     * progressBar are used directly.
     */
    public final synchronized void hideFooter() {
        if (refreshing) {
            contentView.setVisibility(View.GONE);
            progressBar.stop();
            refreshing = false;
        }
    }

    public final void attachScrollListener() {
        // The footer is inflated up front only when the adapter can load more; otherwise
        // updateFooter inflates it on the first state change. The scroll listener is registered
        // either way.
        if (adapter.canLoadMore()) {
            inflateFooter();
        }

        adapter.addScrollListener(new LoadMoreListener() {
            @Override
            public void onScrolled(Object view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                ViewGroup viewGroup = (ViewGroup) view;

                // The user's listener sees every scroll event, before any state check can return
                // early.
                if (scrollListener != null)
                    scrollListener.onScrolled(viewGroup, firstVisibleItem, visibleItemCount, totalItemCount);

                // Requires attach to have set host. FINISHED and ENABLED are not listed, so
                // scrolling near the end in either state can still request a load.
                if (state == State.DISABLED || state == State.REFRESHING || state == State.FORCE_REFRESH || host.isRefreshing())
                    return;

                // For example, first visible 10 with 6 visible gives index 15.
                int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;

                // Loads only when the list is longer than the screen. With 20 items, threshold 3
                // and last visible item 15, isNearEnd passes and a load is requested.
                if (visibleItemCount < totalItemCount && visibleItemCount > 0 && totalItemCount > 0 && isNearEnd(lastVisibleItem))
                    requestRefresh();
            }
        });
    }

    public final void inflateFooter() {
        if (footerView == null) {
            // Inflated against the adapter's view for layout parameters but not attached to it,
            // since addFooter does the attaching.
            footerView = LayoutInflater.from(context).inflate(LayoutRes.loading_more, adapter.getView(), false);
            contentView = footerView.findViewById(IdRes.content);

            loadingText = (TextView) footerView.findViewById(IdRes.loadingText);
            progressBar = (CircularBar) footerView.findViewById(IdRes.progress);

            adapter.addFooter(footerView, null, false);
        }
        // Every call hides the content, even on an existing footer, and leaves the refreshing flag
        // unchanged.
        contentView.setVisibility(View.GONE);
    }

    public final void updateFooter() {
        if (footerView == null)
            inflateFooter();

        // ENABLED matches no case, so enabling leaves the footer and the refreshing flag as they
        // were.
        switch (state) {
            case DISABLED:
            case FINISHED:
                hideFooter();
                break;

            case REFRESHING:
            case FORCE_REFRESH:
                showFooter();
                break;
        }
    }

    public void setFooterBackground(int color_id) {
        // Throws if called before the footer is inflated, because footerView is still null.
        if (!uiLocked)
            footerView.setBackgroundColor(color_id);
    }

    public void setLoadingTextRes(int res_id) {
        if (!uiLocked)
            loadingText.setText(res_id);
    }

    public void setLoadingText(String s) {
        if (!uiLocked)
            loadingText.setText(s);
    }

    public void setLoadingTextColor(int color) {
        if (!uiLocked)
            loadingText.setTextColor(color);
    }

    public final void setState(State state) {
        // Once DISABLED, FINISHED and REFRESHING are ignored, so scroll-triggered loads cannot
        // re-enable the footer. enable, FORCE_REFRESH or DISABLED still apply.
        if (this.state == State.DISABLED && (state == State.FINISHED || state == State.REFRESHING))
            return;

        this.state = state;
        updateFooter();
    }


    public void attach(PtrLoadContext host) {
        // host must be set before any scroll event, since the scroll check and the load callback
        // both use it.
        this.host = host;
        attachScrollListener();
    }

    public final synchronized void showFooter() {
        // Repeated REFRESHING or FORCE_REFRESH states fire onLoadMore once, until hideFooter
        // clears the flag.
        if (!refreshing) {
            contentView.setVisibility(View.VISIBLE);
            progressBar.start();
            refreshing = true;

            if (refreshListener != null)
                refreshListener.onLoadMore(host);
        }
    }

    public void disable() {
        setState(State.DISABLED);
    }

    public void enable() {
        setState(State.ENABLED);
    }

    public State getState() {
        return state;
    }

    public int getThreshold() {
        return threshold;
    }

    public void finish() {
        setState(State.FINISHED);
    }

    public final void requestRefresh() {
        // Goes through setState, so it is ignored while DISABLED and otherwise shows the footer
        // and triggers onLoadMore.
        setState(State.REFRESHING);
    }

    public void setScrollListener(LoadMoreListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setRefreshListener(PtrAutoLoadMoreLayout.OnLoadMoreListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setThreshold(int threshold) {
        // A threshold of 0 or less makes isNearEnd always false, so scrolling never requests a
        // load.
        this.threshold = threshold;
    }

    public enum State {
        FINISHED, REFRESHING, DISABLED, ENABLED, FORCE_REFRESH;

        public static State[] allStates() {
            // Returns a new array on each call, in declaration order.
            return new State[]{FINISHED, REFRESHING, DISABLED, ENABLED, FORCE_REFRESH};
        }

    }

}
