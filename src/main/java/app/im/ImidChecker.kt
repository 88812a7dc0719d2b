/*
 * Only null and empty text fail. An id made of spaces passes.
 */
package app.im

import android.text.TextUtils

/**
 * Tells whether a shop carries an IM id that chat can use: any non-empty id passes.
 */
object ImidChecker {
    fun isValid(imid: String?): Boolean = !TextUtils.isEmpty(imid)
}
