/*
 * Zero-argument action handed to the coupon-received dialog: it reads the fragment's
 * activity-scoped CouponViewModel and, only when exactly one shop is listed, opens
 * ShopHomeActivity for that shop from the captured activity. In every other case it does nothing,
 * unlike navigateToShop, which falls back to the shop list.
 */
package com.calvetec.app.ui.coupon;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.calvetec.lib.cache.CouponShopBean;

import dalvito.base.BaseActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShopNavigateAction extends Lambda<Unit> implements Function0<Unit> {

    public ShopNavigateAction(final CouponHomeFragment fragment, final BaseActivity activity) {
        super(0);
        this.fragment = fragment;
        this.activity = activity;
    }

    public final void navigate() {
        CouponViewModel couponViewModel = CouponHomeFragment.couponViewModelOf(fragment);
        // No view model, or a list of 0 or 2 shops, ends here without navigating.
        if (couponViewModel == null || couponViewModel.getShopList().size() != 1) {
            return;
        }

        CouponShopBean shop = (CouponShopBean) CollectionsKt.first(couponViewModel.getShopList());
        ShopHomeActivity.Companion.start(activity, String.valueOf(shop.getId()), false, false);
    }

    @Override
    public Unit invoke() {
        navigate();
        return Unit.INSTANCE;
    }

    public final CouponHomeFragment fragment;
    public final BaseActivity activity;
}
