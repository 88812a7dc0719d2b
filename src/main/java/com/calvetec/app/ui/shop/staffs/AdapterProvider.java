/*
 * Supplies a new StaffAdapter each time it is invoked; the shared INSTANCE is passed to
 * LazyKt.lazy, so the staff list adapter is only built on first use.
 */
package com.calvetec.app.ui.shop.staffs;

import shopadapter.StaffAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AdapterProvider extends Lambda<StaffAdapter> implements Function0<StaffAdapter> {
    public static final AdapterProvider INSTANCE = new AdapterProvider();

    public AdapterProvider() {
        super(0);
    }

    @Override
    public final StaffAdapter invoke() {
        return new StaffAdapter();
    }
}
