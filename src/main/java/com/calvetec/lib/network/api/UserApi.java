/*
 * Declares the Retrofit suspend calls for accounts and contacts: login, registration and its
 * check, a Google token check, the failed-scan count, the contact list and two shop searches. The
 * form calls post the caller's map unchanged, so the map alone decides which fields the server
 * gets. Most paths start with /api, and the leading slash makes them resolve from the host root.
 */
package com.calvetec.lib.network.api;

import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.ContactBean;
import com.calvetec.lib.network.bean.SearchUserBean;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

    @FormUrlEncoded
    @POST("/api/Shop/login")
    Object login(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Unlike the other paths, this one begins /data/api.Shop, and Retrofit uses it exactly as
     * written from the host root.
     */
    @FormUrlEncoded
    @POST("/data/api.Shop/applyShop")
    Object register(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("/api/seven/allow_reg")
    Object checkRegister(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 验证google登入状态
     */
    @FormUrlEncoded
    @POST("/api/nine/google_jwt")
    Object checkGoogle(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<Object>> continuation);

    @GET("/api/nine/scan_failure_count")
    Object getScanCount(Continuation<? super BaseResponse<Integer>> continuation);

    @GET("/api/wlw/imid_contact_list")
    Object getContactList(Continuation<? super BaseResponse<List<ContactBean>>> continuation);

    /**
     * Returns ContactBean items, like getContactList, so phone search results can share the
     * contact list's display code.
     */
    @GET("/api/nine/tel_find_shop")
    Object searchShopByPhone(@Query("tel") String tel, Continuation<? super BaseResponse<List<ContactBean>>> continuation);

    /**
     * keyword is sent as key and country as country_id, and Retrofit drops either one from the URL
     * when it is null.
     */
    @GET("/api/wlw/find_shop")
    Object searchShopByXX(@Query("key") String keyword, @Query("country_id") String country, Continuation<? super BaseResponse<List<SearchUserBean>>> continuation);
}
