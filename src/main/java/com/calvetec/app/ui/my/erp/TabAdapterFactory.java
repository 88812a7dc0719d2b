/*
 * Singleton no-argument function that builds a TabAdapter using the item_tab_view_red row layout;
 * the activity's lazy calls it once, so each activity gets a single tab adapter.
 */
package com.calvetec.app.ui.my.erp;

import app.adapter.TabAdapter;

import com.taldefen.batteryhappy.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabAdapterFactory extends Lambda<TabAdapter> implements Function0<TabAdapter> {
    public static final TabAdapterFactory INSTANCE = new TabAdapterFactory();

    public TabAdapterFactory() {
        super(0);
    }

    @Override
    public final TabAdapter invoke() {
        return new TabAdapter(R.layout.item_tab_view_red);
    }
}
