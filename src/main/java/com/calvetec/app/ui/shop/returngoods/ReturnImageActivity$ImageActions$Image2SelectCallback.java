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
 * Handles the direct gallery pick (Android Q and later) for the second image slot.
 */
public final class ReturnImageActivity$ImageActions$Image2SelectCallback implements OnResultCallbackListener {
    public final ReturnImageActivity activity;

    @Override
    public void onResult(ArrayList arrayList) {
        if (arrayList != null) {
            // An empty or null list, as on dismissal, leaves the current image untouched.
            LocalMedia listItem = (LocalMedia) CollectionsKt.firstOrNull(arrayList);
            if (listItem != null) {
                // Prefer the compressed file, fall back to the original path
                String path = null;
                // The compressed path is used only when the item reports compression and the path
                // is non-empty. Otherwise the real path is tried.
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
                // If both paths are empty, nothing is stored and the view is not reloaded.
                if (path != null) {
                    ReturnImageActivity.getViewModel(this.activity).setSecondImagePath(path);
                    QMUIRadiusImageView imageView = ReturnImageActivity.getBinding(this.activity).iv2;
                    // The view loads from the path stored in the view model, so the shown image
                    // matches what will be submitted.
                    ImageLoader.loadImage$default(imageView, ReturnImageActivity.getViewModel(this.activity).getSecondImagePath(), "", 0, 4, null);
                }
                // The size is logged only in debug builds. This also runs when no usable path was
                // found.
                if (LogUtil.INSTANCE.isDebugEnabled()) {
                    Log.d("appLog", "文件大小原图：" + PictureFileUtils.formatFileSize(listItem.getSize()));
                }
            }
        }
    }

    public ReturnImageActivity$ImageActions$Image2SelectCallback(ReturnImageActivity returnImageActivity) {
        this.activity = returnImageActivity;
    }

    @Override
    public void onCancel() {
    }
}
