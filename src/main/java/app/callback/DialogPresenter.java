/*
 * Declares one callback that shows a dialog with a title and returns a key-value result.
 */
package app.callback;

import android.content.Context;

public interface DialogPresenter {
    void show(Context context, String title, KeyValueCallback callback);
}
