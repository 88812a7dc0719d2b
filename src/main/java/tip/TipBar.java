/*
 * A FrameLayout that inflates the snackbar layout into itself at construction and keeps the
 * binding. setMessage returns the bar, so calls can chain into show. show attaches the bar to a
 * parent and schedules its own removal on the bar's queue. Calling show again while the bar is
 * still attached throws, since a view can have only one parent.
 */
package tip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.binding.SnackbarViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Tip bar: a short message (icon and text of the snackbar layout) that is added on top of a
 * parent, such as the activity content, and removed again after a while.
 */
public final class TipBar extends FrameLayout {
    public final SnackbarViewBinding binding;

    public TipBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        binding = SnackbarViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Default-argument form: bit 2 of mask leaves the attribute set at null.
     */
    public TipBar(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        // Only bit 2, the attribute-set argument, is checked.
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public final TipBar setMessage(String message) {
        binding.tv.setText(message);
        return this;
    }

    /**
     * Adds the bar at the top of parent, full width, and removes it after duration milliseconds.
     */
    public final void show(ViewGroup parent, long duration) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The removal runs on the UI thread after duration ms. For example, 2000 takes the bar
        // away two seconds after it was added.
        postDelayed(() -> parent.removeView(this), duration);
    }

    /**
     * Default-argument form of show: bit 2 of mask gives the duration its default, 2 seconds.
     */
    public static void show$default(TipBar tipBar, ViewGroup parent, long duration, int mask, Object marker) {
        // For example, mask 2 with a duration of 0 shows the bar for 2000 ms, while mask 0 keeps
        // the duration passed in.
        if ((mask & 2) != 0) {
            duration = 2000L;
        }
        tipBar.show(parent, duration);
    }
}
