/*
 * Keeps a process-wide list of open activities in push order so callers can finish them later. A
 * class-based search picks the most recent match. The static list is shared by every caller. An
 * activity is only found by class after push has added it, and finish removes it from the list.
 */
package app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityStack {

    public static final ActivityStack INSTANCE = new ActivityStack();

    public static final List activities = new ArrayList();

    public final void finish(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activities.remove(activity);

        // Skips a second finish call for an activity that is already finishing. The removal above
        // happens either way, so an activity that was never pushed still gets finished.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public final void finishActivity(Class clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        // Starting the iterator at size lets previous walk back from the newest entry, so with two
        // instances of the same class the later-pushed one is finished.
        ListIterator iterator = activities.listIterator(activities.size());
        Activity activity = null;

        // Search from the most recently pushed activity backwards
        while (true) {
            if (!iterator.hasPrevious()) {
                break;
            }
            Activity candidate = (Activity) iterator.previous();
            // Only an exact class match counts, so instances of subclasses of clazz are not
            // matched.
            if (Intrinsics.areEqual(candidate.getClass(), clazz)) {
                activity = candidate;
                break;
            }
        }

        if (activity == null) return;

        finish(activity);
    }


    public final void push(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activities.add(activity);
    }

}
