/*
 * Opens the picture selector's image gallery for one image, or for up to a given count. It uses
 * ce.PictureImageEngine as image engine and ImageCompressor for compression, then hands the chosen
 * paths to the caller's block through SingleResultCallback or ResultListCallback. On API 29 and
 * above the gallery opens at once. Below that, it opens only after PermissionX grants
 * WRITE_EXTERNAL_STORAGE, and a refusal shows a toast instead. Cancelling the gallery calls
 * nothing.
 */
package app.media;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import com.permissionx.guolindev.PermissionX;

import com.permissionx.guolindev.callback.RequestCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import tips.ToastUtil;

public abstract class PhotoPicker {
    public static final void pickSingle(FragmentActivity activity, Function1<? super String, kotlin.Unit> block) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        if (Build.VERSION.SDK_INT >= 29) {
            // Selection mode 1 is single choice. SingleResultCallback forwards at most one path
            // from the result.
            com.luck.picture.lib.basic.PictureSelector.create(activity).openGallery(com.luck.picture.lib.config.SelectMimeType.ofImage()).setImageEngine(ce.PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setSelectionMode(1).forResult(new SingleResultCallback(block));
        } else {
            // Below Android 10 the picker needs storage permission first
            PermissionX.init(activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new RequestCallback() {
                @Override
                public final void onResult(boolean z, List list, List list2) {
                    // z is PermissionX's all-granted flag, so the gallery opens only when the
                    // requested permission was granted.
                    if (z) {
                        com.luck.picture.lib.basic.PictureSelector.create(activity).openGallery(com.luck.picture.lib.config.SelectMimeType.ofImage()).setImageEngine(ce.PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setSelectionMode(1).forResult(new SingleResultCallback(block));
                    } else {
                        // Mask 29 (binary 11101) leaves every argument at its default except the
                        // message, which is the only one given explicitly.
                        ToastUtil.show$default(ToastUtil.INSTANCE, null, "Please grant permission to use this feature", 0, false, 0, 29, null);
                    }
                }
            });
        }
    }

    public static final void pickMultiple(FragmentActivity activity, int i, Function1 block) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        if (Build.VERSION.SDK_INT >= 29) {
            // Mode 2 allows several choices, capped at i by setMaxSelectNum. ResultListCallback
            // then delivers all usable paths in one call.
            com.luck.picture.lib.basic.PictureSelector.create(activity).openGallery(com.luck.picture.lib.config.SelectMimeType.ofImage()).setImageEngine(ce.PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setSelectionMode(2).setMaxSelectNum(i).forResult(new ResultListCallback(block));
        } else {
            // Below Android 10 the picker needs storage permission first
            PermissionX.init(activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new RequestCallback() {
                @Override
                public final void onResult(boolean z, List list, List list2) {
                    if (z) {
                        com.luck.picture.lib.basic.PictureSelector.create(activity).openGallery(com.luck.picture.lib.config.SelectMimeType.ofImage()).setImageEngine(ce.PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setSelectionMode(2).setMaxSelectNum(i).forResult(new ResultListCallback(block));
                    } else {
                        // Same refusal handling as in pickSingle: no gallery, only the toast.
                        ToastUtil.show$default(ToastUtil.INSTANCE, null, "Please grant permission to use this feature", 0, false, 0, 29, null);
                    }
                }
            });
        }
    }
}
