/*
 * Receives the gifts picked in FreeChooseFragment and hands the list to the order view model's
 * updateGoods.
 */
package com.calvetec.app.ui.my.offline;

import com.calvetec.app.ui.zerobuy2.FreeChooseFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FreeChooseListener implements FreeChooseFragment.ChooseCallback {
    public final OrderDetailActivity activity;

    public FreeChooseListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoose(List data) {
        // A null list throws here, before it reaches the view model.
        Intrinsics.checkNotNullParameter(data, "data");
        OrderDetailActivity.access$getViewModel(activity).updateGoods(data);
    }
}
