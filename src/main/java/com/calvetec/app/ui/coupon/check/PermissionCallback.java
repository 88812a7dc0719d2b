package com.calvetec.app.ui.coupon.check;

import androidx.fragment.app.FragmentActivity;

import ce.PictureImageEngine;

import java.util.List;

import app.media.ImageCompressor;

import tips.ToastUtil;

import com.permissionx.guolindev.callback.RequestCallback;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.config.SelectMimeType;

public final class PermissionCallback implements RequestCallback {
    public final FragmentActivity fragmentActivity;
    public final ChinaCouponOrderDonePictureActivity activity;

    @Override
    public final void onResult(boolean successful, List grantedList, List deniedList) {
        if (!successful) {
            ToastUtil.show$default(ToastUtil.INSTANCE, null, "Please grant permission to use this feature", 0, false, 0, 29, null);
            return;
        }
        PictureSelector.create(this.fragmentActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureImageEngine.getInstance())
                .setCompressEngine(new ImageCompressor())
                .setMaxSelectNum(1)
                .forResult(new PictureSelectAfterPermissionCallback(this.activity));
    }

    public PermissionCallback(FragmentActivity fragmentActivity, ChinaCouponOrderDonePictureActivity activity) {
        this.fragmentActivity = fragmentActivity;
        this.activity = activity;
    }
}
