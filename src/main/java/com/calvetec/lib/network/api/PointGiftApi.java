/*
 * Declares the Retrofit suspend calls behind the points and gift feature: signing in, tasks and
 * their submissions, point balance, history and rules, the gift list and its details, gift
 * exchange, coupon-order picture checks, and payment records. Paths fall under /api/eight and
 * /api/nine, and each leading slash makes Retrofit resolve the path from the host root, dropping
 * any path in the base URL. Methods marked FormUrlEncoded post the caller's map as form fields.
 * Retrofit rejects a map holding a null key or value by throwing before the request is sent.
 */
package com.calvetec.lib.network.api;

import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.CheckPicture;
import com.calvetec.lib.network.bean.CommonRequestResult;
import com.calvetec.lib.network.bean.CouponOrderItem;
import com.calvetec.lib.network.bean.GiftGoods;
import com.calvetec.lib.network.bean.GiftGoodsData;
import com.calvetec.lib.network.bean.PaymentRecord;
import com.calvetec.lib.network.bean.PointValue;
import com.calvetec.lib.network.bean.RecordItem;
import com.calvetec.lib.network.bean.RuleBean;
import com.calvetec.lib.network.bean.TaskItem;
import com.calvetec.lib.network.bean.TaskPictureItem;
import com.calvetec.lib.network.bean.WorkResult;
import com.calvetec.lib.network.bean.ZeroBuyApplyResult;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PointGiftApi {

    /**
     * A POST with no fields or FormUrlEncoded, so only the session the client attaches can
     * identify who signs in. signIn, workShare and workTask all decode a WorkResult, so one
     * handler can show the outcome of any of them.
     */
    @POST("/api/eight/score_sign")
    Object signIn(Continuation<? super BaseResponse<WorkResult>> continuation);

    @GET("/api/eight/score_task_list")
    Object getTasks(Continuation<? super BaseResponse<List<TaskItem>>> continuation);

    @GET("/api/eight/score_change_log")
    Object getHistory(Continuation<? super BaseResponse<List<RecordItem>>> continuation);

    @GET("/api/eight/score_info")
    Object getPointValue(Continuation<? super BaseResponse<PointValue>> continuation);

    @GET("/api/eight/score_rule")
    Object getRule(Continuation<? super BaseResponse<RuleBean>> continuation);

    @FormUrlEncoded
    @POST("/api/eight/score_share")
    Object workShare(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<WorkResult>> continuation);

    @FormUrlEncoded
    @POST("/api/eight/xxx")
    Object workTask(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<WorkResult>> continuation);

    /**
     * Reads the shop-level picture items through a GET, and workTaskSubmitShopPicture posts the
     * chosen values back to the matching score_shop_level path.
     */
    @GET("/api/eight/score_get_shop_level")
    Object getShopPicture(Continuation<? super BaseResponse<List<TaskPictureItem>>> continuation);

    @FormUrlEncoded
    @POST("/api/eight/score_shop_level")
    Object workTaskSubmitShopPicture(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<Object>> continuation);

    @GET("/api/eight/score_gift_list")
    Object getGiftGoodsList(Continuation<? super BaseResponse<List<GiftGoodsData>>> continuation);

    @FormUrlEncoded
    @POST("/api/eight/score_gift_info")
    Object getGiftGoodsDetail(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<GiftGoods>> continuation);

    /**
     * The data is typed Object, so callers learn the answer from the response wrapper rather than
     * from a bean.
     */
    @GET("/api/nine/is_allow_score")
    Object isOpen(Continuation<? super BaseResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("/api/nine/score_check_pic")
    Object getUploadPic(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<CheckPicture>> continuation);

    /**
     * This call and getUploadOrderDoneList share the CouponOrderItem type, so the same list code
     * can show either result. Only the path differs, score_one_shop or score_one_shop_confirm.
     */
    @FormUrlEncoded
    @POST("/api/nine/score_one_shop")
    Object getUploadOrderList(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<List<CouponOrderItem>>> continuation);

    @FormUrlEncoded
    @POST("/api/nine/score_one_shop_confirm")
    Object getUploadOrderDoneList(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<List<CouponOrderItem>>> continuation);

    /**
     * Sends the order and picture fields to score_send_and_pay, and decodes only a status with an
     * Object payload.
     */
    @FormUrlEncoded
    @POST("/api/nine/score_send_and_pay")
    Object submitCouponOrderCheckPicture(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<Object>> continuation);

    @GET("/api/eight/jf_china_pay")
    Object getPaymentRecord(Continuation<? super BaseResponse<PaymentRecord>> continuation);

    /**
     * Posts the exchange form and decodes a ZeroBuyApplyResult, not a WorkResult like the task
     * calls.
     */
    @FormUrlEncoded
    @POST("/api/eight/score_change_goods")
    Object exchangeGift(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<ZeroBuyApplyResult>> continuation);

    /**
     * A GET with no parameters, so the clearing applies to whatever account the session belongs
     * to.
     */
    @GET("/api/eight/clear_today_score")
    Object clearTodayScore(Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 新用户第一次打开页面
     */
    @POST("/api/nine/score_new_active")
    Object firstOpenPage(Continuation<? super BaseResponse<CommonRequestResult>> continuation);

    /**
     * 设置：已读确认完成订单
     */
    @FormUrlEncoded
    @POST("/api/nine/score_coupon_read")
    Object readConfirmedOrder(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<Object>> continuation);

}
