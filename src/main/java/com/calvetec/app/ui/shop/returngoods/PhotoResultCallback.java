/*
 * Takes the picker's result and uses only the first selected media item. Its compressed or real
 * file path becomes the picture path on the activity's view model. A null list, an empty list, an
 * item with no usable path, or a cancel leaves the view model unchanged.
 */
package com.calvetec.app.ui.shop.returngoods;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public final class PhotoResultCallback implements OnResultCallbackListener {
    public final ReturnHomeActivity returnActivity;

    public PhotoResultCallback(ReturnHomeActivity returnHomeActivity) {
        this.returnActivity = returnHomeActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(ArrayList arrayList) {
        String realPath;
        if (arrayList == null) {
            return;
        }
        LocalMedia listItem = (LocalMedia) CollectionsKt.firstOrNull(arrayList);
        if (listItem == null) {
            return;
        }
        // The compressed file is used only when the item is marked compressed and has a non-empty
        // compress path; otherwise the real path is used. For example, compressed=true with a
        // compress path of "" falls back to the real path.
        if (!listItem.isCompressed() || listItem.getCompressPath() == null || listItem.getCompressPath().length() == 0) {
            String realPath2 = listItem.getRealPath();
            if (realPath2 == null || realPath2.length() == 0) {
                return;
            }
            realPath = listItem.getRealPath();
        } else {
            realPath = listItem.getCompressPath();
        }
        // Both branches yield a non-empty path, so a pick never clears a photo that was already
        // stored.
        ReturnHomeViewModel returnHomeViewModel = ReturnHomeActivity.access$getViewModel(this.returnActivity);
        returnHomeViewModel.setPicturePath(realPath);
    }
}
