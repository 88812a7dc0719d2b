/*
 * Receives the gallery picker's result when the first thumbnail was reached through the permission
 * request below API 29, and handles it like FirstPictureResultCallback. It takes the first picked
 * item, chooses a path, stores it as the first picture in the view model and shows it in the first
 * thumbnail.
 */
package com.calvetec.app.ui.zerobuy2.check;

import android.text.TextUtils;
import android.util.Log;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import dalvito.base.util.LogUtil;

import com.luck.picture.lib.utils.PictureFileUtils;

import app.media.ImageLoader;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.luck.picture.lib.entity.LocalMedia;

public final class FirstPictureSelectCallback implements OnResultCallbackListener {

    public final UploadPayPictureActivity activity;

    public FirstPictureSelectCallback(UploadPayPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList result) {
        if (result != null) {
            LocalMedia listItem = (LocalMedia) CollectionsKt.firstOrNull(result);
            if (listItem != null) {
                // Prefers the compressed file, then the real path, else null; e.g. isCompressed
                // true with an empty compress path falls back to the real path, and two empty
                // paths give null.
                String filePath = (listItem.isCompressed() && !TextUtils.isEmpty(listItem.getCompressPath())) ? listItem.getCompressPath() : !TextUtils.isEmpty(listItem.getRealPath()) ? listItem.getRealPath() : null;

                // With no usable path the slot keeps its previous picture, but the debug size log
                // below still runs.
                if (filePath != null) {
                    UploadPayPictureActivity.viewModelOf(this.activity).setFirstPicturePath(filePath);

                    QMUIRadiusImageView iv1 = UploadPayPictureActivity.bindingOf(this.activity).ivFirstImage;
                    ImageLoader.loadImage$default(iv1, filePath, "", 0, 4, null);
                }
                if (LogUtil.INSTANCE.isDebugEnabled())
                    Log.d("appLog", "文件大小原图：" + PictureFileUtils.formatFileSize(listItem.getSize()));
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
