/*
 * Declares Retrofit endpoints as Kotlin suspend functions seen from Java. The trailing
 * Continuation makes Retrofit run the request off the caller and resume it with the parsed
 * BaseResponse, while the Object return holds either that response or the coroutine suspension
 * marker. Methods marked @FormUrlEncoded send their map as form fields. The other POSTs carry no
 * parameters, and getCoupon sends its map as query parameters on a GET. The type argument of each
 * BaseResponse decides how the reply's data is parsed, from a bare Integer to lists of beans. The
 * interface keeps no state, so any call order comes from its callers.
 */
package com.calvetec.lib.network.api;

import com.calvetec.lib.cache.CouponBean;
import com.calvetec.lib.cache.CouponData;
import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.CheckPicture;
import com.calvetec.lib.network.bean.CouponOrderItem;
import com.calvetec.lib.network.bean.CouponShopItem;
import com.calvetec.lib.network.bean.ServerOnlineCartBean;
import com.calvetec.lib.network.bean.ZeroBuyApplyResult;
import com.calvetec.lib.network.bean.ZeroBuyBean;
import com.calvetec.lib.network.bean.ZeroBuyGuideCustomer;
import com.calvetec.lib.network.bean.ZeroBuyGuideShop;
import com.calvetec.lib.network.bean.ZeroBuyOrderStatusBean;
import com.calvetec.lib.network.bean.ZeroBuyOverBean;
import com.calvetec.lib.network.bean.ZeroBuyWaitCount;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ZeroBuyApi {

    // 获取互动介绍页面-消费者（限时零元购）
    @POST("/api/eight/lyg_buy_hot")
    Object getLygGuideCustomer(Continuation<? super BaseResponse<ZeroBuyGuideCustomer>> continuation);

    // 获取互动介绍页面-商家（商家零元购）
    @POST("/api/eight/lyg_content")
    Object getLygGuideShop(Continuation<? super BaseResponse<ZeroBuyGuideShop>> continuation);

    // 获取互动介绍页面和申请状态
    @POST("/api/eight/lyg_content_all")
    Object getLygGuideShopAndApplyStatus(Continuation<? super BaseResponse<ZeroBuyGuideShop>> continuation);

    // 获取报名申请状态-商家（商家零元购）
    @POST(" /api/eight/lyg_apply_type")
    Object getApplyShopStatus(Continuation<? super BaseResponse<Integer>> continuation);

    // 商家申请注册-商家（商家零元购）
    @POST("/api/eight/lyg_apply_reg")
    Object applyShop(Continuation<? super BaseResponse<ZeroBuyApplyResult>> continuation);

    // 获取活动入口按钮状态-（限时零元购）
    @POST("/api/eight/play_now_plus")
    Object getLygActivityStatus(Continuation<? super BaseResponse<Integer>> continuation);

    // 获取活动入口按钮状态-（商家零元购按钮）
    @FormUrlEncoded
    @POST("/api/eight/lyg_sell_or_buy")
    Object getActivityStatus(@FieldMap Map<String, String> param, Continuation<? super BaseResponse<Integer>> continuation);

    // 结束申报后显示确定按钮-（限时零元购）
    @POST("/api/eight/lyg_show_button")
    Object getShowOverOrderButton(Continuation<? super BaseResponse<Integer>> continuation);

    // 获取限时零元购商品信息
    @POST("/api/eight/lyg_gift_list")
    Object getFreeGoods(Continuation<? super BaseResponse<List<ZeroBuyBean>>> continuation);

    // 获取限时零元购商品信息-（商家零元购）
    @POST("/api/eight/lyg_gift_list_plus")
    Object getFreeGoodsForShop(Continuation<? super BaseResponse<List<ZeroBuyBean>>> continuation);

    // 提交商品选择-（商家零元购）
    @FormUrlEncoded
    @POST("/api/eight/lyg_choose_gift")
    Object submitFreeGoods(@FieldMap Map<String, String> param, Continuation<? super BaseResponse<Object>> continuation);

    // 显示还有多少单没有申报了-（商家零元购）
    @POST("/api/eight/lyg_wait_num")
    Object getWaitCountAll(Continuation<? super BaseResponse<Integer>> continuation);

    // 显示还有多少没有封账了-（限时零元购和（商家零元购））
    @POST("/api/eight/lyg_num")
    Object getWaitCount(Continuation<? super BaseResponse<ZeroBuyWaitCount>> continuation);

    // 显示还有多少没有开始申报了，等待审核-（限时零元购）
    @POST("/api/eight/lyg_wait_apply_num")
    Object getWaitApplyCouponCount(Continuation<? super BaseResponse<Integer>> continuation);

    // 判断是否有申报单，能否封帐提交了-（商家零元购）
    @FormUrlEncoded
    @POST("/api/eight/lyg_is_have")
    Object getHaveOrder(@FieldMap Map<String, String> param, Continuation<? super BaseResponse<Integer>> continuation);

    // 检查图片是否已经上传-（限时零元购）
    @FormUrlEncoded
    @POST("/api/eight/lyg_check_pic")
    Object getUploadPic(@FieldMap Map<String, String> param, Continuation<? super BaseResponse<CheckPicture>> continuation);

    // 图片封帐提交-（限时零元购）
    @FormUrlEncoded
    @POST("/api/eight/lyg_check_shop")
    Object submitOverPicture(@FieldMap Map<String, String> param, Continuation<? super BaseResponse<Object>> continuation);

    // 获取定时刷新数据
    @FormUrlEncoded
    @POST("/api/eight/lyg_get_check")
    Object getOverStatus(@FieldMap Map<String, String> param, Continuation<? super BaseResponse<ZeroBuyOverBean>> continuation);

    // 获取店铺已售的赠品列表-（限时零元购）
    @FormUrlEncoded
    @POST("/api/eight/lyg_sell_gift_list")
    Object getSellFreeGoodsList(@FieldMap Map<String, String> param, Continuation<? super BaseResponse<List<ZeroBuyBean.Goods>>> continuation);

    // 获取封帐审核状态-（商家零元购）
    @FormUrlEncoded
    @POST("/api/eight/lyg_check_order_status")
    Object getOrderCheckStatus(@FieldMap Map<String, String> param, Continuation<? super BaseResponse<ZeroBuyOrderStatusBean>> continuation);

    // 上传封帐凭证图片-（商家零元购）
    @FormUrlEncoded
    @POST("/api/eight/lyg_send_and_pay")
    Object submitCouponOrderCheckPicture(@FieldMap Map<String, String> param, Continuation<? super BaseResponse<Object>> continuation);

    // 确认订单列表-（商家零元购）
    @FormUrlEncoded
    @POST("/api/eight/lyg_store_one_shop")
    Object getUploadOrderList(@FieldMap Map<String, String> param, Continuation<? super BaseResponse<List<CouponOrderItem>>> continuation);

    // 已经完成的-（商家零元购）
    @FormUrlEncoded
    @POST("/api/eight/lyg_store_one_shop_confirm")
    Object getUploadOrderDoneList(@FieldMap Map<String, String> param, Continuation<? super BaseResponse<List<CouponOrderItem>>> continuation);

    // 零元购读取确认单-（商家零元购）
    @FormUrlEncoded
    @POST("/api/eight/lyg_coupon_read")
    Object readConfirmedOrder(@FieldMap Map<String, String> param, Continuation<? super BaseResponse<Object>> continuation);

    // 获取在线购物车
    @POST("/api/eight/lyg_view_cart")
    Object getOnlineCart(Continuation<? super BaseResponse<ServerOnlineCartBean>> continuation);

    /**
     * Posts params as form fields and types the reply data as Object, so no bean is built from it.
     * The outcome has to be judged from the BaseResponse wrapper, as with the other calls here
     * that return BaseResponse<Object>.
     */
    @FormUrlEncoded
    @POST("/api/eight/lyg_shop_get_coupon")
    Object applyAllCoupon(@FieldMap Map<String, String> params, Continuation<? super BaseResponse<Object>> continuation);

    // 获取优惠券盒子列表
    @GET("/api/eight/lyg_coupon_box_list")
    Object getCoupon(@QueryMap Map<String, String> params, Continuation<? super BaseResponse<CouponData>> continuation);

    // 确认要核销的优惠券
    @FormUrlEncoded
    @POST("/api/eight/lyg_coupon_qr_info")
    Object getCouponInfo(@FieldMap Map<String, String> params, Continuation<? super BaseResponse<CouponBean>> continuation);

    // 今日确认优惠券审核列表
    @FormUrlEncoded
    @POST("/api/eight/lyg_china_shop_list")
    Object checkShopList(@FieldMap Map<String, String> params, Continuation<? super BaseResponse<List<CouponShopItem>>> continuation);

    // 已上传定单和支持的列表
    @FormUrlEncoded
    @POST("/api/eight/lyg_china_one_shop")
    Object getCheckOrderList(@FieldMap Map<String, String> params, Continuation<? super BaseResponse<List<CouponOrderItem>>> continuation);

    // 已上传审核订单
    @FormUrlEncoded
    @POST("/api/eight/lyg_china_one_shop_confirm")
    Object getCheckOrderDoneList(@FieldMap Map<String, String> params, Continuation<? super BaseResponse<List<CouponOrderItem>>> continuation);

    // 定单接受
    @FormUrlEncoded
    @POST("/api/eight/lyg_china_accept")
    Object chinaAccept(@FieldMap Map<String, String> params, Continuation<? super BaseResponse<Object>> continuation);

    // 定单拒绝
    @FormUrlEncoded
    @POST("/api/eight/lyg_china_refuse")
    Object chinaRefuse(@FieldMap Map<String, String> params, Continuation<? super BaseResponse<Object>> continuation);

    // 上传审核信息
    @FormUrlEncoded
    @POST("/api/eight/lyg_china_check_pic")
    Object checkPic(@FieldMap Map<String, String> params, Continuation<? super BaseResponse<ZeroBuyOrderStatusBean>> continuation);


}
