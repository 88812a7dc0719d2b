/*
 * Declares one callback reporting a view together with its selected state.
 */
package app.callback;

import android.view.View;

public interface ViewStateCallback {
    void onStateChanged(View view, boolean selected);
}
