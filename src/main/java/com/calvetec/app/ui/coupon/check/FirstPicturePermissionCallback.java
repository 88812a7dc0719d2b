/*
 * Handles the storage permission result for the first picture slot on devices below API 29. If any
 * requested permission is denied, it shows a toast and stops. Otherwise it opens the single-image,
 * compressed gallery picker and hands the pick to FirstPictureResultCallback.
 */
package com.calvetec.app.ui.coupon.check;

import androidx.fragment.app.FragmentActivity;

import ce.PictureImageEngine;

import app.media.ImageCompressor;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.config.SelectMimeType;

import tips.ToastUtil;

public final class FirstPicturePermissionCallback implements RequestCallback {
    public final FragmentActivity fragmentActivity;
    public final AgentUploadPayPictureActivity uploadActivity;

    public FirstPicturePermissionCallback(FragmentActivity fragmentActivity, AgentUploadPayPictureActivity agentUploadPayPictureActivity) {
        this.fragmentActivity = fragmentActivity;
        this.uploadActivity = agentUploadPayPictureActivity;
    }

    @Override
    public final void onResult(boolean allGranted, List grantedList, List deniedList) {
        if (!allGranted) {
            ToastUtil.show$default(ToastUtil.INSTANCE, null, "Please grant permission to use this feature", 0, false, 0, 29, null);
            return;
        }
        // When built by pickFirstPicture, fragmentActivity and uploadActivity are the same
        // activity: the first hosts the picker, and the second receives the result.
        PictureSelector.create(this.fragmentActivity).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureImageEngine.getInstance()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new FirstPictureResultCallback(this.uploadActivity));
    }
}
