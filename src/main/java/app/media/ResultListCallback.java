/*
 * Turns a multi-image pick result into a list of file paths and passes it to the caller's block in
 * one call. A null or empty result, or a cancel, calls nothing.
 */
package app.media;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ResultListCallback implements OnResultCallbackListener {
    public final Function1 block;

    public ResultListCallback(Function1 block) {
        this.block = block;
    }

    @Override
    public void onResult(ArrayList result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = result.iterator();
        while (it.hasNext()) {
            com.luck.picture.lib.entity.LocalMedia listItem = (com.luck.picture.lib.entity.LocalMedia) it.next();
            // Prefer the compressed file, fall back to the original one
            if (!listItem.isCompressed() || listItem.getCompressPath() == null || listItem.getCompressPath().length() == 0) {
                if (listItem.getRealPath() != null && listItem.getRealPath().length() != 0) {
                    String z = listItem.getRealPath();
                    Intrinsics.checkNotNullExpressionValue(z, "getRealPath(...)");
                    arrayList.add(z);
                }
            } else {
                String i = listItem.getCompressPath();
                Intrinsics.checkNotNullExpressionValue(i, "getCompressPath(...)");
                arrayList.add(i);
            }
        }
        // Skipped items make the list shorter than the selection. The block can even get an empty
        // list when no item had a path.
        this.block.invoke(arrayList);
    }

    @Override
    public void onCancel() {
    }
}
