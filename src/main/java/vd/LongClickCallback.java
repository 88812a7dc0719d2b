/*
 * Routes each long click of a view to one shared handler, together with the source id fixed at
 * construction, so one handler can serve many views and tell them apart by that id.
 */
package vd;

import android.view.View;

/**
 * Long-click listener of the data-binding classes: each instance carries the source id it was
 * built with and hands every long click to the binding's callback together with that id; the
 * callback's result tells whether the long click was consumed.
 */
public final class LongClickCallback implements View.OnLongClickListener {

    public interface LongClickHandler {
        boolean _internalCallbackOnLongClick(int sourceId, View view);
    }

    private final LongClickHandler handler;
    private final int sourceId;

    public LongClickCallback(LongClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View view) {
        return handler._internalCallbackOnLongClick(sourceId, view);
    }
}
