/*
 * A no-argument function for lazy that builds a new ShopAdapter on every invoke, so one shared
 * INSTANCE still gives each fragment its own adapter.
 */
package com.calvetec.app.ui.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import shops.ShopAdapter;

public final class ShopAdapterFactory extends Lambda implements Function0 {
	public static final ShopAdapterFactory INSTANCE = new ShopAdapterFactory();

	public ShopAdapterFactory() {
		super(0);
	}

	@Override
	public final ShopAdapter invoke() {
		return new ShopAdapter();
	}
}
