/*
 * Reads the first item of the system clipboard as text through the application context. Returns an
 * empty string when there is no clip, the clip has no items, or the item yields no text.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;

import app.base3.AppCallbacks;

public abstract class ClipboardUtil {

    public static CharSequence getClipboardText() {
        ClipboardManager clipboardManager = (ClipboardManager) AppCallbacks.context.getSystemService("clipboard");

        ClipData primaryClip = clipboardManager.getPrimaryClip();

        CharSequence charText = "";

        if (primaryClip != null) {
            if (primaryClip.getItemCount() > 0) {
                // coerceToText also turns URI or intent items into text, so clips that are not
                // plain text still produce a value.
                CharSequence charSequence = primaryClip.getItemAt(0).coerceToText(AppCallbacks.context);

                if (charSequence != null) charText = charSequence;
            }
        }

        return charText;
    }

}
