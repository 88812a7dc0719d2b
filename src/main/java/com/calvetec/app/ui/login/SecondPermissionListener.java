/*
 * Handles the result of the storage permission request made before picking the second registration
 * photo on older Android versions. A denial shows a toast, and a grant opens a one-image gallery
 * picker whose result SecondPhotoResultCallback writes into RegisterActivity2.
 */
package com.calvetec.app.ui.login;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.SelectMimeType;

import ce.PictureImageEngine;

import app.media.ImageCompressor;

import java.util.List;

import app.callback3.DeviceGroupCallback;

import com.luck.picture.lib.basic.PictureSelector;

import tips.ToastUtil;

public final class SecondPermissionListener implements DeviceGroupCallback {
    public final FragmentActivity fragmentActivity;
    public final RegisterActivity2 registerActivity;

    public SecondPermissionListener(FragmentActivity fragmentActivity, RegisterActivity2 registerActivity) {
        this.fragmentActivity = fragmentActivity;
        this.registerActivity = registerActivity;
    }

    @Override
    public final void onResult(boolean isAllGranted, List list, List list2) {
        // If not every requested permission was granted, the user only sees the toast and no
        // picker opens.
        if (!isAllGranted) {
            ToastUtil.show$default(ToastUtil.INSTANCE, null, "Please grant permission to use this feature", 0, false, 0, 29, null);
        } else {
            // The picker runs in fragmentActivity and reports to registerActivity;
            // RegisterActivity2 supplies itself for both arguments.
            PictureSelector.create(this.fragmentActivity).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new SecondPhotoResultCallback(this.registerActivity));
        }
    }
}
