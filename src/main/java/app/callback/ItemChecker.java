/*
 * Declares a check of whether a LocalMedia entry can be handled, plus a position-selected
 * callback.
 */
package app.callback;

import android.content.Context;

public interface ItemChecker {
    boolean canHandle(Context context, com.luck.picture.lib.entity.LocalMedia entry);

    void onSelected(int position);
}
