/*
 * Keeps a per-day list of user ids already reported, persisted through BaseCache under a key built
 * from the class name. isReported answers only for the stored day and clears data from an earlier
 * day. reported appends an id and starts a fresh list when nothing is cached or the day has
 * changed.
 */
package com.calvetec.lib.cache

import cache.BaseCache
import com.calvetec.lib.network.bean.DayActivityBean
import json.JsonUtil
import java.util.ArrayList
import java.util.Calendar

/**
 * 按天记录已上报的用户
 */
object DayActivityCache : BaseCache<DayActivityBean>() {
    override val key: String
        get() = "app_cache_" + javaClass.name

    private fun getCurrentDay(): String {
        val calendar = Calendar.getInstance()
        // Year, month plus one and day of month are joined as unpadded decimal text, so
        // single-digit months and days add one character each.
        return "" + calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH) + 1) + calendar.get(
            Calendar.DAY_OF_MONTH
        )
    }

    fun isReported(userId: String): Boolean {
        val value = value ?: return false//未缓存过
        if (userId.isEmpty()) return false//用户id为空
        if (value.day != getCurrentDay()) {//已经不是当天了
            clear()
            return false
        }
        return value.users.any { it == userId }//查询用户是否存在于当天的缓存中
    }

    fun reported(userId: String) {
        var thisValue = value
        if (thisValue == null) {//未缓存过，就重新new一个
            thisValue = DayActivityBean(getCurrentDay(), ArrayList())
        } else if (thisValue.day != getCurrentDay()) {//已经不是当天了，就重置缓存
            thisValue.day = getCurrentDay()
            thisValue.users = ArrayList()
        }
        //存入数据
        (thisValue.users as MutableList<String>).add(userId)
        // Reassigning value hands the edited bean back to BaseCache through its setter.
        value = thisValue
    }

    override fun json2any(valueJson: String): DayActivityBean =
        JsonUtil.getInstance().fromJson(valueJson, DayActivityBean::class.java) as DayActivityBean
}
