/*
 * Read-only properties recomputed from UserHelper on every access, so they follow login and logout
 * with nothing cached. Each string falls back to "" when the user, the shop or the field itself is
 * null.
 */
package google.signin

import com.corelibs.utils.UserHelper
import com.corelibs.utils.UserInfo

/**
 * The logged-in user's shop details as stored by UserHelper; empty while nobody is logged in.
 */
object UserSessionHelper {
    private val shop: UserInfo.ShopBean?
        get() = UserHelper.getrUser()?.shop

    /**
     * Taken from UserHelper directly, not from the shop, so no "" fallback applies here.
     */
    val userId: Int
        get() = UserHelper.getUserId()

    val shopName: String
        get() = shop?.shopName ?: ""

    val phoneNumber: String
        get() = shop?.phoneNumber ?: ""

    val currency: String
        get() = shop?.currency ?: ""

    val shopFrontPhoto: String
        get() = shop?.shopFrontPhoto ?: ""
}
