/*
 * When the bottom add-stock dialog closes, asks the add-stock screen's view model to re-read its
 * refresh event.
 */
package com.calvetec.app.ui.my.erp;

public final class StockAddCallback implements StockAddBottomDialog.DismissListener {
    public final StockAddActivity activity;

    public StockAddCallback(StockAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        StockAddActivity.viewModelOf(activity).readRefreshEvent();
    }
}
