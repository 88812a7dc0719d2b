/*
 * Callback that OpSearchUserFragment gives to PhoneAreaPicker. When an area is picked, invoke
 * casts it to PhoneAreaBean and passes it to the fragment's view model through selectArea.
 */
package com.calvetec.app.operate.ui;

import com.calvetec.lib.network.bean.PhoneAreaBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhoneAreaSelectListener extends Lambda implements Function1 {
    public final OpSearchUserFragment fragment;

    public PhoneAreaSelectListener(OpSearchUserFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void selectPhoneArea(PhoneAreaBean phoneAreaBean) {
        // A null pick throws here and never reaches the view model; a value of another type fails
        // earlier, at the cast in invoke.
        Intrinsics.checkNotNullParameter(phoneAreaBean, "item");
        OpSearchUserFragment.viewModelOf(fragment).selectArea(phoneAreaBean);
    }

    @Override
    public Object invoke(Object obj) {
        selectPhoneArea((PhoneAreaBean) obj);
        return Unit.INSTANCE;
    }
}
