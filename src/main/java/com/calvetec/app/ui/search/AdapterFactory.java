/*
 * A stateless zero-argument function that returns a new ShopAdapter on every call.
 * SearchAllFragment passes the shared INSTANCE to a lazy holder, which calls it once.
 */
package com.calvetec.app.ui.search;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import shops.ShopAdapter;

public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public final ShopAdapter invoke() {
        return new ShopAdapter();
    }
}
