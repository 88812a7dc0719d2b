package com.calvetec.app.ui.my.erp;

import qg.a_2;

import rg.n_2;

import app.adapter3.StockListFragment;

/**
 * Each invoke yields a new StockListFragment for the activity's fragment delegate.
 */
public final class StockFragmentFactory extends n_2 implements a_2 {
    public static final StockFragmentFactory INSTANCE = new StockFragmentFactory();

    public StockFragmentFactory() {
        super(0);
    }

    @Override
    public final StockListFragment invoke() {
        return new StockListFragment();
    }
}
