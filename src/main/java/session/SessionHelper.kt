/*
 * Closes every activity tracked by ActivityStack in turn. Each entry is cast to
 * android.app.Activity, so any other kind of entry throws ClassCastException.
 */
package session

import app.util.ActivityStack

/**
 * Takes a freshly logged-in session back to the index: every open screen is closed, so the main
 * screen started next is the only one left.
 */
object SessionHelper {

    fun toIndex() {
        // A copy is walked, since finishing removes the activity from the stack.
        ActivityStack.activities.toList().forEach { activity ->
            ActivityStack.INSTANCE.finish(activity as android.app.Activity)
        }
    }
}
