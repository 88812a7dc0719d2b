/*
 * Wraps the operate API user calls on the IO dispatcher, building string parameter maps from the
 * arguments and returning each raw response. Only the platform staff call has a side effect: it
 * caches the staff list.
 */
package app.shop

import com.calvetec.lib.cache.PlatformStaffCache
import com.calvetec.lib.network.api.OperateApi
import xf.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 用户服务层，封装用户相关的业务逻辑
 * 提供用户信息获取、搜索、更新等功能
 */
class UserService {

    private val api by lazy { RetrofitFactory.create(OperateApi::class.java) }

    // 获取平台员工列表，成功时写入缓存
    suspend fun getPlatformStaff() = withContext(Dispatchers.IO) {
        val response=api.getPlatformStaff()
        val data=response.data
        // The cache is written only when the data is non-null and the response reports success. In
        // every case the response is returned unchanged.
        if (data!=null){
            if (response.isSuccess()){
                PlatformStaffCache().setValue(data)
            }
        }
        response
    }

    // 获取用户信息
    suspend fun getUserInfo(authorization: String) = withContext(Dispatchers.IO) {
        api.getUserInfo(authorization)
    }

    // 上报日活
    suspend fun reportDayActivity(token: String?, randStr: String?) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>().apply {
            // A null token or random string is sent as an empty value, so both keys are always
            // present.
            put("token", token.orEmpty())
            put("rand_str", randStr.orEmpty())
        }
        api.reportDayActivity(map)
    }

    // 根据手机号搜索用户
    suspend fun searchUserByPhone(phoneNumber: String, id: String?) = withContext(Dispatchers.IO) {
        val params = mutableMapOf<String, String>("phoneNumber" to phoneNumber).apply {
            // The id key is added only when an id is given.
            id?.let { put("id", it) }
        }
        api.searchUserByPhone(params)
    }

    // 更新用户信息
    suspend fun updateUserInfo(
        shopId: String,
        shopName: String,
        password: String,
        platformStaffId: String?
    ) = withContext(Dispatchers.IO) {
        val params = mutableMapOf<String, String>().apply {
            put("shopId", shopId)
            put("shopName", shopName)
            put("password", password)
            // A null platformStaffId is left out of the map rather than sent as an empty value.
            platformStaffId?.let { put("platformStaffId", it) }
        }
        api.updateUserInfo(params)
    }
}
