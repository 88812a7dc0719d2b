/*
 * Acts on the storage-permission result in ChangePictureActivity's path below API 29. If
 * permission is refused it shows a toast and stops. If it is granted it opens a one-image picker
 * with compression and passes the result, with the stored slot index, to
 * PictureResultCallbackAfterPermission.
 */
package com.calvetec.app.ui;

import androidx.fragment.app.FragmentActivity;

import ce.PictureImageEngine;

import app.media.ImageCompressor;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.config.SelectMimeType;

import tips.ToastUtil;

public final class PermissionCallback implements RequestCallback {
    /**
     * activity drives the picker and pictureActivity receives the upload; ChangePictureActivity
     * passes itself as both.
     */
    public final FragmentActivity activity;
    public final ChangePictureActivity pictureActivity;
    /**
     * Slot index, 0 for front and 1 for inside, handed on unchanged to the result callback.
     */
    public final int imageIndex;

    @Override
    public final void onResult(boolean granted, List list, List list2) {
        if (!granted) {
            ToastUtil.show$default(ToastUtil.INSTANCE, null, "Please grant permission to use this feature", 0, false, 0, 29, null);
            return;
        }
        PictureSelector.create(this.activity).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new PictureResultCallbackAfterPermission(this.pictureActivity, this.imageIndex));
    }

    public PermissionCallback(FragmentActivity fragmentActivity, ChangePictureActivity changePictureActivity, int i) {
        this.activity = fragmentActivity;
        this.pictureActivity = changePictureActivity;
        this.imageIndex = i;
    }
}
