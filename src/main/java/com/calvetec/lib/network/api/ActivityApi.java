/*
 * Declares the Retrofit endpoints for banners, coupon exchange and coupon order handling, and the
 * daily order reads, each as a Kotlin suspend function. From Java each appears as a method
 * returning Object with a trailing Continuation whose type argument names the BaseResponse
 * payload, so callers invoke them from a coroutine and then check isSuccess or use successBlock.
 * GET methods pass values as URL query parameters through @Query or @QueryMap, while every POST is
 * form-encoded through @Field or @FieldMap. No state is kept here; Retrofit generates the
 * implementation from these annotations.
 */
package com.calvetec.lib.network.api;

import com.calvetec.lib.cache.CouponBean;
import com.calvetec.lib.cache.CouponData;
import com.calvetec.lib.cache.CouponShopBean;
import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.AdvertisementBean;
import com.calvetec.lib.network.bean.CheckPicture;
import com.calvetec.lib.network.bean.CouponOrderDone;
import com.calvetec.lib.network.bean.CouponOrderItem;
import com.calvetec.lib.network.bean.CouponShopItem;
import com.calvetec.lib.network.bean.ShopAdvertisementBean;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ActivityApi {

    /**
     * 今日活动
     */
    @GET("/api/eight/play_now")
    Object getActivityCode(Continuation<? super BaseResponse<Integer>> continuation);

    /**
     * 获取广告
     */
    @GET("/api/seven/my_banner")
    Object getAdvertisement(@Query("app_code") String app_code, Continuation<? super BaseResponse<AdvertisementBean>> continuation);

    /**
     * 获取广告(引导页显示的广告)
     */
    @GET("/api/seven/my_banner2")
    Object getAdvertisementForGuide(@Query("app_code") String app_code, Continuation<? super BaseResponse<AdvertisementBean>> continuation);

    /**
     * 获取广告列表
     */
    @GET("/api/seven/my_banner_list")
    Object getAdvertisementList(@Query("app_code") String app_code, Continuation<? super BaseResponse<List<AdvertisementBean>>> continuation);

    /**
     * 查询优惠券商品 所属优惠券商家信息
     */
    @GET("/api/seven/coupon_shop_one")
    Object getAdvertisementByShop(@Query("shop_id") String shopId, Continuation<? super BaseResponse<ShopAdvertisementBean>> continuation);



    /**
     * 扫码领取卡券 获取卡券详细信息
     */
    @FormUrlEncoded
    @POST("/api/seven/coupon_qr_info")
    Object getCouponInfo(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<CouponBean>> continuation);


    /**
     * 提交兑换卡券
     */
    @FormUrlEncoded
    @POST("/api/seven/shop_get_coupon")
    Object applyAllCoupon(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);


    /**
     * 更新商店卡券状态（卡券已读）
     */
    @FormUrlEncoded
    @POST("/api/seven/coupon_read")
    Object readCouponOrder(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 获取我的卡券列表
     */
    @GET("/api/seven/coupon_box_list")
    Object getCoupon(@QueryMap Map<String, String> map, Continuation<? super BaseResponse<CouponData>> continuation);


    /**
     * 获取商店卡券列表
     */
    @GET("/api/seven/coupon_shop")
    Object getCouponShop(@QueryMap Map<String, String> map, Continuation<? super BaseResponse<List<CouponShopBean>>> continuation);


    /**
     * 询价(卡券商品)
     */
    @FormUrlEncoded
    @POST("/api/seven/ask_lowest_price")
    Object getCouponLowestPrice(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<String>> continuation);



    /**
     * 今日订单（店铺生意员）未读取订单数量
     */
    @FormUrlEncoded
    @POST("/api/seven/wait_do_number")
    Object waitDoNumber(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Integer>> continuation);



    /**
     * 今日订单（店铺生意员）修改订单时间
     */
    @FormUrlEncoded
    @POST("/api/seven/read_finish")
    Object readFinish(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);


    /**
     * 今日订单（店铺生意员）检查阅读时间是否过期
     */
    @FormUrlEncoded
    @POST("/api/seven/is_read_finish")
    Object isReadFinish(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Integer>> continuation);


    /**
     * 今日订单（店铺生意员）修改订单信息
     * 同步提交  购物车数据。
     */
    @FormUrlEncoded
    @POST("/api/seven/pull_order_plus")
    Object submitCartData(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);



    /**
     * 提交卡券订单核对图片
     */
    @FormUrlEncoded
    @POST("/api/seven/send_and_pay")
    Object submitCouponOrderCheckPicture(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);



    /**
     * 判断当前国家是否开启了卡券功能
     */
    @FormUrlEncoded
    @POST("/api/seven/country_is_open_coupon")
    Object isCountryOpenCoupon(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<String>> continuation);


    /**
     * 判断当前店铺是否是 Coupon shops 商店。
     */
    @FormUrlEncoded
    @POST("/api/seven/is_coupon_shop")
    Object isCouponShop(@Field("shop_id") String shop_id, Continuation<? super BaseResponse<String>> continuation);


    /**
     * 是否已领取卡券
     */
    @FormUrlEncoded
    @POST("/api/seven/is_get_coupon")
    Object isGetCoupon(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<String>> continuation);


    /**
     * 是否允许改价
     */
    @FormUrlEncoded
    @POST("/api/seven/is_coupon_shop")
    Object isEnableModifyPrice(@Field("shop_id") String shop_id, Continuation<? super BaseResponse<String>> continuation);



    /**
     * 中国卡券接单 检查图片
     */
    @FormUrlEncoded
    @POST("/api/seven/china_check_pic")
    Object chinaCheckPic(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<CheckPicture>> continuation);



    /**
     * 中国卡券接单
     */
    @FormUrlEncoded
    @POST("/api/seven/china_accept")
    Object chinaAccept(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);


    /**
     * 中国卡券拒绝接单
     */
    @FormUrlEncoded
    @POST("/api/seven/china_refuse")
    Object chinaRefuse(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);


    /**
     * 中国卡券上传完成图片
     */
    @FormUrlEncoded
    @POST("/api/seven/china_upload_done_pic")
    Object chinaUploadDonePic(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);


    /**
     * 中国卡券 发单列表
     */
    @FormUrlEncoded
    @POST("/api/seven/china_shop_list")
    Object chinaShopList(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<List<CouponShopItem>>> continuation);


    /**
     * 中国卡券查看接单列表
     */
    @FormUrlEncoded
    @POST("/api/seven/china_one_shop_list")
    Object getChinaOneShopList(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<List<CouponOrderItem>>> continuation);


    /**
     * 中国卡券接单商查看发单商传来的商品拍照图片
     */
    @FormUrlEncoded
    @POST("/api/seven/china_one_shop_list_confirm")
    Object chinaOneShopListConfirm(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<CouponOrderDone>> continuation);


    /**
     * 发单商查看接单商传来的已完成商品拍照图片
     */
    @FormUrlEncoded
    @POST("/api/seven/store_one_shop_list_confirm")
    Object storeOneShopListConfirm(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<CouponOrderDone>> continuation);

    /**
     * 卡券发单商查看接单列表
     */
    @FormUrlEncoded
    @POST("/api/seven/store_one_shop_list")
    Object storeOneShopList(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<List<CouponOrderItem>>> continuation);



}
