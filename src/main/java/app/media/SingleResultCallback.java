package app.media;

import app.callback.b0_2;

import android.util.Log;

import app.arrays.w_2;

import dalvito.base.util.LogUtil;

import java.util.ArrayList;

import qg.Function1;

import rg.Intrinsics;

/**
 * Delivers one path from the first picked item; nothing is delivered for a null or empty result.
 */
public final class SingleResultCallback implements b0_2 {
    public final Function1 block;

    public SingleResultCallback(Function1 block) {
        this.block = block;
    }

    @Override
    public void a(ArrayList result) {
        yb.a_2 listItem;
        // Only the first element is read; any further items are ignored.
        if (result == null || (listItem = (yb.a_2) w_2.v(result)) == null) {
            return;
        }
        // Prefer the compressed file, fall back to the original one
        if (!listItem.F() || listItem.i() == null || listItem.i().length() == 0) {
            // When both paths are empty, the block is not called at all.
            if (listItem.z() != null && listItem.z().length() != 0) {
                Function1 function1 = this.block;
                String z = listItem.z();
                Intrinsics.e(z, "getRealPath(...)");
                function1.invoke(z);
            }
        } else {
            Function1 function12 = this.block;
            String i = listItem.i();
            Intrinsics.e(i, "getCompressPath(...)");
            function12.invoke(i);
        }
        // The debug log runs even when no path was delivered.
        if (LogUtil.INSTANCE.isDebugEnabled()) {
            Log.d("appLog", "文件大小原图：" + jc.l_2.e(listItem.B()));
        }
    }

    @Override
    public void onCancel() {
    }
}
