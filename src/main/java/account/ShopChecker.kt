/*
 * Two unrelated checks. One asks AuthUserCache whether a user id is platform staff. The other
 * accepts a shop id only when its trimmed text parses to a positive long.
 */
package account

import com.calvetec.lib.cache.AuthUserCache

/**
 * Checks on shops and users: whether a user is platform staff, and whether a shop id is a usable
 * (non-empty, positive numeric) id.
 */
object ShopChecker {

    fun isPlatformUser(userId: String?): Boolean {
        if (userId.isNullOrEmpty()) return false
        return AuthUserCache.INSTANCE.isPlatformStaff(userId)
    }

    fun check(shopId: String?): Boolean {
        // Null text, non-numeric text, or a number outside the long range all give null here and
        // so false. Example: " 42 " becomes 42 and passes, while "0" and "-5" fail the next line.
        val id = shopId?.trim()?.toLongOrNull() ?: return false
        return id > 0
    }
}
