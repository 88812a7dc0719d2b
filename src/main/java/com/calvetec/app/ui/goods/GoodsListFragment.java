/*
 * Shows goods in a two-column grid filled from GoodsListViewModel, and opens a detail screen when
 * an item is tapped. bindViewModel fetches two activity-scoped view models, and the selected-class
 * LiveData of each one triggers loadData, so a class picked in either place reloads this list. The
 * search callback given to newInstance reaches the view model as its data loader through
 * getViewModelParam. Keyword, page type and detail mode only decide which detail activity opens
 * and what it receives, and scroll offsets go to an optional listener.
 */
package com.calvetec.app.ui.goods;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.shop.ShopHomeViewModel;
import com.calvetec.lib.network.R;
import com.calvetec.lib.network.bean.ClassBean;
import com.calvetec.lib.network.bean.GoodsBean;

import databinding.CouponOrderShopBinding;

import decoration.SpaceDecoration;

import density.DensityUtil;

import dalvito.base.BaseActivity;
import dalvito.base.mvvm.page.list.BaseListPageFragment;

import kotlin.jvm.functions.Function1;

import y7.GoodsAdapter;

import adapter.BaseBindingAdapter;

import java.util.List;

/**
 * 商品列表
 */
public final class GoodsListFragment extends BaseListPageFragment<GoodsListViewModel, GoodsAdapter> {

    public static final Companion Companion = new Companion();

    /**
     * This and shopHomeViewModel are set in bindViewModel only when an activity is attached.
     * initObserver reads both without a null check, so they must be set before it runs.
     */
    public GoodsPlatformViewModel goodsPlatformViewModel;

    public ShopHomeViewModel shopHomeViewModel;

    /**
     * Null-checked on every scroll event, so leaving it unset is allowed.
     */
    public OnScrollOffsetListener scrollListener;
    /**
     * Starts false, so load-more is off unless a caller sets it.
     */
    public boolean loadMoreEnabled;

    public Function1 searchCallback;

    public String keyword;
    /**
     * Passed only to the regular detail activity; newInstance never sets it, so it stays 0 unless
     * setDetailMode is called.
     */
    public int detailMode;
    /**
     * Any value other than 0, 1 or 2 makes item taps do nothing.
     */
    public int pageType;

    public interface OnScrollOffsetListener {
        void onOffsetChanged(int i);
    }

    @Override
    public GoodsAdapter createAdapter() {
        return new GoodsAdapter(getBaseActivity());
    }

    @Override
    public void setupRecyclerView(RecyclerView recyclerView) {
        // 5dp of horizontal padding on each side frames the grid.
        recyclerView.setPadding(DensityUtil.dp2px(5), 0, DensityUtil.dp2px(5), 0);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new SpaceDecoration(2, 0, 100, 0));
        // A new adapter is created and stored here before it is attached, so getAdapter returns
        // the same instance the RecyclerView uses.
        setAdapter(createAdapter());
        recyclerView.setAdapter(getAdapter());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        getViewModel().getLiveData().observe(this, list -> getListAdapter(this).setItems((List) list));
        // Both sources feed the same loader, and each emission loads the class it carries.
        goodsPlatformViewModel.getSelectedClass().observe(this, classBean -> getListViewModel(this).loadData(classBean));
        shopHomeViewModel.getSelectedClass().observe(this, classBean -> getListViewModel(this).loadData(classBean));
    }

    @Override
    public GoodsListViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(GoodsListViewModel.class);
    }

    @Override
    public void bindViewModel(GoodsListViewModel goodsListViewModel) {
        // If no activity is attached, both shared view models stay null.
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            // Scoping to the activity makes this fragment share these instances with anything else
            // that asks the same activity for them.
            this.goodsPlatformViewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(GoodsPlatformViewModel.class);
            this.shopHomeViewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(ShopHomeViewModel.class);
        }
    }

    @Override
    public void initRefreshLayout(View view) {
        super.initRefreshLayout(view);
        ((GoodsAdapter) getAdapter()).setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener2() {

            public void openDetail(GoodsBean goodsBean) {
                FragmentActivity activity = GoodsListFragment.this.getActivity();
                if (activity != null) {
                    GoodsListFragment goodsListFragment = GoodsListFragment.this;
                    int pageType = goodsListFragment.getPageType();
                    // page type 1 opens the coupon goods detail, 0 and 2 the regular one
                    if (pageType != 0) {
                        if (pageType == 1) {
                            // The coupon detail gets the id and the keyword, but not the detail
                            // mode.
                            com.calvetec.app.ui.coupon.GoodsDetailActivity.Navigator.start(activity, String.valueOf(goodsBean.getId()), goodsListFragment.getKeyword());
                            return;
                        }
                        if (pageType != 2) {
                            return;
                        }
                    }
                    GoodsDetailActivity.Companion.start(activity, String.valueOf(goodsBean.getId()), goodsListFragment.getKeyword(), goodsListFragment.getDetailMode());
                }
            }

            @Override
            public void onItemClick(Object o) {
                openDetail((GoodsBean) o);
            }
        });
        getContentBinding().rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
                OnScrollOffsetListener scrollListener = GoodsListFragment.this.getScrollListener();
                if (scrollListener != null) {
                    // Reports the total distance scrolled from the top, not the per-event delta
                    // i2.
                    scrollListener.onOffsetChanged(GoodsListFragment.getBinding(GoodsListFragment.this).rvList.computeVerticalScrollOffset());
                }
            }
        });
    }

    public final void reload() {
        getViewModel().refreshData();
    }

    @Override
    public Object getViewModelParam() {
        getViewModel().setDataLoader(this.searchCallback);
        return null;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return this.loadMoreEnabled;
    }

    @Override
    public void bindEmptyClickListeners(View view) {
        super.bindEmptyClickListeners(view);
        if (view != null) {
            View btnRefresh = view.findViewById(R.id.btnRefresh);
            if (btnRefresh != null) {
                GoodsListFragment goodsListFragment = this;
                btnRefresh.setOnClickListener(view2 -> onRefreshClick(goodsListFragment, view2));
            }
        }
    }

    public final void scrollToTop() {
        // Stopping first keeps an ongoing fling from carrying the list away after the jump to the
        // first item.
        getContentBinding().rvList.stopScroll();
        getContentBinding().rvList.scrollToPosition(0);
    }

    public final int getPageType() {
        return this.pageType;
    }

    public final int getDetailMode() {
        return this.detailMode;
    }

    public final void setPageType(int i) {
        this.pageType = i;
    }

    public final void setDetailMode(int i) {
        this.detailMode = i;
    }

    public final OnScrollOffsetListener getScrollListener() {
        return this.scrollListener;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final void setKeyword(String str) {
        this.keyword = str;
    }

    public final void setSearchCallback(Function1 function1) {
        this.searchCallback = function1;
    }

    public static final void onRefreshClick(GoodsListFragment goodsListFragment, View view) {
        goodsListFragment.getViewModel().reload();
    }

    public static final class Companion {
        public Companion() {
        }

        public final GoodsListFragment newInstance(String str, Function1 function1, int i) {
            GoodsListFragment goodsListFragment = new GoodsListFragment();
            goodsListFragment.setKeyword(str);
            goodsListFragment.setSearchCallback(function1);
            goodsListFragment.setPageType(i);
            return goodsListFragment;
        }

        /**
         * Each set bit in i2 swaps one argument for its default: bit 1 sets the keyword to null,
         * bit 2 the callback to null and bit 4 the page type to 0. For example, i2 = 6 keeps the
         * keyword and yields a null callback with page type 0.
         */
        public static GoodsListFragment newInstance$default(Companion companion, String str, Function1 function1, int i, int i2, Object obj) {
            if ((i2 & 1) != 0) {
                str = null;
            }
            if ((i2 & 2) != 0) {
                function1 = null;
            }
            if ((i2 & 4) != 0) {
                i = 0;
            }
            return companion.newInstance(str, function1, i);
        }
    }

    /**
     * Static accessors that the lambdas and listeners above use to reach the binding, the view
     * model and the adapter.
     */
    public static final CouponOrderShopBinding getBinding(GoodsListFragment goodsListFragment) {
        return goodsListFragment.getContentBinding();
    }

    public static final GoodsListViewModel getListViewModel(GoodsListFragment goodsListFragment) {
        return goodsListFragment.getViewModel();
    }

    public static final GoodsAdapter getListAdapter(GoodsListFragment goodsListFragment) {
        return (GoodsAdapter) goodsListFragment.getAdapter();
    }
}
