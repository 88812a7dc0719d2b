/*
 * Packs the user id, app id, current time in seconds and validity into a JSON object, then
 * Base64-encodes its UTF-8 text on one line.
 */
package app.im

import android.util.Base64
import org.json.JSONObject

/**
 * Builds the UserSig a tourist logs in to chat with: the user id, the SDKAppID, the time and a
 * validity of 180 days, as Base64 JSON. This build has no signing key, so the ticket is unsigned.
 */
object SigGenerator {

    private const val SDK_APP_ID = 0

    /**
     * 180 days in seconds: 180 × 86400 = 15,552,000.
     */
    private const val EXPIRE_SECONDS = 180L * 24 * 60 * 60

    fun generate(userId: String?): String {
        val ticket = JSONObject()
            .put("identifier", userId ?: "")
            .put("sdkappid", SDK_APP_ID)
            .put("time", System.currentTimeMillis() / 1000)
            .put("expire", EXPIRE_SECONDS)
        return Base64.encodeToString(ticket.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }
}
