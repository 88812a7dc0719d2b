/*
 * Handles the answer to the storage permission request made for the second picture slot below API
 * 29. If every requested permission was granted, it opens the gallery picker for all media types,
 * one item at most, with ImageCompressor as the compress engine, and hands the pick to
 * SecondPictureSelectCallback; otherwise it shows a toast and stops.
 */
package com.calvetec.app.ui.zerobuy2.check;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.callback.RequestCallback;

import app.media.ImageCompressor;

import java.util.List;

import com.luck.picture.lib.config.SelectMimeType;

import com.luck.picture.lib.basic.PictureSelector;

import ce.PictureImageEngine;

import tips.ToastUtil;

public final class SecondPicturePermissionCallback implements RequestCallback {
    public final FragmentActivity fragmentActivity;
    public final UploadPayPictureActivity activity;

    public SecondPicturePermissionCallback(FragmentActivity fragmentActivity, UploadPayPictureActivity activity) {
        this.fragmentActivity = fragmentActivity;
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean allGranted, List granted, List denied) {
        // A single denied permission makes allGranted false, so a partial grant also ends here and
        // the picker never opens.
        if (!allGranted) {
            ToastUtil.show$default(ToastUtil.INSTANCE, null, "Please grant permission to use this feature", 0, false, 0, 29, null);
            return;
        }

        PictureSelector.create(fragmentActivity).openGallery(SelectMimeType.ofAll()).setImageEngine(PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new SecondPictureSelectCallback(activity));
    }
}
