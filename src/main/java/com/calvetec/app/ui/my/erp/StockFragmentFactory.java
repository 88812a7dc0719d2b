/*
 * Returns a new StockListFragment on each call. StockHomeActivity passes the shared INSTANCE to
 * lazy, so there it runs once per activity.
 */
package com.calvetec.app.ui.my.erp;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.adapter3.StockListFragment;

public final class StockFragmentFactory extends Lambda implements Function0 {
    public static final StockFragmentFactory INSTANCE = new StockFragmentFactory();

    public StockFragmentFactory() {
        super(0);
    }

    @Override
    public final StockListFragment invoke() {
        return new StockListFragment();
    }
}
