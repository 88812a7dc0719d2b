package com.calvetec.app.ui.pointgift.task.order;

import android.util.Log;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import dalvito.base.util.LogUtil;

import com.luck.picture.lib.utils.PictureFileUtils;

import app.media.ImageLoader;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * Result for the second slot when the picker opens directly on API 29 and above.
 */
public final class UploadPayPictureActivity$SecondImageSelectCallback implements OnResultCallbackListener {
    public final UploadPayPictureActivity activity;

    /**
     * A cancel leaves the slot and the stored path unchanged.
     */
    @Override
    public void onCancel() {
    }

    public UploadPayPictureActivity$SecondImageSelectCallback(UploadPayPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList result) {
        // Only the first item is used, since the picker allows one picture. A null or empty list
        // changes nothing.
        if (result != null) {
            LocalMedia f = (LocalMedia) CollectionsKt.firstOrNull(result);
            if (f != null) {
                // The compressed file is preferred; the original is used when there is none
                CharSequence compressPath = f.isCompressed() ? f.getCompressPath() : null;
                if (compressPath != null && compressPath.length() != 0) {
                    String path = f.getCompressPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getCompressPath(...)");
                    UploadPayPictureActivity.getViewModel(this.activity).setSecondPicturePath(path);
                    QMUIRadiusImageView qMUIRadiusImageView = UploadPayPictureActivity.getBinding(this.activity).ivSecondImage;
                    Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "iv2");
                    ImageLoader.loadImage$default(qMUIRadiusImageView, path, "", 0, 4, null);
                } else {
                    CharSequence realPath = f.getRealPath();
                    // With neither path present, the slot keeps its earlier picture, but the size
                    // is still logged below.
                    if (realPath != null && realPath.length() != 0) {
                        String path = f.getRealPath();
                        Intrinsics.checkNotNullExpressionValue(path, "getRealPath(...)");
                        UploadPayPictureActivity.getViewModel(this.activity).setSecondPicturePath(path);
                        QMUIRadiusImageView qMUIRadiusImageView = UploadPayPictureActivity.getBinding(this.activity).ivSecondImage;
                        Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "iv2");
                        ImageLoader.loadImage$default(qMUIRadiusImageView, path, "", 0, 4, null);
                    }
                }
                // The size is logged only when debug logging is enabled.
                if (LogUtil.INSTANCE.isDebugEnabled()) {
                    Log.d("appLog", "文件大小原图：" + PictureFileUtils.formatFileSize(f.getSize()));
                }
            }
        }
    }
}
