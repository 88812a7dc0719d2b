/*
 * Handles a pick in the return-reason suggestion popup. The picked item is cast to CauseBean and
 * stored as the selected cause on the activity's view model. Show and dismiss events use the
 * listener's default implementations.
 */
package com.calvetec.app.ui.shop.returngoods;

import com.calvetec.lib.network.bean.CauseBean;

import app.dialog3.SuggestPopup;

public final class CauseSelectCallback implements SuggestPopup.SearchListener {
    public final ReturnHomeActivity returnActivity;

    public CauseSelectCallback(ReturnHomeActivity returnHomeActivity) {
        this.returnActivity = returnHomeActivity;
    }

    @Override
    public void onDismiss() {
        SuggestPopup.SearchListener.DefaultImpls.onDismiss(this);
    }

    @Override
    public void onShow() {
        SuggestPopup.SearchListener.DefaultImpls.onShow(this);
    }

    @Override
    public boolean onItemSelected(Object obj) {
        return onCauseSelected((CauseBean) obj);
    }

    /**
     * Always returns true after the store. The activity observes the selected cause to update the
     * reason label and the free-text field.
     */
    public boolean onCauseSelected(CauseBean data) {
        ReturnHomeActivity.access$getViewModel(this.returnActivity).setSelectedCause(data);
        return true;
    }
}
