/*
 * reset writes two static fields of MainViewModel. It has to run before anything reads them for
 * the new user, otherwise the previous user's values are read.
 */
package state

import com.calvetec.app.MainViewModel

/**
 * The process-wide values that belong to the signed-in user; reset when another user logs in so
 * they are fetched again for the new account.
 */
object AppState {

    /** Back to the values the app starts with: not a coupon shop, lowest coupon price "0". */
    fun reset() {
        MainViewModel.reportedFlag = false
        MainViewModel.lastId = "0"
    }
}
