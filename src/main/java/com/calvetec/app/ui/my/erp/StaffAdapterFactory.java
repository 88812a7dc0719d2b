/*
 * Its shared INSTANCE serves as a Kotlin lazy initializer: each call to invoke returns a new
 * MarketListAdapter built with no arguments.
 */
package com.calvetec.app.ui.my.erp;

import app.adapter3.MarketListAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StaffAdapterFactory extends Lambda<MarketListAdapter> implements Function0<MarketListAdapter> {
    public static final StaffAdapterFactory INSTANCE = new StaffAdapterFactory();

    public StaffAdapterFactory() {
        super(0);
    }

    @Override
    public final MarketListAdapter invoke() {
        return new MarketListAdapter();
    }
}
