/*
 * Lets CurrencyDialog call a per-code check as a one-argument function through
 * setOnSubmitListener. invoke casts its argument to String and returns the Boolean that
 * saveDollarWardcode gives.
 */
package com.calvetec.app.ui.coupon;

import com.calvetec.app.ui.CommonViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Decides per currency code whether the currency picker allows it. The answer comes from
 * CommonViewModel.saveDollarWardcode.
 */
public final class OrderDetailActivity$ShowCouponDialog$CanSelectShopFilter extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public OrderDetailActivity$ShowCouponDialog$CanSelectShopFilter(OrderDetailActivity orderDetailActivity) {
        super(1);
        this.activity = orderDetailActivity;
    }

    public final Boolean canSelect(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        CommonViewModel commonViewModel = OrderDetailActivity.commonViewModelOf(this.activity);
        // commonViewModel is set in setBindingViewModel; before that, this call throws instead of
        // returning.
        if (commonViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
            commonViewModel = null;
        }
        return commonViewModel.saveDollarWardcode(str);
    }

    @Override
    public Object invoke(Object o) {
        return canSelect((String) o);
    }
}
