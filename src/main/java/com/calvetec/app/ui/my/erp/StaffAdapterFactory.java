package com.calvetec.app.ui.my.erp;

import app.staff.StaffAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for the staff adapter; one shared stateless instance serves every activity.
 */
public final class StaffAdapterFactory extends Lambda implements Function0<StaffAdapter> {
    public static final StaffAdapterFactory INSTANCE = new StaffAdapterFactory();

    public StaffAdapterFactory() {
        super(0);
    }

    @Override
    public final StaffAdapter invoke() {
        return new StaffAdapter();
    }
}
