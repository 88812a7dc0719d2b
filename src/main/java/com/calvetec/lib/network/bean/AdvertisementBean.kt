/*
 * Holds one advertisement read from JSON. It keeps page_params as raw JSON text that getParamMap
 * parses into a map on demand, and it counts how many times the ad has been shown.
 */
package com.calvetec.lib.network.bean

import com.google.gson.annotations.SerializedName
import json.JsonUtil
import java.io.Serializable

class AdvertisementBean(
    val banner: String?,
    @SerializedName("page_id") val pageId: String?,
    @SerializedName("page_params") val pageParam: String?,
    @SerializedName("button_text") val buttonText: String?,
) : Serializable {
    var showNumber = 0

    fun getParamMap(): Map<String, Any>? {
        if (pageParam.isNullOrEmpty()) return null
        return try {
            JsonUtil.getInstance()
                .fromJson(pageParam, Map::class.java) as Map<String, Any>
        } catch (e: Exception) {
            // Malformed parameter text yields null, the same as an empty or absent one.
            null
        }
    }

    fun equal(data: AdvertisementBean): Boolean {
        return banner == data.banner
    }

    fun isMaxShowNumber(): Boolean {
        // True from the second showing on, counting from 0.
        return showNumber >= 2
    }
}
