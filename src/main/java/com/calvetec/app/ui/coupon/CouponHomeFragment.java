/*
 * Coupon home page: lists coupons, embeds a CouponShopFragment in vgContainer and wires coupon
 * actions. bindViewModel fetches an activity-scoped CouponViewModel, then initObserver subscribes
 * to three streams: coupon data refills the list and toggles the container, the loading flag shows
 * a success or failure dialog, and the shared country id sets the coupon id and reloads. The
 * country-id subscription happens only if bindViewModel has already set couponViewModel. Row and
 * button taps branch on coupon state, and navigateToShop opens one shop directly or else the shop
 * list.
 */
package com.calvetec.app.ui.coupon;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CouponHomeFragmentBinding;

import app.dialog3.CouponReceivedDialog;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.calvetec.lib.cache.CouponBean;
import com.calvetec.lib.cache.CouponData;
import com.calvetec.lib.cache.CouponShopBean;
import com.taldefen.batteryhappy.R;

import dalvito.base.BaseActivity;
import dalvito.base.mvvm.page.BasePageMvvmFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialog.ConfirmDialog;

import adapters.BaseAppAdapter;

public final class CouponHomeFragment extends BasePageMvvmFragment<CouponHomeFragmentBinding, CouponHomeViewModel> {

    /**
     * Shared factory; newInstance builds the fragment with no arguments.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Returned from getContentLayoutId as the page's content layout.
     */
    public final int layoutId5 = R.layout.new_fragment_coupon_home;
    /**
     * Created with the fragment, so adapterOf returns it directly rather than through the base
     * page.
     */
    public final CouponAdapter adapter = new CouponAdapter();
    /**
     * Null until bindViewModel finds an activity; while null, the country-id observer is skipped
     * and navigateToShop falls back to the shop list.
     */
    public CouponViewModel couponViewModel;

    /**
     * Handles a row click: state 0 receives the coupon; state 1 opens the coupon preview.
     */
    public static final void onItemClick(final CouponHomeFragment fragment, final BaseAppAdapter adapter, final View view, final int position) {
        // The item is looked up in this fragment's own adapter by position.
        CouponBean item = (CouponBean) fragment.adapter.getItem(position);
        switch (item.getState()) {
            case 0:
                // The id is sent as a string; nothing here waits for the result.
                fragment.getViewModel().receiveCoupon(String.valueOf(item.getId()));
                break;
            case 1:
                PreviewCouponActivity.Companion companion = PreviewCouponActivity.Companion;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                companion.start(context, item);
                break;
            // Taps on rows in any state other than 0 or 1 are ignored.
            default:
                break;
        }
    }

    /**
     * Handles a child (button) click: state 0 receives the coupon; state 1 navigates to the shop.
     */
    public static final void onItemChildClick(final CouponHomeFragment fragment, final BaseAppAdapter adapter, final View view, final int position) {
        CouponBean item = (CouponBean) fragment.adapter.getItem(position);
        switch (item.getState()) {
            case 0:
                fragment.getViewModel().receiveCoupon(String.valueOf(item.getId()));
                break;
            case 1:
                // For state 1 the button opens the shop, whereas a row tap opens the preview.
                fragment.navigateToShop();
                break;
            default:
                break;
        }
    }

    @Override
    public void bindViewModel(CouponHomeViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            // Scoped to the activity, so any component that asks that activity for CouponViewModel
            // gets this same instance.
            ViewModel viewModel2 = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(CouponViewModel.class);
            this.couponViewModel = (CouponViewModel) viewModel2;
        }
    }

    @Override
    public void initObserver() {
        super.initObserver();
        LiveData d = getViewModel().getLiveData();
        final class CouponDataUpdater extends Lambda implements Function1 {
            CouponDataUpdater() {
                super(1);
            }

            public final void update(CouponData couponData) {
                // A null CouponData passes null to setList.
                adapterOf(CouponHomeFragment.this).setList(couponData != null ? couponData.getList() : null);
                View view = bindingOf(CouponHomeFragment.this).vgContainer;
                Intrinsics.checkNotNullExpressionValue(view, "vgContainer");
                // The embedded shop container shows only while the view model reports an available
                // coupon.
                view.setVisibility(homeViewModelOf(CouponHomeFragment.this).hasAvailableCoupon() ? View.VISIBLE : View.GONE);
            }

            @Override
            public Unit invoke(Object obj) {
                update((CouponData) obj);
                return Unit.INSTANCE;
            }
        }
      d.observe(this, new CouponHomeObserver(new CouponDataUpdater()));

        LiveData d2 = getViewModel().getLoading();
        final class ReceiveResultHandler extends Lambda implements Function1 {
            ReceiveResultHandler() {
                super(1);
            }

            /**
             * Only an exact true counts as success; false or null shows the failure dialog.
             */
            public final void handle(Boolean result) {
                BaseActivity activity = activityOf(CouponHomeFragment.this);
                // A detached fragment shows no dialog at all.
                if (activity == null) {
                    return;
                }

                if (Intrinsics.areEqual(result, true)) {
                    // The success dialog receives a ShopNavigateAction bound to this fragment and
                    // activity.
                    CouponReceivedDialog dialog = new CouponReceivedDialog(activity, com.tencent.qcloud.tuicore.R.drawable.app_lib_coupon_receive_success, "You have got Discount QR success!\npls submit order above the Promotion amount as the Request on the App to the promotion shop. you will get amount Discount." , new ShopNavigateAction(CouponHomeFragment.this, activity));
                    dialog.show();

                    // Reloads the page data after the dialog is shown.
                    refreshPage(CouponHomeFragment.this);
                } else {
                    // The failure dialog's single OK button uses the shared DismissDialogAction to
                    // close it.
                    ConfirmDialog dialog = new ConfirmDialog(activity, "Fail to Apply", "Network issues , pls try again later, or contact Customer service & Help for help .", new ConfirmDialog.ConfirmButton("OK", DismissDialogAction.INSTANCE));
                    dialog.show();
                }
            }

            @Override
            public Unit invoke(Object obj) {
                handle((Boolean) obj);
                return Unit.INSTANCE;
            }
        }
      d2.observe(this, new CouponHomeObserver(new ReceiveResultHandler()));

        CouponViewModel couponViewModel = this.couponViewModel;
        if (couponViewModel != null) {
            LiveData d3 = couponViewModel.getCountryId();
            if (d3 != null) {
                final class CouponIdHandler extends Lambda implements Function1 {
                    CouponIdHandler() {
                        super(1);
                    }

                    public final void handle(String id) {
                        // The new id is stored first, then the data is reloaded.
                        homeViewModelOf(CouponHomeFragment.this).setCouponId(id);
                        homeViewModelOf(CouponHomeFragment.this).refreshData();
                    }

                    @Override
                    public Unit invoke(Object obj) {
                        handle((String) obj);
                        return Unit.INSTANCE;
                    }
                }
              d3.observe(this, new CouponHomeObserver(new CouponIdHandler()));
            }
        }
    }

    @Override
    public CouponHomeViewModel createViewModel() {
        // Scoped to this fragment, unlike couponViewModel, which is shared through the activity.
        ViewModel viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CouponHomeViewModel.class);
        return (CouponHomeViewModel) viewModel;
    }

    /**
     * Returns at once when no activity is attached.
     */
    public final void navigateToShop() {
        BaseActivity activity = getBaseActivity();
        if (activity == null) {
            return;
        }

        CouponViewModel couponViewModel = this.couponViewModel;
        // With exactly one shop it opens that shop's home; with 0 or 3 shops, or no
        // couponViewModel, it opens CouponShopActivity.
        if (couponViewModel != null && couponViewModel.getShopList().size() == 1) {
            CouponShopBean shop = (CouponShopBean) CollectionsKt.first(couponViewModel.getShopList());
            ShopHomeActivity.Companion.start(activity, String.valueOf(shop.getId()), false, false);
        } else {
            String bannerUrl = getViewModel().getBannerUrl();
            LiveData shopParam = couponViewModel != null ? couponViewModel.getShopId() : null;
            // The shop id is the live data's value at tap time, or null when there is no
            // couponViewModel.
            CouponShopActivity.Companion.start(activity, bannerUrl, shopParam != null ? (String) shopParam.getValue() : null);
        }
    }

    @Override
    public void initRefreshLayout(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.initRefreshLayout(view);
        // Both listeners pass this fragment on to the static handlers.
        adapter.setOnItemClickListener((baseAdapter, itemView, i) -> onItemClick(this, (BaseAppAdapter) baseAdapter, itemView, i));
        adapter.setOnItemChildClickListener((baseAdapter, itemView, i) ->onItemChildClick(this, (BaseAppAdapter) baseAdapter, itemView, i));
    }

    @Override
    public void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.initView(view);
        RecyclerView recyclerView = getContentBinding().recyclerView;
        // Vertical linear list bound to the eagerly created adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        // replace removes any fragment already in vgContainer before adding the new one; commit
        // runs the change later, not at once.
        getChildFragmentManager().beginTransaction().replace(R.id.vgContainer, CouponShopFragment.factory.create(2)).commit();
    }

    @Override
    public void bindEmptyClickListeners(View view) {
        super.bindEmptyClickListeners(view);
        // Without an empty view there is nothing to label.
        if (view == null) {
            return;
        }
        ((TextView) view.findViewById(com.calvetec.lib.network.R.id.tvContent)).setText("No Discount QR available");
    }

    @Override
    public int getContentLayoutId() {
        return this.layoutId5;
    }

    /**
     * These static accessors let the local observer classes and ShopNavigateAction reach the
     * fragment's members.
     */
    public static final CouponAdapter adapterOf(CouponHomeFragment fragment) {
        return fragment.adapter;
    }

    public static final CouponHomeFragmentBinding bindingOf(CouponHomeFragment fragment) {
        return fragment.getContentBinding();
    }

    public static final CouponViewModel couponViewModelOf(CouponHomeFragment fragment) {
        return fragment.couponViewModel;
    }

    public static final BaseActivity activityOf(CouponHomeFragment fragment) {
        return fragment.getBaseActivity();
    }

    public static final CouponHomeViewModel homeViewModelOf(CouponHomeFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void refreshPage(CouponHomeFragment fragment) {
        fragment.refreshData();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CouponHomeFragment newInstance() {
            return new CouponHomeFragment();
        }
    }
}
