/*
 * Shows a paged list of goods in a two-column grid and opens a goods detail screen when an item is
 * tapped. The fragment's own view model is fragment-scoped and holds the list. Two activity-scoped
 * view models, fetched in bindViewModel, publish selected categories, and initObserver feeds each
 * category from either of them into loadGoods. Each list the view model emits replaces the
 * adapter's items. Because initObserver throws if either shared view model is still unset,
 * bindViewModel must have run first with an available activity. Instances are built through
 * Companion.newInstance, which stores source, listener and type.
 */
package com.calvetec.app.ui.tourist;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.CouponOrderShopBinding;

import kotlin.Unit;

import com.calvetec.app.ui.shop.ShopHomeViewModel;
import com.calvetec.lib.network.R;
import com.calvetec.lib.network.bean.ClassBean;
import com.calvetec.lib.network.bean.GoodsBean;

import dalvito.base.BaseActivity;
import dalvito.base.mvvm.page.list.BaseListPageFragment;

import adapter.BaseBindingAdapter;

import decoration.SpaceDecoration;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import density.DensityUtil;

import y7.GoodsAdapter;

import java.util.List;

public final class GoodsListFragment extends BaseListPageFragment<GoodsListViewModel, GoodsAdapter> {
    public static final Companion Companion = new Companion(null);
    /**
     * Returned by isRefreshEnabled, so pull-to-refresh stays off unless this is set to true.
     */
    public boolean enableLoad;
    /**
     * Handed to the view model as its loader in getViewModelParam.
     */
    public Function1 listener;
    public GoodsPlatformViewModel platformViewModel;
    public ShopHomeViewModel shopHomeViewModel;
    public String source;
    /**
     * 0 opens the tourist GoodsDetailActivity on item tap; any other value opens the coupon one.
     */
    public int type;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Kotlin default-argument bridge: each set bit of i2 replaces one argument. Bit 1 sets
         * source to null, bit 2 sets listener to null and bit 4 sets type to 0; e.g. i2 = 6 keeps
         * str but passes a null listener and type 0.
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

        public final GoodsListFragment newInstance(String str, Function1<? super List<GoodsBean>, Unit> function1, int i) {
            GoodsListFragment goodsListFragment = new GoodsListFragment();
            goodsListFragment.setSource(str);
            goodsListFragment.setListener(function1);
            goodsListFragment.setType(i);
            return goodsListFragment;
        }
    }

    @Override
    public void bindEmptyClickListeners(View emptyView) {
        View btnRefresh;
        super.bindEmptyClickListeners(emptyView);
        // The retry button is optional; without it the empty view gets no extra listener.
        if (emptyView != null && (btnRefresh = emptyView.findViewById(R.id.btnRefresh)) != null) {
            btnRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    GoodsListFragment.onRetryClick(GoodsListFragment.this, view);
                }
            });
        }
    }

    @Override
    public void bindViewModel(GoodsListViewModel goodsListViewModel) {
        Intrinsics.checkNotNullParameter(goodsListViewModel, "viewModel");
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            // Scoped to the activity, so fragments of the same activity share these instances; if
            // no activity is available, both fields stay null and initObserver will throw.
            this.platformViewModel = new ViewModelProvider(baseActivity, new ViewModelProvider.NewInstanceFactory()).get(GoodsPlatformViewModel.class);
            this.shopHomeViewModel = new ViewModelProvider(baseActivity, new ViewModelProvider.NewInstanceFactory()).get(ShopHomeViewModel.class);
        }
    }

    @Override
    public GoodsAdapter createAdapter() {
        return new GoodsAdapter(getBaseActivity());
    }

    @Override
    public boolean isRefreshEnabled() {
        return this.enableLoad;
    }

    @Override
    public void setupRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "rvList");
        recyclerView.setPadding(DensityUtil.dp2px(5), 0, DensityUtil.dp2px(5), 0);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new SpaceDecoration(2, 0, 100, 0));
        // Stored first so that getAdapter returns this instance when the RecyclerView receives it.
        setAdapter(createAdapter());
        recyclerView.setAdapter(getAdapter());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        LiveData goodsData = getViewModel().getLiveData();
        // Observers are tied to this fragment's lifecycle, so they stop with it.
        goodsData.observe(this, new FunctionObserver(list -> {
            ((GoodsAdapter) getAdapter()).setList((List) list);
            return Unit.INSTANCE;
        }));
        GoodsPlatformViewModel platformModel = this.platformViewModel;
        ShopHomeViewModel shopModel = null;
        if (platformModel == null) {
            // Throws, so the lines below only run with a bound view model.
            Intrinsics.throwUninitializedPropertyAccessException("goodsPlatformViewModel");
            platformModel = null;
        }
        LiveData platformClass = platformModel.getClassLiveData();
        platformClass.observe(this, new FunctionObserver(bean -> {
            getViewModel().loadGoods((ClassBean) bean);
            return Unit.INSTANCE;
        }));
        ShopHomeViewModel homeModel = this.shopHomeViewModel;
        if (homeModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shopHomeViewModel");
        } else {
            shopModel = homeModel;
        }
        // Both category sources call the same loadGoods, so whichever emits most recently drives
        // the next load.
        LiveData shopClass = shopModel.getSelectedClass();
        shopClass.observe(this, new FunctionObserver(bean -> {
            getViewModel().loadGoods((ClassBean) bean);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void initRefreshLayout(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "view");
        super.initRefreshLayout(rootView);
        ((GoodsAdapter) getAdapter()).setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener2<GoodsBean>() {
            @Override
            public void onItemClick(GoodsBean goodsBean) {
                Intrinsics.checkNotNullParameter(goodsBean, "data");
                // A tap after the fragment has lost its activity is ignored.
                FragmentActivity activity = GoodsListFragment.this.getActivity();
                if (activity != null) {
                    int type = GoodsListFragment.this.getType();
                    if (type == 0) {
                        // The numeric id is passed as a string, together with the source given to
                        // newInstance.
                        GoodsDetailActivity.Companion.start(activity, String.valueOf(goodsBean.getId()), GoodsListFragment.this.getSource());
                    } else {
                        com.calvetec.app.ui.coupon.GoodsDetailActivity.Navigator.start(activity, String.valueOf(goodsBean.getId()), GoodsListFragment.this.getSource());
                    }
                }
            }
        });
    }

    @Override
    public GoodsListViewModel createViewModel() {
        GoodsListFragment goodsListFragment = this;
        // Scoped to the fragment itself, unlike the two activity-scoped view models, so each
        // fragment instance has its own list state.
        ViewModelProvider viewModelProvider = new ViewModelProvider(goodsListFragment, new ViewModelProvider.NewInstanceFactory());
        return viewModelProvider.get(GoodsListViewModel.class);
    }

    public static final void onRetryClick(GoodsListFragment goodsListFragment, View view) {
        Intrinsics.checkNotNullParameter(goodsListFragment, "goodsListFragment");
        // Retry from the empty view asks the view model to reload its category.
        goodsListFragment.getViewModel().reloadCategory();
    }

    public final int getType() {
        return this.type;
    }

    public final String getSource() {
        return this.source;
    }

    @Override
    public Object getViewModelParam() {
        // Used for its side effect of handing listener to the view model as its loader; the
        // returned parameter is always null.
        getViewModel().setLoader(this.listener);
        return null;
    }

    public final void reloadData() {
        getViewModel().refreshData();
    }

    public final void scrollToTop() {
        // Stopping a running fling first keeps it from carrying the list away from position 0
        // after the jump.
        getContentBinding().rvList.stopScroll();
        getContentBinding().rvList.scrollToPosition(0);
    }

    public final void setListener(Function1<? super List<GoodsBean>, Unit> function1) {
        this.listener = function1;
    }

    public final void setSource(String str) {
        this.source = str;
    }

    public final void setType(int i) {
        this.type = i;
    }
}
