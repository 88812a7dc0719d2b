/*
 * Receives the image picked after SecondPermissionListener sees the storage permission granted on
 * older Android versions, and fills the second photo slot with it. The path becomes photo two in
 * the view model and is loaded into iv2. A compressed path is taken when the item is marked
 * compressed and the path is non-empty, otherwise the real path, and with neither available
 * nothing is changed. Cancelling leaves photo two as it was.
 */
package com.calvetec.app.ui.login;

import android.util.Log;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import kotlin.collections.CollectionsKt;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import dalvito.base.util.LogUtil;

import com.luck.picture.lib.entity.LocalMedia;

import app.media.ImageLoader;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.luck.picture.lib.utils.PictureFileUtils;

public final class SecondPhotoResultCallback implements OnResultCallbackListener {
    public final RegisterActivity2 activity;

    public SecondPhotoResultCallback(RegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(ArrayList result) {
        String realPath;
        // A null list ends the call at once; an empty list gives no first item and also changes
        // nothing.
        if (result == null) {
            return;
        }
        // Since the picker allows a single image, the first element is the entire result.
        LocalMedia listItem = (LocalMedia) CollectionsKt.firstOrNull(result);
        String compressPath = null;
        if (listItem != null) {
            // Unless the item is marked compressed, compressPath keeps its null value and the real
            // path is tried instead.
            if (listItem.isCompressed()) {
                compressPath = listItem.getCompressPath();
            }
            if (!((compressPath == null || compressPath.length() == 0) ? true : false)) {
                compressPath = listItem.getCompressPath();
                Intrinsics.checkNotNullExpressionValue(compressPath, "getCompressPath(...)");
                RegisterActivity2.getViewModel(this.activity).setPhotoTwo(compressPath);
                QMUIRadiusImageView imageView = RegisterActivity2.getBinding(this.activity).iv2;
                Intrinsics.checkNotNullExpressionValue(imageView, "iv2");
                ImageLoader.loadImage$default(imageView, compressPath, "", 0, 4, null);
            } else {
                realPath = listItem.getRealPath();
                // Without a usable real path, photo two and the iv2 image remain unchanged.
                if (!((realPath == null || realPath.length() == 0) ? true : false)) {
                    realPath = listItem.getRealPath();
                    Intrinsics.checkNotNullExpressionValue(realPath, "getRealPath(...)");
                    RegisterActivity2.getViewModel(this.activity).setPhotoTwo(realPath);
                    QMUIRadiusImageView imageView2 = RegisterActivity2.getBinding(this.activity).iv2;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "iv2");
                    ImageLoader.loadImage$default(imageView2, realPath, "", 0, 4, null);
                }
            }
            // The size line is written to the log only in debug mode.
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                Log.d("appLog", "文件大小原图：" + PictureFileUtils.formatFileSize(listItem.getSize()));
            }
        }
    }
}
