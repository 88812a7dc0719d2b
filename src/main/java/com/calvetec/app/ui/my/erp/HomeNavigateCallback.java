/*
 * Alert dialog listener that opens the stock home screen from the given detail activity when its
 * button is clicked.
 */
package com.calvetec.app.ui.my.erp;

import app.dialog3.AlertDialogHelper;

public final class HomeNavigateCallback implements AlertDialogHelper.Listener {
    public final StockAddDetailActivity activity;

    public HomeNavigateCallback(StockAddDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        StockHomeActivity.launcher.start(activity);
    }
}
