/*
 * Static helpers that set a count badge's text and visibility from one int, so the two always
 * change together.
 */
package extensions;

import android.view.View;
import android.widget.TextView;

/**
 * Count badges: the count is shown up to 99 and as "99+" above that, and the badge is visible
 * only for a count above 0.
 */
public final class BadgeUtil {

    private BadgeUtil() {
    }

    public static void updateBadge(TextView badge, int count) {
        // A null view is ignored, so callers may pass a badge their layout does not have.
        if (badge == null) {
            return;
        }
        // Examples: 7 shows "7" and 150 shows "99+"; 0 or -2 still get their text but are hidden
        // below.
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Same effect as updateBadge, under a second name.
     */
    public static void a(TextView badge, int count) {
        updateBadge(badge, count);
    }
}
