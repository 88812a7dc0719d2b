/*
 * Base activity for a page that shows a single vertical list, with a load-more footer driven by
 * the view model's page state. initViews asks the subclass for an adapter through createAdapter
 * and attaches it with a linear layout. initClickListener turns load-more on only when
 * isRefreshEnabled is true and sends each load-more gesture to the view model's refreshData.
 * observeData then closes the footer's loading state according to the page state the view model
 * publishes. The list comes from the content binding, while the refresh layout is reached through
 * the activity's outer binding.
 */
package dalvito.base2.mvvm.page.list;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BaseTitleBarBinding;
import databinding.CouponOrderShopBinding;

import kotlin.Unit;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import dalvito.base.mvvm.page.list.BaseListPageViewModel;
import dalvito.base2.mvvm.page.BasePageMvvmActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.footer.RefreshFooterView;

/**
 * 列表单页面的Activity
 * 有个列表区域
 *
 * @param <VM> 对应的viewModel
 */

public abstract class BaseListPageMvvmActivity<VM extends BaseListPageViewModel<?>, E extends RecyclerView.Adapter> extends BasePageMvvmActivity<CouponOrderShopBinding, VM> {
    //是否开启刷新加载
    public boolean refreshEnabled;
    //定义adapter
    public RecyclerView.Adapter adapter;

    /**
     * Holds whatever createAdapter returned once setupRecyclerView has run; before that it is
     * null.
     */
    public final RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void observeData() {
        super.observeData();
        /**
         * 下拉刷新和上拉加载状态变化
         */
        LiveData pageState = ((BaseListPageViewModel<?>) getViewModel()).getPageState();
        // The callback is wrapped so LiveData gets an Observer whose equality follows the wrapped
        // function.
        pageState.observe(this, new ObserverWrapper(new Function1<BaseListPageViewModel.PageState, Unit>() {
            @Override
            public Unit invoke(BaseListPageViewModel.PageState pageState) {
                // Each state is compared against its singleton instance, so any other page state
                // leaves the footer unchanged.
                if (Intrinsics.areEqual(pageState, BaseListPageViewModel.PageState.LoadedState.INSTANCE)) {
                    //更新成功
                    requireRefreshBinding(BaseListPageMvvmActivity.this).refreshLayout.finishLoadMore(true);
                } else if (Intrinsics.areEqual(pageState, BaseListPageViewModel.PageState.ErrorState.INSTANCE)) {
                    //更新失败
                    requireRefreshBinding(BaseListPageMvvmActivity.this).refreshLayout.finishLoadMore(false);
                } else if (Intrinsics.areEqual(pageState, BaseListPageViewModel.PageState.EndState.INSTANCE)) {
                    //已经全部加载完毕
                    requireRefreshBinding(BaseListPageMvvmActivity.this).refreshLayout.finishLoadMoreWithNoMoreData();
                }
                return Unit.INSTANCE;
            }


        }));
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        SmartRefreshLayout smartRefreshLayout = getBinding().refreshLayout;
        // The field defaults to false, so load-more stays off unless a subclass sets it or
        // overrides isRefreshEnabled.
        smartRefreshLayout.setEnableLoadMore(isRefreshEnabled());
        if (isRefreshEnabled()) {
            smartRefreshLayout.setRefreshFooter(createRefreshFooter());
            // Load-more gestures go to onRefresh; the footer is later closed by the page-state
            // observer, not here.
            smartRefreshLayout.setOnLoadMoreListener(it -> onRefresh(this, it));
        }
    }

    /**
     * Ignores the RefreshLayout argument and only asks the activity's view model to fetch data.
     */
    public static final void onRefresh(BaseListPageMvvmActivity baseListPageMvvmActivity, RefreshLayout it) {
        Intrinsics.checkNotNullParameter(baseListPageMvvmActivity, "baseListPageMvvmActivity");
        Intrinsics.checkNotNullParameter(it, "it");
        ((BaseListPageViewModel<?>) baseListPageMvvmActivity.getViewModel()).refreshData();
    }


    @Override
    public void initViews() {
        super.initViews();
        //设置列表
        RecyclerView rvList = getContentBinding().rvList;
        Intrinsics.checkNotNullExpressionValue(rvList, "rvList");
        // Runs after the parent's initViews, so the content binding already exists when the list
        // is configured.
        setupRecyclerView(rvList);
    }

    /**
     * 设置RecyclerView
     */
    public void setupRecyclerView(final RecyclerView rvList) {
        Intrinsics.checkNotNullParameter(rvList, "rvList");
        //设置布局
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is stored before it is attached, so getAdapter returns the same instance the
        // RecyclerView uses.
        setAdapter(createAdapter());
        rvList.setAdapter(getAdapter());
    }


    //提供adapter
    public abstract RecyclerView.Adapter createAdapter();


    /**
     * Inflates the content layout that contains rvList; the inflated binding is returned
     * unattached.
     */
    @Override
    public CouponOrderShopBinding createContentBinding() {
        CouponOrderShopBinding bind = CouponOrderShopBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(bind, "inflate(...)");
        return bind;
    }

    //返回包含刷新控件的binding
    public static final BaseTitleBarBinding requireRefreshBinding(BaseListPageMvvmActivity baseListPageMvvmActivity) {
        // Casts the activity's outer binding to the type that holds refreshLayout; if the binding
        // is of another type, the cast throws.
        BaseTitleBarBinding binding = (BaseTitleBarBinding) baseListPageMvvmActivity.getBinding();
        return binding;
    }

    /**
     * Rejects null, so a createAdapter that returns null fails here before anything is attached.
     */
    public final void setAdapter(RecyclerView.Adapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.adapter = adapter;
    }


    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    /**
     * 提供刷新的FooterView
     */
    public RefreshFooterView createRefreshFooter() {
        // Subclasses can override this to supply a different footer; it is only installed when
        // refresh is enabled.
        return new RefreshFooterView(this);
    }


}
