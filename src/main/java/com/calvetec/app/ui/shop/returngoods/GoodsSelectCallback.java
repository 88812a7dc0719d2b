/*
 * Handles a pick in the product suggestion popup. The item is cast to SearchReturnGoods and stored
 * as the selected goods on the activity's view model. The activity observes this to write the
 * product name into the search field.
 */
package com.calvetec.app.ui.shop.returngoods;

import com.calvetec.lib.network.bean.SearchReturnGoods;

import app.dialog3.SuggestPopup;

public final class GoodsSelectCallback implements SuggestPopup.SearchListener {
    public final ReturnHomeActivity returnActivity;

    public GoodsSelectCallback(ReturnHomeActivity returnHomeActivity) {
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
        return onGoodsSelected((SearchReturnGoods) obj);
    }

    /**
     * Always returns true once the view model holds the new goods.
     */
    public boolean onGoodsSelected(SearchReturnGoods data) {
        ReturnHomeActivity.access$getViewModel(this.returnActivity).setSelectedGoods(data);
        return true;
    }
}
