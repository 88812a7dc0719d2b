/*
 * Activity counterpart of the list fragment, with the same list content layout, adapter and
 * load-more handling, wired through the activity's own hooks. initBinding sets up rvList from the
 * content binding, initClickListener adds the load-more footer and listener, and observeViewModel
 * ends each load from the page state. The layout manager and footer use the activity itself as
 * their context.
 */
package dalvito.base.mvvm.page.list;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BaseTitleBarBinding;
import databinding.CouponOrderShopBinding;

import kotlin.Unit;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import dalvito.base.mvvm.page.BasePageMvvmActivity;

import kotlin.jvm.internal.Intrinsics;

import ze.R;

public abstract class BaseListPageMvvmActivity<VM extends BaseListPageViewModel<?>, E extends RecyclerView.Adapter> extends BasePageMvvmActivity<CouponOrderShopBinding, VM> {

    /**
     * Null until setupRecyclerView runs from initBinding; getAdapter throws before that.
     */
    public RecyclerView.Adapter adapter;

    /**
     * Starts false, so load-more stays off unless the field is set or isLoadMoreEnabled is
     * overridden.
     */
    public boolean loadMoreEnabled;

    public final int contentLayoutId = R.layout.base_list_page;

    public abstract RecyclerView.Adapter createAdapter();

    public ui.footer.RefreshFooterView createRefreshFooter() {
        return new ui.footer.RefreshFooterView(this);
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

    @Override
    public int getContentLayoutId() {
        return this.contentLayoutId;
    }

    public boolean isLoadMoreEnabled() {
        return this.loadMoreEnabled;
    }

    /**
     * Here load-more is set up in the click-listener hook; the footer and listener are added only
     * when it is enabled.
     */
    @Override
    public void initClickListener() {
        super.initClickListener();
        SmartRefreshLayout refreshLayout = getBinding().refreshLayout;
        refreshLayout.setEnableLoadMore(isLoadMoreEnabled());
        if (isLoadMoreEnabled()) {
            refreshLayout.setRefreshFooter(createRefreshFooter());
            refreshLayout.setOnLoadMoreListener(it -> onLoadMore(this, it));
        }
    }

    /**
     * Both arguments are only checked; refreshData2 on the view model fetches the next data.
     */
    public static final void onLoadMore(BaseListPageMvvmActivity activity, RefreshLayout it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(it, "it");
        ((BaseListPageViewModel) activity.getViewModel()).refreshData2();
    }

    public static final BaseTitleBarBinding listBindingOf(BaseListPageMvvmActivity activity) {
        return (BaseTitleBarBinding) activity.getBinding();
    }

    /**
     * Each call makes a fresh adapter and replaces the stored one.
     */
    public void setupRecyclerView(RecyclerView rvList) {
        Intrinsics.checkNotNullParameter(rvList, "rvList");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        setAdapter(createAdapter());
        rvList.setAdapter(getAdapter());
    }

    /**
     * Runs after the base binding step, then takes rvList from the content binding.
     */
    @Override
    public void initBinding() {
        super.initBinding();
        RecyclerView recyclerView = getContentBinding().rvList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvList");
        setupRecyclerView(recyclerView);
    }

    /**
     * LoadedState ends load-more as success, ErrorState as failure, and EndState as no more data;
     * any other state does nothing.
     */
    @Override
    public void observeViewModel() {
        super.observeViewModel();
        LiveData pageState = ((BaseListPageViewModel) getViewModel()).getPageState();
        pageState.observe(this, new ListActivityObserver(o -> {
            BaseListPageViewModel.PageState it = (BaseListPageViewModel.PageState) o;
            if (Intrinsics.areEqual(it, BaseListPageViewModel.PageState.LoadedState.INSTANCE)) {
                listBindingOf(BaseListPageMvvmActivity.this).refreshLayout.finishLoadMore(true);
            } else if (Intrinsics.areEqual(it, BaseListPageViewModel.PageState.ErrorState.INSTANCE)) {
                listBindingOf(BaseListPageMvvmActivity.this).refreshLayout.finishLoadMore(false);
            } else if (Intrinsics.areEqual(it, BaseListPageViewModel.PageState.EndState.INSTANCE)) {
                listBindingOf(BaseListPageMvvmActivity.this).refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return Unit.INSTANCE;
        }));
    }

}
