/*
 * Declares one callback that launches a dialog from a title and items, reporting through a
 * KeyValueCallback.
 */
package app.callback;

import android.content.Context;

public interface DialogLauncherCallback {
    void launch(Context context, String title, String items, KeyValueCallback callback);
}
