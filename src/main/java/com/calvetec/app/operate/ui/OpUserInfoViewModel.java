/*
 * Holds the user detail shown by OpUserInfoActivity. It stays null until setUserDetail is called,
 * and the chat handler and onActivityResult skip their work while it is null.
 */
package com.calvetec.app.operate.ui;

import com.calvetec.lib.network.bean.OpUserDetail;

import dalvito.base.mvvm.BaseViewModel;

public final class OpUserInfoViewModel extends BaseViewModel {
    public OpUserDetail userDetail;

    public OpUserInfoViewModel() {
        super();
    }

    public final OpUserDetail getUserDetail() {
        return this.userDetail;
    }

    public final void setUserDetail(OpUserDetail opUserDetail) {
        this.userDetail = opUserDetail;
    }
}
