package com.calvetec.app.ui.coupon.check;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dalvito.base.mvvm.BaseViewModel;

public final class ChinaCouponOrderManagerViewModel extends BaseViewModel {
    public String shopId = "";
    public final MutableLiveData<String> shopIdData;
    public final LiveData<String> shopIdLiveData;
    public final MutableLiveData<Integer> waitingCountData;
    public final LiveData<Integer> waitingCountLiveData;
    public final MutableLiveData<Integer> confirmedCountData;
    public final LiveData<Integer> confirmedCountLiveData;

    public ChinaCouponOrderManagerViewModel() {
        this.shopIdData = new MutableLiveData<>();
        this.shopIdLiveData = this.shopIdData;
        this.waitingCountData = new MutableLiveData<>();
        this.waitingCountLiveData = this.waitingCountData;
        this.confirmedCountData = new MutableLiveData<>();
        this.confirmedCountLiveData = this.confirmedCountData;
    }

    public final LiveData getWaitingCountLiveData() {
        return this.waitingCountLiveData;
    }

    public final LiveData getConfirmedCountLiveData() {
        return this.confirmedCountLiveData;
    }

    public final String getShopId() {
        return this.shopId;
    }

    public final void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public final LiveData getShopIdLiveData() {
        return this.shopIdLiveData;
    }

    public final void setWaitingCount(int count) {
        this.waitingCountData.setValue(count);
    }

    public final void setConfirmedCount(int count) {
        this.confirmedCountData.setValue(count);
    }

    public final void setShopIdValue(String value) {
        this.shopIdData.setValue(value);
    }
}
