/*
 * Declares the Retrofit endpoints for editing a shop's goods and prices, price intervals, offline
 * orders, customer records and order printing. Each is a suspend function whose trailing
 * Continuation fixes the BaseResponse payload type. Every POST here is form-encoded, and the only
 * GET takes no parameters. saveOrder and getPricePcsAr each send a single string field, cart_arr
 * and goods_id_ar, so anything they carry must be encoded into that text by the caller.
 */
package com.calvetec.lib.network.api;

import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.GoodsPriceBean;
import com.calvetec.lib.network.bean.GoodsPriceIntervalBean;
import com.calvetec.lib.network.bean.ProductBean;
import com.calvetec.lib.network.bean.SearchUserBean;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface OfflineApi {
    /**
     * 编辑店铺商品
     */
    @FormUrlEncoded
    @POST("/api/goods/store_price")
    Object saveGoodsPricePlatform(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 获取商店最近离线客户记录
     */
    @GET("/api/wlw/find_shop_customer")
    Object getCustomerRecord(Continuation<? super BaseResponse<List<SearchUserBean>>> continuation);

    /**
     * 离线填地址下单
     */
    @FormUrlEncoded
    @POST("/api/order/entity_cart")
    Object saveOrder(@Field("cart_arr") String cart_arr, Continuation<? super BaseResponse<Object>> continuation);


    /**
     * 获取平台或商店商品列表
     */
    @FormUrlEncoded
    @POST("/api/seven/my_store_goods_list2")
    Object getGoods(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<List<ProductBean>>> continuation);

    /**
     *（卡券商店）获取平台或商店商品列表
     */
    @FormUrlEncoded
    @POST("/api/seven/my_store_goods_list2_coupon")
    Object getGoodsCoupon(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<List<ProductBean>>> continuation);

    /**
     * 获取商品与价格
     */
    @FormUrlEncoded
    @POST("/api/eight/page_goods_price")
    Object getGoodsPrice(@Field("goods_id") String goods_id, Continuation<? super BaseResponse<GoodsPriceBean>> continuation);

    /**
     * 保存商品
     */
    @FormUrlEncoded
    @POST("/api/goods/add_product")
    Object saveGoodsPrice(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 删除商品
     */
    @FormUrlEncoded
    @POST("/api/goods/delete_product")
    Object deleteGoods(@Field("goods_id") String goods_id, Continuation<? super BaseResponse<List<Object>>> continuation);

    /**
     * 获取价格区间
     */
    @FormUrlEncoded
    @POST("/api/seven/get_price_pcs")
    Object getPricePcs(@Field("goods_id") String goods_id, @Field("shop_id") String shop_id, Continuation<? super BaseResponse<GoodsPriceIntervalBean>> continuation);

    /**
     * 获取所有价格区间
     */
    @FormUrlEncoded
    @POST("/api/seven/get_price_pcs_ar")
    Object getPricePcsAr(@Field("goods_id_ar") String goods_id_ar, @Field("shop_id") String shop_id, Continuation<? super BaseResponse<List<GoodsPriceIntervalBean>>> continuation);

    /**
     * 保存价格区间
     */
    @FormUrlEncoded
    @POST("/api/seven/save_price_pcs")
    Object savePricePcs(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);


    /**
     * 获取特价商品
     */
    @FormUrlEncoded
    @POST("/api/wlw/find_special_price")
    Object getSpecialPrice(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<List<ProductBean>>> continuation);



    /**
     * 在线 商店改价
     */
    @FormUrlEncoded
    @POST("/api/seven/online_change_shop")
    Object onlineChangeShop(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Map<String, String>>> continuation);

    /**
     * 在线购物打印
     */
    @FormUrlEncoded
    @POST("/api/order/print_order_info")
    Object printOrderInfoOnline(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Map<String, String>>> continuation);

    /**
     * 设置/取消打印
     */
    @FormUrlEncoded
    @POST("/api/seven/is_order_print")
    Object print(@Field("order_number") String order_number, @Field("is_status") String is_status, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 卡券 打印接口
     */
    @FormUrlEncoded
    @POST("/api/seven/print_order_info_plus_coupon")
    Object printOrderInfoNativeCacheCoupon(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Map<String, String>>> continuation);


    /**
     * 打印接口 发送当前店铺购物的产品数据。
     */
    @FormUrlEncoded
    @POST("/api/eight/print_order_info_plus")
    Object printOrderInfoNativeCache(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Map<String, String>>> continuation);


}
