/*
 * Checks a user id against the cached staff list for one role, with the top-level check and the
 * one in Admin both going through hasRole and differing only in the role number.
 */
package o8

import com.calvetec.lib.cache.AuthUserCache

/**
 * The operator accounts among the cached staff users (AuthUserCache), matched by user id: staff
 * role 3 are operators, role 7 (Admin) the administrators.
 */
object OperatorAccounts {

    fun contains(userId: String?): Boolean = hasRole(userId, 3)

    object Admin {
        fun contains(userId: String?): Boolean = hasRole(userId, 7)
    }

    private fun hasRole(userId: String?, role: Int): Boolean {
        // A null or empty id, or no cached list yet, answers false without searching.
        if (userId.isNullOrEmpty()) return false
        val users = AuthUserCache.INSTANCE.value ?: return false
        return users.any { it.id == userId && it.role == role }
    }
}
