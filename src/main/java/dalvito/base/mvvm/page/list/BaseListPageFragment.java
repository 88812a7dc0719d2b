/*
 * Turns the state page into a list page: the content layout holds rvList, and initView fills it
 * with a linear layout manager and the adapter from createAdapter. When load-more is on, pulling
 * up calls refreshData2 on the list view model, and the page state LiveData later ends that load
 * as done, failed or exhausted. Since the field starts false, load-more stays off unless the field
 * is set or isLoadMoreEnabled is overridden.
 */
package dalvito.base.mvvm.page.list;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BaseTitleBarBinding;
import databinding.CouponOrderShopBinding;

import kotlin.Unit;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import dalvito.base.mvvm.page.BasePageMvvmFragment;

import kotlin.jvm.internal.Intrinsics;

import ze.R;

public abstract class BaseListPageFragment<VM extends BaseListPageViewModel<?>, E extends RecyclerView.Adapter> extends BasePageMvvmFragment<CouponOrderShopBinding, VM> {

    /**
     * Set by setupRecyclerView; getAdapter throws until then.
     */
    public RecyclerView.Adapter adapter;

    public boolean loadMoreEnabled;

    public final int contentLayoutId = R.layout.base_list_page;

    public abstract RecyclerView.Adapter createAdapter();

    public ui.footer.RefreshFooterView createRefreshFooter() {
        return new ui.footer.RefreshFooterView(getActivity());
    }

    public final RecyclerView.Adapter getAdapter() {
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        return adapter;
    }

    public final void setAdapter(RecyclerView.Adapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.adapter = adapter;
    }

    /**
     * The adapter from createAdapter, typed as the page's adapter class.
     */
    @SuppressWarnings("unchecked")
    public final E getListAdapter() {
        return (E) getAdapter();
    }

    /**
     * The list layout has no view model variable, so nothing is bound by default.
     */
    @Override
    public void bindViewModel(VM viewModel) {
    }

    /**
     * Hooks for a list shown as one page among others: called when the page becomes the current
     * one and when it stops being it. Nothing happens by default.
     */
    public void onPageResume() {
    }

    public void onPagePause() {
    }

    /**
     * Whether the rows can be selected; lists are not selectable by default.
     */
    public boolean isSelectable() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return this.contentLayoutId;
    }

    public boolean isLoadMoreEnabled() {
        return this.loadMoreEnabled;
    }

    /**
     * Each call creates a new adapter from createAdapter and replaces the stored one before
     * attaching it.
     */
    public void setupRecyclerView(RecyclerView rvList) {
        Intrinsics.checkNotNullParameter(rvList, "rvList");
        rvList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        setAdapter(createAdapter());
        RecyclerView.Adapter adapter = getAdapter();
        rvList.setAdapter(adapter);
    }

    /**
     * Runs the base pull-to-refresh setup first, then adds load-more on the same layout; the
     * footer and listener are set only when load-more is enabled.
     */
    @Override
    public void initRefreshLayout(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.initRefreshLayout(view);
        SmartRefreshLayout refreshLayout = getBinding().refreshLayout;
        refreshLayout.setEnableLoadMore(isLoadMoreEnabled());
        if (isLoadMoreEnabled()) {
            refreshLayout.setRefreshFooter(createRefreshFooter());
            refreshLayout.setOnLoadMoreListener(it -> onLoadMore(this, it));
        }
    }

    public static final BaseTitleBarBinding listBindingOf(BaseListPageFragment fragment) {
        return (BaseTitleBarBinding) fragment.getBinding();
    }

    /**
     * Load-more handler: the layout argument is only checked, and refreshData2 on the list view
     * model fetches the next data.
     */
    public static final void onLoadMore(BaseListPageFragment fragment, RefreshLayout it) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(it, "it");
        ((BaseListPageViewModel) fragment.getViewModel()).refreshData2();
    }

    /**
     * The list is set up after the base view setup, from the content binding that createView has
     * already stored.
     */
    @Override
    public void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.initView(view);
        RecyclerView recyclerView = getContentBinding().rvList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvList");
        setupRecyclerView(recyclerView);
    }

    /**
     * Adds the load-more outcome to the base observers: LoadedState ends it as success, ErrorState
     * as failure, and EndState marks that no more data exists; any other state leaves the footer
     * as it is.
     */
    @Override
    public void initObserver() {
        super.initObserver();
        LiveData pageState = ((BaseListPageViewModel) getViewModel()).getPageState();
        pageState.observe(this, new ListFragmentObserver(o -> {
            BaseListPageViewModel.PageState it = (BaseListPageViewModel.PageState) o;
            if (Intrinsics.areEqual(it, BaseListPageViewModel.PageState.LoadedState.INSTANCE)) {
                listBindingOf(BaseListPageFragment.this).refreshLayout.finishLoadMore(true);
            } else if (Intrinsics.areEqual(it, BaseListPageViewModel.PageState.ErrorState.INSTANCE)) {
                listBindingOf(BaseListPageFragment.this).refreshLayout.finishLoadMore(false);
            } else if (Intrinsics.areEqual(it, BaseListPageViewModel.PageState.EndState.INSTANCE)) {
                listBindingOf(BaseListPageFragment.this).refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return Unit.INSTANCE;
        }));
    }

}
