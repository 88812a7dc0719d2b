/*
 * Receives the gallery picker's result when the second thumbnail is tapped on API 29 or above. It
 * reads the first picked item, chooses a file path for it, stores that path in the screen's view
 * model as the second picture and loads it into the second thumbnail. Cancelling does nothing, so
 * any earlier pick for the slot stays.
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

public final class SecondPictureResultCallback implements OnResultCallbackListener {

    public final UploadPayPictureActivity activity;

    public SecondPictureResultCallback(UploadPayPictureActivity activity) {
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

                // With no usable path the view model and thumbnail keep their previous picture,
                // but the debug size log below still runs.
                if (filePath != null) {
                    UploadPayPictureActivity.viewModelOf(this.activity).setSecondPicturePath(filePath);

                    QMUIRadiusImageView iv2 = UploadPayPictureActivity.bindingOf(this.activity).ivSecondImage;
                    ImageLoader.loadImage$default(iv2, filePath, "", 0, 4, null);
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
