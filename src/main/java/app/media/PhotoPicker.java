package app.media;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import mc.b_2;

import nc.d_2;

import qg.Function1;

import rg.Intrinsics;

import wf.ToastUtil;

/**
 * Entry points that open the image picker with compression and hand the chosen file paths to the
 * caller's block.
 */
public abstract class PhotoPicker {
    public static final void pickSingle(FragmentActivity activity, Function1 block) {
        Intrinsics.f(activity, "<this>");
        Intrinsics.f(block, "block");
        // On API 29 and above the picker opens at once; below it, storage permission must be
        // granted first.
        if (Build.VERSION.SDK_INT >= 29) {
            // f(1) is passed for a single pick and f(2) with a count for multiple; ImageCompressor
            // runs before the result callback.
            tb.l_2.a(activity).d(ub.e_2.c()).c(ce.PickerImageEngine.create()).b(new ImageCompressor()).f(1).a(new SingleResultCallback(block));
        } else {
            // Below Android 10 the picker needs storage permission first
            b_2.b(activity).b("android.permission.WRITE_EXTERNAL_STORAGE").b(new d_2() {
                @Override
                public final void a(boolean z, List list, List list2) {
                    if (z) {
                        tb.l_2.a(activity).d(ub.e_2.c()).c(ce.PickerImageEngine.create()).b(new ImageCompressor()).f(1).a(new SingleResultCallback(block));
                    } else {
                        // When permission is refused the block is never invoked; only a toast is
                        // shown.
                        ToastUtil.show$default(ToastUtil.INSTANCE, null, "Please grant permission to use this feature", 0, false, 0, 29, null);
                    }
                }
            });
        }
    }

    /**
     * The parameter i is passed straight to d(i) as the pick count, with no range check here.
     */
    public static final void pickMultiple(FragmentActivity activity, int i, Function1 block) {
        Intrinsics.f(activity, "<this>");
        Intrinsics.f(block, "block");
        if (Build.VERSION.SDK_INT >= 29) {
            tb.l_2.a(activity).d(ub.e_2.c()).c(ce.PickerImageEngine.create()).b(new ImageCompressor()).f(2).d(i).a(new ResultListCallback(block));
        } else {
            // Below Android 10 the picker needs storage permission first
            b_2.b(activity).b("android.permission.WRITE_EXTERNAL_STORAGE").b(new d_2() {
                @Override
                public final void a(boolean z, List list, List list2) {
                    if (z) {
                        // This builder chain must stay identical to the API 29 branch so both
                        // paths behave the same.
                        tb.l_2.a(activity).d(ub.e_2.c()).c(ce.PickerImageEngine.create()).b(new ImageCompressor()).f(2).d(i).a(new ResultListCallback(block));
                    } else {
                        ToastUtil.show$default(ToastUtil.INSTANCE, null, "Please grant permission to use this feature", 0, false, 0, 29, null);
                    }
                }
            });
        }
    }
}
