/*
 * A banner entry whose page_id selects an action (video playback, image preview or an activity
 * screen), with its parameters read from either of two fields.
 */
package com.calvetec.lib.network.bean

import com.google.gson.annotations.SerializedName

import json.JsonUtil

class ShopBannerBean(
    @SerializedName("goods_id")
    val goodsId:String?,
    val img: String?,
    @SerializedName("page_id")
    val pageId: String?,
    //老接口的拼接字符
    @SerializedName("page_params")
    val pageParam: String?,
    //新接口的参数Map
    @SerializedName("page_param")
    val pageParam2: Map<String,Any>?
) {

    /**
     * Prefers the page_param map; otherwise it parses the page_params JSON string, and gives null
     * when that string is null, empty or not valid JSON.
     */
    val paramMap: Map<String, Any>?
        get() = pageParam2
            //老接口返回的是 字符串
            ?: if (pageParam.isNullOrEmpty()) null //空字符串统一返回null
            else {
                try {
                    JsonUtil.gson().fromJson(pageParam, Map::class.java) as Map<String, Any>
                } catch (e: Exception) {
                    null
                }
            }


    val isVideo: Boolean
        get() = pageId?.contains("EX_PAGE_PLAY_VIDEO") == true

    val isPreviewImg: Boolean
        get() = pageId == "EX_PAGE_PREVIEW_IMG"

    val isShowActivityComing: Boolean
        get() = pageId == "EX_PAGE_ACTIVITY_LYG_CUSTOMER"

}
