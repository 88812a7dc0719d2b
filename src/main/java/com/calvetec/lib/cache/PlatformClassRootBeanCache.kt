/*
 * A Kotlin object, and so a single instance, that keeps the platform goods categories under a
 * fixed key and parses them back from JSON into a ClassRootBean.
 */
package com.calvetec.lib.cache

import cache.BaseCache
import com.calvetec.lib.network.bean.ClassRootBean
import json.JsonUtil

/**
 * The platform's goods categories as last fetched; the splash clears it at start.
 */
object PlatformClassRootBeanCache : BaseCache<ClassRootBean>() {
    override val key: String
        get() = "app_cache_com.calvetec.lib.cache.PlatformClassRootBeanCache"

    /**
     * Gson fills the fields of ClassRootBean from the stored text.
     */
    override fun json2any(valueJson: String): ClassRootBean =
        JsonUtil.getInstance().fromJson(valueJson, ClassRootBean::class.java)
}
