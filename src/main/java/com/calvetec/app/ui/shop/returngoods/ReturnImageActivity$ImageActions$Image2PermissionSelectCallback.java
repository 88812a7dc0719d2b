package com.calvetec.app.ui.shop.returngoods;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import android.util.Log;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import kotlin.collections.CollectionsKt;

import dalvito.base.util.LogUtil;

import app.media.ImageLoader;

import java.util.ArrayList;

import com.luck.picture.lib.utils.PictureFileUtils;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * Handles the second-slot pick on versions before Q, once the storage permission is granted. Its
 * logic matches the direct-pick callback.
 */
public final class ReturnImageActivity$ImageActions$Image2PermissionSelectCallback implements OnResultCallbackListener {
    public final ReturnImageActivity activity;

    @Override
    public void onResult(ArrayList arrayList) {
        if (arrayList != null) {
            // A null list or empty selection leaves the second slot unchanged.
            LocalMedia listItem = (LocalMedia) CollectionsKt.firstOrNull(arrayList);
            if (listItem != null) {
                // Prefer the compressed file, fall back to the original path
                String path = null;
                // The compressed output wins only if it is flagged and non-empty. The real path is
                // the fallback.
                if (listItem.isCompressed()) {
                    CharSequence compressPath = listItem.getCompressPath();
                    if (compressPath != null && compressPath.length() != 0) {
                        path = listItem.getCompressPath();
                    }
                }
                if (path == null) {
                    CharSequence realPath = listItem.getRealPath();
                    if (realPath != null && realPath.length() != 0) {
                        path = listItem.getRealPath();
                    }
                }
                // If there is no usable path, the stored second image and its view stay as they
                // were.
                if (path != null) {
                    ReturnImageActivity.getViewModel(this.activity).setSecondImagePath(path);
                    QMUIRadiusImageView imageView = ReturnImageActivity.getBinding(this.activity).iv2;
                    ImageLoader.loadImage$default(imageView, ReturnImageActivity.getViewModel(this.activity).getSecondImagePath(), "", 0, 4, null);
                }
                // The size is logged in debug builds only. It is logged even when no path was
                // taken.
                if (LogUtil.INSTANCE.isDebugEnabled()) {
                    Log.d("appLog", "文件大小原图：" + PictureFileUtils.formatFileSize(listItem.getSize()));
                }
            }
        }
    }

    public ReturnImageActivity$ImageActions$Image2PermissionSelectCallback(ReturnImageActivity returnImageActivity) {
        this.activity = returnImageActivity;
    }

    @Override
    public void onCancel() {
    }
}
