package com.calvetec.app.ui.coupon.check;

import android.util.Log;

import app.callback.ListResultCallback;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import dalvito.base.util.LogUtil;

import entity.ListItem;

import files.FileSizeUtil;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import app.media.ImageLoader;

public final class PictureSelectAfterPermissionCallback implements ListResultCallback {
    public final ChinaCouponOrderDonePictureActivity activity;

    @Override
    public void onResult(ArrayList result) {
        ListItem item;
        if (result != null && (item = (ListItem) CollectionsKt.firstOrNull(result)) != null) {
            String path = null;
            if (item.isCompressed() && item.getCompressPath() != null && item.getCompressPath().length() != 0) {
                path = item.getCompressPath();
            } else if (item.getRealPath() != null && item.getRealPath().length() != 0) {
                path = item.getRealPath();
            }

            if (path != null) {
                ChinaCouponOrderDonePictureActivity.access$getViewModel(this.activity).setPicturePath(path);
                QMUIRadiusImageView imageView = ChinaCouponOrderDonePictureActivity.access$getBinding(this.activity).iv1;
                ImageLoader.load$default(imageView, ChinaCouponOrderDonePictureActivity.access$getViewModel(this.activity).getPicturePath(), "", 0, 4, null);
            }

            if (LogUtil.INSTANCE.isDebugEnabled()) {
                Log.d("appLog", "文件大小原图：" + FileSizeUtil.formatFileSize(item.getOriginalSize()));
            }

        }
    }

    @Override
    public void onCancel() {
    }

    public PictureSelectAfterPermissionCallback(ChinaCouponOrderDonePictureActivity activity) {
        this.activity = activity;
    }
}
