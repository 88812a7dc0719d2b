/*
 * Adapts View.OnClickListener to a handler that takes a source id, so one handler can serve many
 * views.
 */
package callback;

import android.view.View;

/**
 * Click listener of the data-binding classes: each instance carries the source id it was built
 * with and hands every click to the binding's handleClick together with that id.
 */
public final class ClickListener implements View.OnClickListener {

    public interface ClickHandler {
        void handleClick(int sourceId, View view);
    }

    private final ClickHandler handler;
    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The id passed on is the one fixed at construction, not the clicked view's own id.
        handler.handleClick(sourceId, view);
    }
}
