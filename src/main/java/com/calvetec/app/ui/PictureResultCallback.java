/*
 * Takes the picker's result for one picture slot and starts its upload. Only the first selected
 * item is used. The compressed file is preferred when compression ran and left a path; otherwise
 * the real path is used, and if that is empty nothing is uploaded. The upload goes through the
 * activity's presenter with the slot index, so onImageUploaded can store the returned key.
 */
package com.calvetec.app.ui;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import android.text.TextUtils;
import android.util.Log;

import kotlin.collections.CollectionsKt;

import dalvito.base.util.LogUtil;

import changepicture.ChangePicturePresenter;

import java.io.File;
import java.util.ArrayList;

import com.luck.picture.lib.utils.PictureFileUtils;

import com.luck.picture.lib.entity.LocalMedia;

public final class PictureResultCallback implements OnResultCallbackListener {
    public final int imageIndex;
    public final ChangePictureActivity activity;

    /**
     * Cancelling the picker leaves the keys and previews as they were.
     */
    @Override
    public void onCancel() {
    }

    public PictureResultCallback(ChangePictureActivity activity, int imageIndex) {
        this.activity = activity;
        this.imageIndex = imageIndex;
    }

    @Override
    public void onResult(ArrayList arrayList) {
        File file;
        // A null list ends here. An empty one yields a null first item below and also does
        // nothing.
        if (arrayList == null) {
            return;
        }
        ChangePictureActivity changePictureActivity = this.activity;
        int i = this.imageIndex;
        LocalMedia listItem = (LocalMedia) CollectionsKt.firstOrNull(arrayList);
        if (listItem != null) {
            // Example: isCompressed true with compressPath "" falls through to getRealPath, while
            // isCompressed true with a non-empty path uploads the compressed file.
            if (!listItem.isCompressed() || TextUtils.isEmpty(listItem.getCompressPath())) {
                if (!TextUtils.isEmpty(listItem.getRealPath())) {
                    file = new File(listItem.getRealPath());
                } else {
                    file = null;
                }
            } else {
                file = new File(listItem.getCompressPath());
            }
            if (file != null) {
                ((ChangePicturePresenter) ChangePictureActivity.presenterOf(changePictureActivity)).uploadImage(file, i);
            }
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                // Only with debug logging on, logs the size of the selected item, which is not
                // necessarily the size of the uploaded file.
                Log.d("appLog", "文件大小原图：" + PictureFileUtils.formatFileSize(listItem.getSize()));
            }
        }
    }
}
