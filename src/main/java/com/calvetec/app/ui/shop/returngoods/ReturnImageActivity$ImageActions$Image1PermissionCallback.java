package com.calvetec.app.ui.shop.returngoods;

import androidx.fragment.app.FragmentActivity;

import ce.PictureImageEngine;

import app.media.ImageCompressor;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.config.SelectMimeType;

import tips.ToastUtil;

/**
 * Runs after the storage permission request for the first slot, before Android Q.
 */
public final class ReturnImageActivity$ImageActions$Image1PermissionCallback implements RequestCallback {
    public final FragmentActivity activity;
    public final ReturnImageActivity returnActivity;

    @Override
    public final void onResult(boolean granted, List grantedList, List deniedList) {
        // On denial a toast is shown and the gallery is never opened.
        if (!granted) {
            ToastUtil.show$default(ToastUtil.INSTANCE, null, "Please grant permission to use this feature", 0, false, 0, 29, null);
            return;
        }
        // This opens the same single-image picker as the direct path, but with the pre-Q result
        // callback.
        PictureSelector.create(this.activity).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new ReturnImageActivity$ImageActions$Image1PermissionSelectCallback(this.returnActivity));
    }

    public ReturnImageActivity$ImageActions$Image1PermissionCallback(FragmentActivity fragmentActivity, ReturnImageActivity returnImageActivity) {
        this.activity = fragmentActivity;
        this.returnActivity = returnImageActivity;
    }
}
