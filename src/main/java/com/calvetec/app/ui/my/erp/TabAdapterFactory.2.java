package com.calvetec.app.ui.my.erp;

import app.adapter.TabAdapter;

import com.taldefen.batteryhappy.R;

import qg.Function0;

import rg.Lambda;

/**
 * Lazy factory for the tab adapter using the red tab item layout; one shared instance is
 * stateless.
 */
public final class TabAdapterFactory extends Lambda implements Function0<TabAdapter> {

    public final static TabAdapterFactory INSTANCE = new TabAdapterFactory();

    public TabAdapterFactory() {
        super(0);
    }

    @Override
    public final TabAdapter invoke() {
        return new TabAdapter(R.layout.item_tab_view_red);
    }
}
