package com.calvetec.app.ui.coupon.check;

import android.util.Log;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import dalvito.base.util.LogUtil;

import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.utils.PictureFileUtils;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import app.media.ImageLoader;

public final class PictureSelectCallback implements OnResultCallbackListener {
    public final ChinaCouponOrderDonePictureActivity activity;

    @Override
    public void onResult(ArrayList result) {
        LocalMedia item;
        if (result != null && (item = (LocalMedia) CollectionsKt.firstOrNull(result)) != null) {
            String path = null;
            if (item.isCompressed() && item.getCompressPath() != null && item.getCompressPath().length() != 0) {
                path = item.getCompressPath();
            } else if (item.getRealPath() != null && item.getRealPath().length() != 0) {
                path = item.getRealPath();
            }

            if (path != null) {
                ChinaCouponOrderDonePictureActivity.access$getViewModel(this.activity).setPicturePath(path);
                QMUIRadiusImageView imageView = ChinaCouponOrderDonePictureActivity.access$getBinding(this.activity).iv1;
                ImageLoader.loadImage$default(imageView, ChinaCouponOrderDonePictureActivity.access$getViewModel(this.activity).getPicturePath(), "", 0, 4, null);
            }

            if (LogUtil.INSTANCE.isDebugEnabled()) {
                Log.d("appLog", "文件大小原图：" + PictureFileUtils.formatFileSize(item.getSize()));
            }

        }
    }

    @Override
    public void onCancel() {
    }

    public PictureSelectCallback(ChinaCouponOrderDonePictureActivity activity) {
        this.activity = activity;
    }
}
