/*
 * Receives the gallery result for the second picture slot when the picker was opened after the
 * storage permission was granted below API 29. Like the direct path, it picks a non-empty
 * compressed path when the item is compressed, falls back to the real path, passes the result to
 * setBackPicturePath, and shows it in iv2. The activity is reached through its static accessors
 * only.
 */
package com.calvetec.app.ui.coupon.check;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import android.util.Log;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import kotlin.collections.CollectionsKt;

import dalvito.base.util.LogUtil;

import app.media.ImageLoader;

import java.util.ArrayList;

import com.luck.picture.lib.utils.PictureFileUtils;

import kotlin.jvm.internal.Intrinsics;

import com.luck.picture.lib.entity.LocalMedia;

public final class SecondPictureResultCallback implements OnResultCallbackListener {
    public final AgentUploadPayPictureActivity activity;

    public SecondPictureResultCallback(AgentUploadPayPictureActivity agentUploadPayPictureActivity) {
        this.activity = agentUploadPayPictureActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(ArrayList arrayList) {
        if (arrayList != null) {
            // An empty result gives null and leaves everything untouched; only one item can be
            // selected, so only the first is read.
            LocalMedia first = (LocalMedia) CollectionsKt.firstOrNull(arrayList);
            if (first != null) {
                AgentUploadPayPictureActivity agentUploadPayPictureActivity = this.activity;
                // the compressed file is used when there is one, the original file otherwise
                boolean loaded = false;
                if (first.isCompressed()) {
                    CharSequence compressPath = first.getCompressPath();
                    // The compressed path wins only when compression is reported and the path is
                    // non-empty; for example, an empty compressed path sends control to the
                    // real-path branch.
                    if (compressPath != null && compressPath.length() != 0) {
                        String compressPath2 = first.getCompressPath();
                        Intrinsics.checkNotNullExpressionValue(compressPath2, "getCompressPath(...)");
                        AgentUploadPayPictureActivity.getPictureViewModel(agentUploadPayPictureActivity).setBackPicturePath(compressPath2);
                        QMUIRadiusImageView qMUIRadiusImageView = AgentUploadPayPictureActivity.getBinding(agentUploadPayPictureActivity).iv2;
                        Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "iv2");
                        ImageLoader.loadImage$default(qMUIRadiusImageView, compressPath2, "", 0, 4, null);
                        loaded = true;
                    }
                }
                if (!loaded) {
                    CharSequence compressPath3 = first.getRealPath();
                    // If the real path is missing or empty as well, the view model and iv2 stay as
                    // they were.
                    if (compressPath3 != null && compressPath3.length() != 0) {
                        String compressPath4 = first.getRealPath();
                        Intrinsics.checkNotNullExpressionValue(compressPath4, "getRealPath(...)");
                        AgentUploadPayPictureActivity.getPictureViewModel(agentUploadPayPictureActivity).setBackPicturePath(compressPath4);
                        QMUIRadiusImageView qMUIRadiusImageView2 = AgentUploadPayPictureActivity.getBinding(agentUploadPayPictureActivity).iv2;
                        Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView2, "iv2");
                        ImageLoader.loadImage$default(qMUIRadiusImageView2, compressPath4, "", 0, 4, null);
                    }
                }
                // The debug size log runs whenever debug logging is on, even if no path was
                // applied.
                if (LogUtil.INSTANCE.isDebugEnabled()) {
                    Log.d("appLog", "文件大小原图：" + PictureFileUtils.formatAccurateUnitFileSize(first.getSize()));
                }
            }
        }
    }
}
