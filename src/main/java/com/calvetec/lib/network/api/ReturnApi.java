/*
 * Declares the Retrofit suspend calls for product returns: the return detail and list, product
 * names to search, reasons, the customer or agent lookup, and four confirm steps. The confirm
 * calls post the caller's form map to separate /api/seven paths and decode only a status with an
 * Object payload. They share no state, so it is the server that settles which step a return has
 * reached.
 */
package com.calvetec.lib.network.api;

import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.CauseBean;
import com.calvetec.lib.network.bean.ReturnItem;
import com.calvetec.lib.network.bean.ReturnShopRoot;
import com.calvetec.lib.network.bean.ReturnWrapper;
import com.calvetec.lib.network.bean.SearchReturnGoods;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ReturnApi {

    /**
     * Detail and list use different paths and types: refund_info yields one ReturnWrapper, while
     * refund_list yields a list of ReturnItem built from the same kind of form map.
     */
    @FormUrlEncoded
    @POST("/api/seven/refund_info")
    Object getReturnData(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<ReturnWrapper>> continuation);

    @FormUrlEncoded
    @POST("/api/seven/refund_list")
    Object getReturnListData(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<List<ReturnItem>>> continuation);

    @GET("/api/seven/refund_goods_name")
    Object getGoodsData(Continuation<? super BaseResponse<List<SearchReturnGoods>>> continuation);

    /**
     * The shop, the platform staff and the two money checks each confirm through their own path:
     * refund_check, refund_give_goods, refund_work_pic and refund_check_china_image.
     */
    @FormUrlEncoded
    @POST("/api/seven/refund_check")
    Object confirmReturnByShop(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("/api/seven/refund_give_goods")
    Object confirmReturnByPlatformStaff(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("/api/seven/refund_work_pic")
    Object confirmReturnByChinaMoney(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("/api/seven/refund_check_china_image")
    Object confirmReturnByShopMoney(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Lives under /api/shop rather than /api/seven and takes no arguments, so the server picks the
     * result from the session.
     */
    @GET("/api/shop/get_agent")
    Object getReturnCustomer(
            Continuation<? super BaseResponse<ReturnShopRoot>> continuation
    );

    @GET("/api/seven/refund_reason")
    Object getReturnCause(Continuation<? super BaseResponse<List<CauseBean>>> continuation);

}
