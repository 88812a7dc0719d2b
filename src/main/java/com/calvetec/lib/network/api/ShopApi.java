/*
 * Declares the Retrofit suspend calls for a shop account: product and shop search, shop and store
 * info, staff hiring and roles, rebate requests, rewards, follows, sub-shops and message counts.
 * Most calls send named fields or queries, and Retrofit turns int and long arguments into their
 * decimal text and leaves out a null String field or query. Two methods are called getShopInfo,
 * and Java tells them apart by their parameters, one a GET by brandId, the other a form POST to
 * scan_store.
 */
package com.calvetec.lib.network.api;

import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.ApplyRewardResult;
import com.calvetec.lib.network.bean.FollowBean;
import com.calvetec.lib.network.bean.FollowRewardBean;
import com.calvetec.lib.network.bean.PlatformStaff;
import com.calvetec.lib.network.bean.RealStaffRoot;
import com.calvetec.lib.network.bean.RewardStateBean;
import com.calvetec.lib.network.bean.ScanStoreInfoBean;
import com.calvetec.lib.network.bean.SearchRootBean;
import com.calvetec.lib.network.bean.ShopInfoBean;
import com.calvetec.lib.network.bean.ShopMessageBean;
import com.calvetec.lib.network.bean.StaffBeanWrapper;
import com.calvetec.lib.network.bean.StoreInfoBean;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShopApi {

    /**
     * search decodes a map from strings to string lists, while searchShopAndGoods and
     * searchShopAndGoodsLike send the same goods_name field to goods_record_plus and
     * goods_record_plus2 and decode a SearchRootBean.
     */
    @FormUrlEncoded
    @POST("/api/goods/goods_record")
    Object search(@Field("goods_name") String keyword, Continuation<? super BaseResponse<Map<String, List<String>>>> continuation);

    @FormUrlEncoded
    @POST("/api/wlw/goods_record_plus")
    Object searchShopAndGoods(@Field("goods_name") String keyword, Continuation<? super BaseResponse<SearchRootBean>> continuation);

    @FormUrlEncoded
    @POST("/api/wlw/goods_record_plus2")
    Object searchShopAndGoodsLike(@Field("goods_name") String keyword, Continuation<? super BaseResponse<SearchRootBean>> continuation);

    @GET("/api/Shop/shopInfo")
    Object getShopInfo(@Query("brandId") int brandId, Continuation<? super BaseResponse<ShopInfoBean>> continuation);

    @GET("/api/seven/find_salesman")
    Object getPlatformStaff(@Query("shop_id") String shopId, Continuation<? super BaseResponse<PlatformStaff>> continuation);

    /**
     * Both arguments go in the query string as phoneNumber and id, and the StaffBeanWrapper
     * returned is what addStaff needs to post back.
     */
    @GET("/api/shop/Applystaff")
    Object getStaffsByPhone(@Query("phoneNumber") String phone, @Query("id") String shopId, Continuation<? super BaseResponse<StaffBeanWrapper>> continuation);

    /**
     * The field names differ from the Java names: aliasName is sent as alianame. removeStaff uses
     * shop_id where this call uses shopId.
     */
    @FormUrlEncoded
    @POST("/api/shop/Applystaff_submit")
    Object addStaff(@Field("shopId") long shopId, @Field("id") long id, @Field("phoneNumber") String phoneNumber, @Field("alianame") String aliasName, Continuation<? super BaseResponse<Object>> continuation);

    @GET("/api/shop/Applystaff_list")
    Object getStaffs(Continuation<? super BaseResponse<RealStaffRoot>> continuation);

    @FormUrlEncoded
    @POST("/api/shop/Applystaff_manager")
    Object setManager(@Field("id") long id, Continuation<? super BaseResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("/api/shop/Applystaff_manager_cancel")
    Object cancelManager(@Field("id") long id, Continuation<? super BaseResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("/api/shop/Applystaff_cancel")
    Object removeStaff(@Field("shop_id") long shopId, @Field("id") long id, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Several arguments are sent under other names: rebate as price, cost as cost_price, id as
     * goods_id and itemId as number, so the argument order matters more than the field names when
     * calling it.
     */
    @FormUrlEncoded
    @POST("/api/order/apply_rebate")
    Object applyRebate(@Field("customer") String customer, @Field("price") String rebate, @Field("cost_price") String cost, @Field("goods_id") String id, @Field("model") String model,
                       @Field("customer_id") String customerId, @Field("num") String num, @Field("number") String itemId, Continuation<? super BaseResponse<Object>> continuation);


    /**
     * A POST with no parameters and no FormUrlEncoded, so nothing names the store and the server
     * answers for the session's shop.
     */
    @POST("/api/shop/store_info")
    Object getStoreInfo(Continuation<? super BaseResponse<StoreInfoBean>> continuation);

    @GET("/api/seven/shop_message")
    Object getMessageCount(Continuation<? super BaseResponse<ShopMessageBean>> continuation);

    /**
     * uid is an int here but a String in getRewardState, attention and unAttention, so callers
     * convert it before those calls.
     */
    @FormUrlEncoded
    @POST("/api/App/apply_reward")
    Object applyReward(@Field("uid") int uid, @Field("reward_count") int reward, Continuation<? super BaseResponse<ApplyRewardResult>> continuation);

    @FormUrlEncoded
    @POST("/api/App/check_reward")
    Object getRewardState(@Field("uid") String uid, Continuation<? super BaseResponse<RewardStateBean>> continuation);

    /**
     * attention and unAttention send the same uid and to_uid pair to fens_follow and
     * fens_follow_cancel, so undoing a follow needs the same two ids.
     */
    @FormUrlEncoded
    @POST("/api/App/fens_follow")
    Object attention(@Field("uid") String uid, @Field("to_uid") String targetUid, Continuation<? super BaseResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("/api/App/fens_follow_cancel")
    Object unAttention(@Field("uid") String uid, @Field("to_uid") String targetUid, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * The int type is sent as a query and chooses which follow list the FollowBean holds.
     */
    @GET("/api/App/fens_follow_list")
    Object getFollowList(@Query("type") int type, Continuation<? super BaseResponse<FollowBean>> continuation);

    @GET("/api/seven/find_son_shop")
    Object findSonShop(@Query("shop_id") String shopId, Continuation<? super BaseResponse<List<String>>> continuation);


    /**
     * 关注有礼推送语句
     */
    @GET("/api/App/app_fens")
    Object getFollowReward(Continuation<? super BaseResponse<FollowRewardBean>> continuation);


    /**
     * This overload posts a free form map and decodes a ScanStoreInfoBean instead of a
     * ShopInfoBean.
     */
    @FormUrlEncoded
    @POST("/api/Shop/scan_store")
    Object getShopInfo(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<ScanStoreInfoBean>> continuation);

}
