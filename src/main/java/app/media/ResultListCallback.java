package app.media;

import app.callback.b0_2;

import java.util.ArrayList;
import java.util.Iterator;

import qg.Function1;

import rg.Intrinsics;

/**
 * Collects one path per picked item and hands the whole list to the block in a single call.
 */
public final class ResultListCallback implements b0_2 {
    public final Function1 block;

    public ResultListCallback(Function1 block) {
        this.block = block;
    }

    @Override
    public void a(ArrayList result) {
        // A null or empty result returns early, so the block never receives an empty list from
        // here.
        if (result == null || result.isEmpty()) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = result.iterator();
        while (it.hasNext()) {
            yb.a_2 listItem = (yb.a_2) it.next();
            // Prefer the compressed file, fall back to the original one
            if (!listItem.F() || listItem.i() == null || listItem.i().length() == 0) {
                // Items with no usable path are skipped, so the list can be shorter than the
                // selection.
                if (listItem.z() != null && listItem.z().length() != 0) {
                    String z = listItem.z();
                    Intrinsics.e(z, "getRealPath(...)");
                    arrayList.add(z);
                }
            } else {
                String i = listItem.i();
                Intrinsics.e(i, "getCompressPath(...)");
                arrayList.add(i);
            }
        }
        // Called once, even if every item was skipped.
        this.block.invoke(arrayList);
    }

    @Override
    public void onCancel() {
    }
}
