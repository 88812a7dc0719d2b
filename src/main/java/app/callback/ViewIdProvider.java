package app.callback;

import android.view.View;

/**
 * Maps a view to the ID of the list item bound to it.
 */
public interface ViewIdProvider {
    /**
     * Provides an item ID for the given view.
     *
     * @param view The view for which an item ID is required.
     * @return The item ID associated with the view.
     */
    long getItemId(View view);
}
