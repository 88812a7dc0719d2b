/*
 * Declares Retrofit calls for operator work on shops: checking videos, finding shops by phone,
 * reading and changing a shop's details, listing platform staff and reporting daily activity.
 * Every method ends with a Continuation, so Retrofit runs it as a Kotlin suspend call, and the
 * returned Object is either the decoded BaseResponse or the coroutine suspension marker. The form
 * calls send the caller's map as url-encoded fields, so its keys must be the names the server
 * reads.
 */
package com.calvetec.lib.network.api;

import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.OpUserDetail;
import com.calvetec.lib.network.bean.PlatformStaff;
import com.calvetec.lib.network.bean.SearchUserBean;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OperateApi {
    @FormUrlEncoded
    @POST("/api/seven/check_video")
    Object checkVideo(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("/api/wlw/search_shop_phone")
    Object searchUserByPhone(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<List<SearchUserBean>>> continuation);

    /**
     * Retrofit leaves shopId out of the URL when the argument is null, so the request is still
     * sent, just without the id.
     */
    @GET("/api/wlw/search_shop_info")
    Object getUserInfo(@Query("shopId") String shopId, Continuation<? super BaseResponse<OpUserDetail>> continuation);

    @FormUrlEncoded
    @POST("/api/wlw/change_shop_info")
    Object updateUserInfo(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Takes no parameters and decodes a list of PlatformStaff, unlike the ShopApi call of the same
     * name, which looks up one staff member for one shop.
     */
    @GET("/api/wlw/sales_man")
    Object getPlatformStaff(Continuation<? super BaseResponse<List<PlatformStaff>>> continuation);

    @FormUrlEncoded
    @POST("/api/seven/day_activity")
    Object reportDayActivity(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<Object>> continuation);

}
