/*
 * Takes only the first picked item and passes its compressed path, or its real path when there is
 * no usable compressed one, to the caller's block. When debug logging is enabled, it also logs
 * that item's size.
 */
package app.media;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import android.util.Log;

import kotlin.collections.CollectionsKt;

import dalvito.base.util.LogUtil;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SingleResultCallback implements OnResultCallbackListener {
    public final Function1 block;

    public SingleResultCallback(Function1 block) {
        this.block = block;
    }

    @Override
    public void onResult(ArrayList result) {
        com.luck.picture.lib.entity.LocalMedia listItem;
        // firstOrNull gives null for an empty list, so an empty result returns early just like a
        // null one. Items after the first are ignored.
        if (result == null || (listItem = (com.luck.picture.lib.entity.LocalMedia) CollectionsKt.firstOrNull(result)) == null) {
            return;
        }
        // Prefer the compressed file, fall back to the original one
        if (!listItem.isCompressed() || listItem.getCompressPath() == null || listItem.getCompressPath().length() == 0) {
            // If both paths are empty, block is never called, yet the size is still logged below.
            if (listItem.getRealPath() != null && listItem.getRealPath().length() != 0) {
                Function1 function1 = this.block;
                String z = listItem.getRealPath();
                Intrinsics.checkNotNullExpressionValue(z, "getRealPath(...)");
                function1.invoke(z);
            }
        } else {
            Function1 function12 = this.block;
            String i = listItem.getCompressPath();
            Intrinsics.checkNotNullExpressionValue(i, "getCompressPath(...)");
            function12.invoke(i);
        }
        if (LogUtil.INSTANCE.isDebugEnabled()) {
            // Logs the item's getSize under the tag appLog, formatted with a unit by
            // PictureFileUtils.
            Log.d("appLog", "文件大小原图：" + com.luck.picture.lib.utils.PictureFileUtils.formatAccurateUnitFileSize(listItem.getSize()));
        }
    }

    @Override
    public void onCancel() {
    }
}
