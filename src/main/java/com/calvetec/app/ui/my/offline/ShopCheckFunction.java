/*
 * Submit listener for the currency dialog. It passes the entered code to
 * CommonViewModel.saveDollarWardcode and returns that Boolean result to the dialog.
 */
package com.calvetec.app.ui.my.offline;

import com.calvetec.app.ui.CommonViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopCheckFunction extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public ShopCheckFunction(OrderDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final Boolean validateShop(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // lateinit check: this throws if setBindingViewModel never assigned commonViewModel.
        CommonViewModel commonViewModel = this.activity.commonViewModel;
        if (commonViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
            commonViewModel = null;
        }
        return commonViewModel.saveDollarWardcode(it);
    }

    @Override
    public Object invoke(Object object) {
        // The argument must be a String. Unlike the dialog click classes, this returns the Boolean
        // result instead of Unit.
        return validateShop((String) object);
    }
}
