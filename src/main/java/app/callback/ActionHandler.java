package app.callback;

import android.content.Context;

/**
 * Returns whether the entry at this position was handled.
 */
public interface ActionHandler {
    /**
     * @return true if the event was handled
     */
    boolean handle(Context context, com.luck.picture.lib.entity.LocalMedia entry, com.luck.picture.lib.config.SelectorConfig holder, int position);
}
