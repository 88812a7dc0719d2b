package com.calvetec.app.ui.shop.returngoods;

import androidx.fragment.app.FragmentActivity;

import app.media.ImageCompressor;

import java.util.List;

import request.PermissionResultListener;

import tb.l_2;

import toast.ToastUtil;

import ub.e_2;

/**
 * On grant it opens the picker with the compressor and routes the result to PhotoResultCallback.
 * On denial it only toasts.
 */
public final class PermissionCallback implements PermissionResultListener {
    public final FragmentActivity fragmentActivity;
    public final ReturnHomeActivity returnActivity;

    public PermissionCallback(FragmentActivity fragmentActivity, ReturnHomeActivity returnHomeActivity) {
        this.fragmentActivity = fragmentActivity;
        this.returnActivity = returnHomeActivity;
    }

    @Override
    public final void onPermissionsResult(boolean granted, List grantedList, List deniedList) {
        // The toast appears whenever granted is false, and the picker does not open.
        if (!granted) {
            ToastUtil.showToast$default(ToastUtil.INSTANCE, null, "Please grant permission to use this feature", 0, false, 0, 29, null);
            return;
        }
        l_2.a(this.fragmentActivity).c(e_2.c()).b(new ImageCompressor()).a(new PhotoResultCallback(this.returnActivity));
    }
}
