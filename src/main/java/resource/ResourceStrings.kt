package resource

import app.base3.AppCallbacks

/**
 * The text of a string resource id, read through the application context.
 */
val Int.rStr: String
    get() = AppCallbacks.getContext().getString(this)
