/*
 * Base fragment for paged list screens. It inflates CouponOrderShopBinding as its content and
 * gives its rvList a LinearLayoutManager plus the adapter from createAdapter. When
 * isRefreshEnabled returns true, it turns on load-more for refreshLayout, with a footer and a
 * listener that calls the view model's refreshData2. It also observes the view model's page state
 * to end each load-more: ErrorState ends it as failed, LoadedState as succeeded, and EndState as
 * having no more data.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import databinding.BaseTitleBarBinding;
import databinding.CouponOrderShopBinding;

import dalvito.base.mvvm.page.list.BaseListPageViewModel;

import ui.footer.RefreshFooterView;

import kotlin.Unit;

import ui.page.PageFragment;

public abstract class BaseListPageFragment<VM extends BaseListPageViewModel<?>, E extends RecyclerView.Adapter>
		extends PageFragment<CouponOrderShopBinding, VM> {

	/**
	 * False unless a subclass sets it or overrides isRefreshEnabled before initRefreshLayout.
	 */
	public boolean refreshEnabled;

	/**
	 * Called once from setupRecyclerView, and the result is kept in adapter.
	 */
	public abstract RecyclerView.Adapter createAdapter();

	public RecyclerView.Adapter adapter;

	public final RecyclerView.Adapter getAdapter() {
		return adapter;
	}

	public final void setAdapter(RecyclerView.Adapter adapter) {
		this.adapter = adapter;
	}


	@Override
	public void initRefreshLayout(View view) {
		super.initRefreshLayout(view);
		SmartRefreshLayout smartRefreshLayout = getBinding().refreshLayout;
		// Load-more is switched off when refresh is disabled. The footer and listener are attached
		// only when it is enabled.
		smartRefreshLayout.setEnableLoadMore(isRefreshEnabled());
		if (isRefreshEnabled()) {
			RefreshFooterView footerView = createFooter();
			smartRefreshLayout.setRefreshFooter(footerView);
			// Every load-more gesture asks the view model for more data via refreshData2.
			smartRefreshLayout.setOnLoadMoreListener(it -> {
				getViewModel().refreshData2();
			});
		}
	}

	public RefreshFooterView createFooter() {
		return new RefreshFooterView(getActivity());
	}

	@Override
	public CouponOrderShopBinding createContentBinding() {
		return CouponOrderShopBinding.inflate(getLayoutInflater());
	}

	public void setupRecyclerView(RecyclerView rvList) {
		rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
		setAdapter(createAdapter());
		rvList.setAdapter(getAdapter());
	}

	@Override
	public void initObserver() {
		super.initObserver();
		// The observer is bound to this fragment's lifecycle. Any other page state leaves the
		// refresh layout unchanged.
		getViewModel().getPageState().observe(this, new ObserverWrapper(it -> {
			if (BaseListPageViewModel.PageState.ErrorState.INSTANCE.equals(it)) {
				getBinding().refreshLayout.finishLoadMore(false);
			} else if (BaseListPageViewModel.PageState.LoadedState.INSTANCE.equals(it)) {
				getBinding().refreshLayout.finishLoadMore(true);
			} else if (BaseListPageViewModel.PageState.EndState.INSTANCE.equals(it)) {
				getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
			}
			return Unit.INSTANCE;
		}));
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		// The adapter is created here, so getAdapter returns null until initView has run.
		setupRecyclerView(getContentBinding().rvList);
	}

	/**
	 * Subclasses may override this to decide at runtime. It is read twice in initRefreshLayout.
	 */
	public boolean isRefreshEnabled() {
		return refreshEnabled;
	}
}
