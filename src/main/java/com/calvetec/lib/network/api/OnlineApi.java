/*
 * Declares the Retrofit endpoints for online shopping: cart changes and submission, goods lists
 * and details, shop headers, cart and fan counts, and order forwarding. Each is a suspend function
 * with a trailing Continuation that fixes the BaseResponse payload type. Every POST except
 * getOnlineCart is form-encoded with a @FieldMap, while lookups by shop or goods id are GETs with
 * @Query parameters. Two GETs, findChangeMan and getShopSend, take no parameters and both return a
 * list of SearchUserBean.
 */
package com.calvetec.lib.network.api;

import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.GoodsBean;
import com.calvetec.lib.network.bean.GoodsDetailBean;
import com.calvetec.lib.network.bean.GoodsSendBean;
import com.calvetec.lib.network.bean.SearchUserBean;
import com.calvetec.lib.network.bean.ServerOnlineCartBean;
import com.calvetec.lib.network.bean.StoreHomeBean;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OnlineApi {

    /**
     * 获取改价人员
     */
    @GET("/api/seven/find_change_man")
    Object findChangeMan(Continuation<? super BaseResponse<List<SearchUserBean>>> continuation);

    /**
     * 添加购物车
     */
    @FormUrlEncoded
    @POST("/api/goods/add_cart")
    Object addCart(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 订单转发
     */
    @FormUrlEncoded
    @POST("/api/seven/forward_order")
    Object forwardOrder(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 获取店铺购物车数量
     */
    @GET("/api/seven/find_cart_num")
    Object getCartCount(@Query("shop_id") String shopId, Continuation<? super BaseResponse<Integer>> continuation);

    /**
     * 获取粉丝数量
     */
    @GET("/api/seven/find_fans")
    Object getFansCount(@Query("shop_id") String shopId, Continuation<? super BaseResponse<Integer>> continuation);

    /**
     * 获取商品详情
     */
    @GET("/api/seven/goods_detail")
    Object getGoodsDetail(@Query("id") String id, @Query("store_hold_id") String storeHoldId, Continuation<? super BaseResponse<GoodsDetailBean>> continuation);

    /**
     * 获取商品详情list
     */
    @GET("/api/seven/goods_detail_list")
    Object getGoodsDetailList(@Query("id") String id, Continuation<? super BaseResponse<List<GoodsBean>>> continuation);

    /**
     * 获取商品所有详情
     */
    @GET("/api/seven/goods_detail_plus")
    Object getGoodsModels(@Query("id") String id, @Query("store_hold_id") String storeHoldId, Continuation<? super BaseResponse<List<GoodsDetailBean.Model>>> continuation);

    /**
     * 获取商品所有详情
     */
    @GET("/api/seven/goods_detail_plus2")
    Object getGoodsModels2(@Query("id") String id, @Query("store_hold_id") String storeHoldId, Continuation<? super BaseResponse<List<GoodsDetailBean.Model>>> continuation);

    /**
     * 获取IM发送的商品数据
     */
    @FormUrlEncoded
    @POST("/api/eight/im_goods")
    Object getGoodsSendData(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<GoodsSendBean>> continuation);


    /**
     * 查询购物车
     */
    @POST("/api/goods/view_cart")
    Object getOnlineCart(Continuation<? super BaseResponse<ServerOnlineCartBean>> continuation);

    /**
     * 获取公共商品列表
     */
    @FormUrlEncoded
    @POST("/api/seven/goods_list")
    Object getPublicGoods(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<List<GoodsBean>>> continuation);

    /**
     * 根据商店Id获取商品
     */
    @GET("/api/seven/my_store_goods_list")
    Object getShopGoods(@Query("shop_id") String shopId, Continuation<? super BaseResponse<List<GoodsBean>>> continuation);

    /**
     * 获取商店发单人
     */
    @GET("/api/nine/who_order")
    Object getShopSend(Continuation<? super BaseResponse<List<SearchUserBean>>> continuation);

    /**
     * 获取商店页头部信息
     */
    @GET("/api/seven/my_store_goods_head")
    Object getStoreHomeHead(@Query("shop_id") String shopId, Continuation<? super BaseResponse<StoreHomeBean>> continuation);

    /**
     * 移除购物车Item
     */
    @FormUrlEncoded
    @POST("/api/goods/delete_cart")
    Object removeOnlineCartModel(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 修改Online商品数量  购物车用
     */
    @FormUrlEncoded
    @POST("/api/goods/cart_define_num")
    Object changeOnlineCartModelNum(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 修改Online商品数量2
     */
    @FormUrlEncoded
    @POST("/api/goods/cart_dec_num")
    Object changeOnlineCartModel(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 提交购物车
     */
    @FormUrlEncoded
    @POST("/api/goods/pull_order")
    Object submitOnlineOrder(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);


}
