package app.callback;

import android.content.Context;

/**
 * Returns whether the entry at this position was handled.
 */
public interface ActionHandler {
    /**
     * @return true if the event was handled
     */
    boolean handle(Context context, yb.ListItem entry, ub.ItemHolder holder, int position);
}
