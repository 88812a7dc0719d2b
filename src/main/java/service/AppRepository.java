/*
 * Declares Retrofit endpoints as suspend functions seen from Java. Each method takes a trailing
 * Continuation and returns Object, so a Kotlin caller suspends until the BaseResponse of the given
 * type arrives. GET calls carry their inputs as query parameters. The form-encoded POST calls send
 * every entry of the passed map as its own form field. The three erp calls all decode their reply
 * as a page of MarketListBean rows wrapped in ProductListData.
 */
package service;

import com.calvetec.lib.network.BaseResponse;
import com.corelibs.utils.UserInfo;
import com.taldefen.batteryhappy.base.ProductListData;
import com.taldefen.batteryhappy.bean.MarketListBean;

import kotlin.coroutines.Continuation;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * User, settings and order-record endpoints used by the app data, shop and stock repositories.
 */
public interface AppRepository {

    @GET("/api/user/user_info")
    Object getUserInfo(Continuation<? super BaseResponse<UserInfo>> continuation);

    @GET("/api/user/profile")
    Object getUserProfile(Continuation<? super BaseResponse<com.taldefen.batteryhappy.bean.BatteryInfoBean>> continuation);

    @GET("/api/user/account_info")
    Object getAccountInfo(Continuation<? super BaseResponse<com.corelibs.bean.SpecialQuotesBean>> continuation);

    @GET("/api/app/config")
    Object getAppConfig(Continuation<? super BaseResponse<com.calvetec.app.bean.NotifyShopJoin>> continuation);

    @GET("/api/app/settings")
    Object getSettings(Continuation<? super BaseResponse<com.calvetec.lib.network.bean.ZeroBuyCount>> continuation);

    @GET("/api/app/options")
    Object getOptions(Continuation<? super BaseResponse<com.taldefen.batteryhappy.bean.ReadRebateBean>> continuation);

    /**
     * Each map entry becomes one form field, e.g. {"code": "abc"} is sent as code=abc. A null map
     * makes Retrofit fail the call before anything is sent.
     */
    @FormUrlEncoded
    @POST("/api/app/submit_qr_code")
    Object submitQrCode(@FieldMap Map<String, String> params, Continuation<? super BaseResponse<com.taldefen.batteryhappy.bean.ActivateBatteryBean>> continuation);

    /**
     * id is appended as a query value, e.g. getById(5) requests /api/app/custom_page?id=5. The
     * reply body is left untyped.
     */
    @GET("/api/app/custom_page")
    Object getById(@Query("id") int id, Continuation<? super BaseResponse<Object>> continuation);

    @GET("/api/app/local_data")
    Object fetchData(Continuation<? super BaseResponse<Object>> continuation);

    /**
     * key is URL-encoded by Retrofit as a query value, and a null key leaves the parameter out of
     * the URL.
     */
    @GET("/api/app/local_entry")
    Object fetchEntry(@Query("key") String key, Continuation<? super BaseResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("/api/erp/out_orders")
    Object fetchOrders(@FieldMap Map<String, Object> filter, Continuation<? super BaseResponse<ProductListData<MarketListBean>>> continuation);

    @FormUrlEncoded
    @POST("/api/erp/in_orders")
    Object fetchOrderList(@FieldMap Map<String, Object> filter, Continuation<? super BaseResponse<ProductListData<MarketListBean>>> continuation);

    /**
     * This call posts an update, yet its reply is decoded as the same page type that the two list
     * calls use.
     */
    @FormUrlEncoded
    @POST("/api/erp/update_out_order")
    Object postOrderUpdate(@FieldMap Map<String, Object> filter, Continuation<? super BaseResponse<ProductListData<MarketListBean>>> continuation);
}
