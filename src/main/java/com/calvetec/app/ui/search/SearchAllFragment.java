/*
 * Shows the all-matches page of the search screen: a shop list and a goods list, plus two header
 * views that open support chat or the main screen. SearchActivity pushes each search result into
 * showResult, which switches between an empty view and the content depending on whether the result
 * has any goods. Both adapters are created lazily on first access and reused afterwards. initView
 * attaches them to their lists, and initListeners gives each a click handler that opens a shop
 * home or a goods detail page.
 */
package com.calvetec.app.ui.search;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.calvetec.app.MainActivity;
import com.calvetec.app.ui.goods.GoodsDetailActivity;
import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.calvetec.lib.network.bean.GoodsBean;
import com.calvetec.lib.network.bean.SearchRootBean;
import com.taldefen.batteryhappy.bean.SearchShopBean;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;

import dalvito.base.mvvm.MvvmFragment;

import adapter.BaseBindingAdapter;

import app.im.ChatMessageSender;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.databinding.SearchAllBinding;

import y7.GoodsAdapter;
import shops.ShopAdapter;

public final class SearchAllFragment extends MvvmFragment<SearchAllBinding, SearchAllViewModel> {
    public static final Companion Companion = new Companion(null);
    public final int layoutId;
    /**
     * Each lazy runs its factory on the first getValue and then returns the same adapter, so
     * initView and initListeners work on one instance.
     */
    public final Lazy shopAdapterLazy;
    public final Lazy goodsAdapterLazy;

    public SearchAllFragment() {
        layoutId = R.layout.fragment_search_all;
        shopAdapterLazy = LazyKt.lazy(AdapterFactory.INSTANCE);
        // Creates the goods adapter on first use, bound to the hosting activity
        final class GoodsAdapterFactory extends Lambda implements Function0 {
            public GoodsAdapterFactory() {
                super(0);
            }

            @Override
            public final GoodsAdapter invoke() {
                // The activity is read when the adapter is first requested, not in the
                // constructor. SearchActivity runs that constructor before this fragment is
                // attached, when getActivity would still be null.
                return new GoodsAdapter(SearchAllFragment.this.getActivity());
            }
        }
        goodsAdapterLazy = LazyKt.lazy(new GoodsAdapterFactory());
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SearchAllFragment create() {
            return new SearchAllFragment();
        }
    }

    @Override
    public SearchAllViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(SearchAllViewModel.class);
    }

    public final void showResult(SearchRootBean searchRootBean) {
        Intrinsics.checkNotNullParameter(searchRootBean, "data");
        // Only the goods list decides the layout: with no goods the empty view shows and the
        // content hides, and the goods adapter keeps its previous items.
        if (searchRootBean.getGoodsList().isEmpty()) {
            View emptyView = getBinding().container;
            Intrinsics.checkNotNullExpressionValue(emptyView, "llEmpty");
            emptyView.setVisibility(View.VISIBLE);
            View contentView = getBinding().coordinator;
            Intrinsics.checkNotNullExpressionValue(contentView, "vgContent");
            contentView.setVisibility(View.GONE);
            return;
        }
        View emptyView = getBinding().container;
        Intrinsics.checkNotNullExpressionValue(emptyView, "llEmpty");
        emptyView.setVisibility(View.GONE);
        View contentView = getBinding().coordinator;
        Intrinsics.checkNotNullExpressionValue(contentView, "vgContent");
        contentView.setVisibility(View.VISIBLE);
        // Example: a result with three goods hides the empty view, shows the content and hands
        // those three goods to the adapter.
        getGoodsAdapter().setList(searchRootBean.getGoodsList());
        View goodsView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(goodsView, "rvGoods");
        goodsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListeners(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.initListeners(view);
        // The view bound as titleView opens support chat, and the one bound as subtitleView opens
        // the main screen.
        getBinding().titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                SearchAllFragment.onServiceClick(clickedView);
            }
        });
        getBinding().subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                SearchAllFragment.onHomeClick(SearchAllFragment.this, clickedView);
            }
        });
        getShopAdapter().setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<SearchShopBean>() {
            @Override
            public void onItemClick(SearchShopBean data) {
                Intrinsics.checkNotNullParameter(data, "data");
                FragmentActivity activity = SearchAllFragment.this.getActivity();
                // A click that arrives after the fragment has detached does nothing, since there
                // is no activity to start from.
                if (activity != null) {
                    ShopHomeActivity.Companion.start(activity, String.valueOf(data.id), true, false);
                }
            }
        });
        getGoodsAdapter().setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<GoodsBean>() {
            @Override
            public void onItemClick(GoodsBean data) {
                Intrinsics.checkNotNullParameter(data, "data");
                FragmentActivity activity = SearchAllFragment.this.getActivity();
                if (activity != null) {
                    // Logged-in users get the GoodsDetailActivity from the goods package and
                    // others get the one from the tourist package; both receive the id as a
                    // string.
                    if (UserHelper.isLogin()) {
                        GoodsDetailActivity.Companion.start(activity, String.valueOf(data.getId()), null, 0);
                    } else {
                        com.calvetec.app.ui.tourist.GoodsDetailActivity.Companion.start(activity, String.valueOf(data.getId()), null);
                    }
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.initView(view);
        // Reading the adapters here creates them through their lazies on first access.
        getBinding().shopRecyclerView.setAdapter(getShopAdapter());
        getBinding().recyclerView.setAdapter(getGoodsAdapter());
    }

    /**
     * The view argument is unused; the chat starts the same way from any caller.
     */
    public static final void onServiceClick(View view) {
        ChatMessageSender.INSTANCE.startChat();
    }

    public static final void onHomeClick(SearchAllFragment searchAllFragment, View view) {
        Intrinsics.checkNotNullParameter(searchAllFragment, "searchAllFragment");
        FragmentActivity activity = searchAllFragment.getActivity();
        if (activity != null) {
            // Opens MainActivity from the host activity, leaving the remaining launch arguments at
            // their defaults; a detached fragment does nothing.
            MainActivity.Launcher.start$default(MainActivity.launcher, activity, null, null, 6, null);
        }
    }

    @Override
    public void bindViewModel(SearchAllViewModel searchAllViewModel) {
        Intrinsics.checkNotNullParameter(searchAllViewModel, "viewModel");
        // Binds the view model to the layout for its binding expressions.
        getBinding().setViewModel(searchAllViewModel);
    }

    /**
     * Repeated calls return the same adapter.
     */
    public final GoodsAdapter getGoodsAdapter() {
        return (GoodsAdapter) this.goodsAdapterLazy.getValue();
    }

    public final ShopAdapter getShopAdapter() {
        return (ShopAdapter) this.shopAdapterLazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }
}
