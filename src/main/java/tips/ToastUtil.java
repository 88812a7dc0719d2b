/*
 * A stateless singleton. show builds a Toast with makeText, optionally moves it to the center, and
 * shows it at once. show$default fills any skipped arguments and then calls show.
 */
package tips;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import app.base3.AppCallbacks;

/**
 * Shows a system Toast; without a context the application context is used. center puts the
 * toast in the middle of the screen, moved down by yOffset pixels.
 */
public final class ToastUtil {

    public static final ToastUtil INSTANCE = new ToastUtil();

    private ToastUtil() {
    }

    public final void show(Context context, CharSequence message, int duration, boolean center, int yOffset) {
        Toast toast = Toast.makeText(context != null ? context : AppCallbacks.getContext(), message, duration);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, yOffset);
        }
        toast.show();
    }

    /**
     * Default-argument form: mask bit 1 leaves context null, 4 duration LENGTH_SHORT, 8 center
     * false, 16 yOffset 0.
     */
    public static void show$default(ToastUtil util, Context context, CharSequence message, int duration, boolean center, int yOffset, int mask, Object marker) {
        // The message is never replaced, so it must always be passed. For example, mask 28
        // (4+8+16) with only a context and a message gives a short toast that is not centered, at
        // offset 0.
        util.show((mask & 1) != 0 ? null : context, message,
                (mask & 4) != 0 ? Toast.LENGTH_SHORT : duration,
                (mask & 8) == 0 && center,
                (mask & 16) != 0 ? 0 : yOffset);
    }
}
