/*
 * Holds an integer status and an integer count for observers. Each value lives in one
 * MutableLiveData that is stored twice: once as the mutable field the setters write, and once
 * typed as read-only LiveData for observers. Both fields always refer to the same object.
 */
package com.calvetec.app.ui.coupon.check;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dalvito.base.mvvm.BaseViewModel;

public final class AgentCouponOrderManagerViewModel extends BaseViewModel {
    public final MutableLiveData statusData;
    public final LiveData status;
    public final MutableLiveData countData;
    public final LiveData count;

    public AgentCouponOrderManagerViewModel() {
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.statusData = mutableLiveData;
        this.status = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        this.countData = mutableLiveData2;
        this.count = mutableLiveData2;
    }

    public final LiveData getStatus() {
        return this.status;
    }

    public final LiveData getCount() {
        return this.count;
    }

    /**
     * LiveData.setValue throws when called off the main thread, so both setters must be called
     * from the main thread.
     */
    public final void setStatus(int i) {
        this.statusData.setValue(Integer.valueOf(i));
    }

    public final void setCount(int i) {
        this.countData.setValue(Integer.valueOf(i));
    }
}
