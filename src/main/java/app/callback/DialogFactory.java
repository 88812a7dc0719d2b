package app.callback;

import android.app.Dialog;
import android.content.Context;

/**
 * Factory for creating dialogs.
 */
public interface DialogFactory {
    /**
     * Create a dialog for the given context.
     *
     * @param context context to attach dialog to
     * @return created dialog
     */
    Dialog createDialog(Context context);
}
