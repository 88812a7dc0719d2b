package app.callback;

import java.util.ArrayList;

/**
 * Callback to return a list result or cancellation.
 */
public interface ListResultCallback {
    /**
     * Called with the resulting list.
     * @param selection selected items
     */
    void onResult(ArrayList selection);

    /**
     * Called when the operation was cancelled.
     */
    void onCancel();
}
