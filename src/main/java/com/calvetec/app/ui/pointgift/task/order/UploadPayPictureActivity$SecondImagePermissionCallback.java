package com.calvetec.app.ui.pointgift.task.order;

import androidx.fragment.app.FragmentActivity;

import app.media.ImageCompressor;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.config.SelectMimeType;

import tips.ToastUtil;

import ce.PictureImageEngine;

/**
 * Used below API 29, where the storage permission is requested before the picker opens for the
 * second slot.
 */
public final class UploadPayPictureActivity$SecondImagePermissionCallback implements RequestCallback {
    public final FragmentActivity fragmentActivity;
    public final UploadPayPictureActivity activity;

    @Override
    public final void onResult(boolean allGranted, List grantResults, List permissionsToRequest) {
        // Anything short of a full grant counts as a denial: a toast is shown and no picker opens.
        if (!allGranted) {
            ToastUtil.show$default(ToastUtil.INSTANCE, null, "Please grant permission to use this feature", 0, false, 0, 29, null);
            return;
        }
        // The result is handled by SecondImageResultCallback, the same way as the direct path.
        PictureSelector.create(this.fragmentActivity).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new UploadPayPictureActivity$SecondImagePermissionCallback$SecondImageResultCallback(this.activity));
    }

    public UploadPayPictureActivity$SecondImagePermissionCallback(FragmentActivity fragmentActivity, UploadPayPictureActivity activity) {
        this.fragmentActivity = fragmentActivity;
        this.activity = activity;
    }
}
