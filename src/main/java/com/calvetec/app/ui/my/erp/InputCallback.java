/*
 * When the stock input dialog closes, asks the add-stock screen's view model to re-read its
 * refresh event.
 */
package com.calvetec.app.ui.my.erp;

public final class InputCallback implements StockInputDialog.DismissListener {
    public final StockAddActivity activity;

    public InputCallback(StockAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        StockAddActivity.viewModelOf(activity).readRefreshEvent();
    }
}
