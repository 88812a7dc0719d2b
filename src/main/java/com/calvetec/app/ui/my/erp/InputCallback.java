package com.calvetec.app.ui.my.erp;

/**
 * Passes the input dialog's refresh request to the activity's view model.
 */
public final class InputCallback implements StockInputDialog.Callback {
    public final StockAddActivity activity;

    public InputCallback(StockAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        StockAddActivity.viewModelOf(activity).readRefreshEvent();
    }
}
