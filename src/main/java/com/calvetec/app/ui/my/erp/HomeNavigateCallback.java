package com.calvetec.app.ui.my.erp;

import b7.AlertDialogHelper;

/**
 * Confirm on the success dialog opens the stock home screen.
 */
public final class HomeNavigateCallback implements AlertDialogHelper.Callback {
    public final StockAddDetailActivity activity;

    public HomeNavigateCallback(StockAddDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        StockHomeActivity.Companion.start(activity);
    }
}
