package app.callback;

import android.view.View;

/**
 * Callback invoked with a view and its position.
 */
public interface PositionCallback {
    /**
     * @param view     The view.
     * @param position The position of the view.
     */
    void onViewPosition(View view, int position);
}
