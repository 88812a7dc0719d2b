/*
 * Callback given to ChildMenuDialog. When a child menu is picked, onSelect takes the fragment's
 * current BaseActivity and sends the menu through HomeFragment.handleMenuClick, the same path a
 * top-level menu without children takes.
 */
package com.calvetec.app;

import com.calvetec.lib.network.bean.ShopMenuBean;

import dalvito.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuSelectAction extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public MenuSelectAction(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object item) {
        onSelect((ShopMenuBean) item);
        return Unit.INSTANCE;
    }

    public final void onSelect(final ShopMenuBean menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        final BaseActivity context = this.fragment.getBaseActivity();
        // Throws if getBaseActivity returns null when the choice arrives.
        Intrinsics.checkNotNull(context);
        HomeFragment.handleMenuClick(this.fragment, context, menu);
    }
}
