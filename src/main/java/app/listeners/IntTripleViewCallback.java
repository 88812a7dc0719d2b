/*
 * Callback that receives three int values together with a View.
 */
package app.listeners;

import android.view.View;

public interface IntTripleViewCallback {
    void onValuesWithView(int first, int second, int third, View view);
}
