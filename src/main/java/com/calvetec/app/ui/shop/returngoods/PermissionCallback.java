/*
 * Receives the result of the permission request started by pickPhoto. When the flag is true, it
 * opens the image-only gallery picker with a compression engine and hands the picked photo to
 * PhotoResultCallback. When the flag is false, it shows a toast and opens nothing.
 */
package com.calvetec.app.ui.shop.returngoods;

import androidx.fragment.app.FragmentActivity;

import app.media.ImageCompressor;

import ce.PictureImageEngine;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;

import com.luck.picture.lib.basic.PictureSelector;

import tips.ToastUtil;

import com.luck.picture.lib.config.SelectMimeType;

public final class PermissionCallback implements RequestCallback {
    public final FragmentActivity fragmentActivity;
    public final ReturnHomeActivity returnActivity;

    public PermissionCallback(FragmentActivity fragmentActivity, ReturnHomeActivity returnHomeActivity) {
        this.fragmentActivity = fragmentActivity;
        this.returnActivity = returnHomeActivity;
    }

    @Override
    public final void onResult(boolean granted, List grantedList, List deniedList) {
        // Only the boolean flag decides the outcome; the granted and denied lists are never read.
        if (!granted) {
            ToastUtil.show$default(ToastUtil.INSTANCE, null, "Please grant permission to use this feature", 0, false, 0, 29, null);
            return;
        }
        // The picker is created on the FragmentActivity, while the result goes to a callback built
        // from the ReturnHomeActivity, so both references are kept.
        PictureSelector.create(this.fragmentActivity).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).forResult(new PhotoResultCallback(this.returnActivity));
    }
}
