/*
 * Declares app-wide Retrofit endpoints covering home content, country list, SMS sending, file
 * upload, push and IM tokens, exchange rate, version and category data. Each is a suspend
 * function, seen from Java as an Object return with a trailing Continuation that fixes the
 * BaseResponse payload type. GET calls use query parameters, most POST calls are form-encoded, and
 * uploadFile sends a multipart body. getGoogleLocationKey is the one POST with no parameters, so
 * Retrofit sends it with an empty body.
 */
package com.calvetec.lib.network.api;

import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.AuthUserBean;
import com.calvetec.lib.network.bean.ClassRootBean;
import com.calvetec.lib.network.bean.CommonRequestResult;
import com.calvetec.lib.network.bean.HomeBanner;
import com.calvetec.lib.network.bean.HomeMenuBean;
import com.calvetec.lib.network.bean.OrderDetailBean;
import com.calvetec.lib.network.bean.PhoneAreaBean;
import com.calvetec.lib.network.bean.QuickMessageBean;
import com.calvetec.lib.network.bean.RewardQRCodeBean;
import com.calvetec.lib.network.bean.UploadBean;
import com.calvetec.lib.network.bean.UserSigBean;
import com.calvetec.lib.network.bean.VersionBean;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AppApi {

    /**
     * 首页轮播
     */
    @GET("/api/wlw/banner")
    Object getHomeBanner(Continuation<? super BaseResponse<HomeBanner>> continuation);

    /**
     * 获取国家列表
     */
    @GET("/data/api.Country/getPhoneArea")
    Object getPhoneArea(Continuation<? super BaseResponse<List<PhoneAreaBean>>> continuation);

    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST("/api/unisens/send")
    Object sendSms(@Field("id") String phoneArea, @Field("phone") String phoneArea2, @Field("phoneNumber") String mobile, Continuation<? super BaseResponse<Object>> continuation);



    /**
     * Sends the same id, phone and phoneNumber form fields as sendSms but to a different path. A
     * null argument leaves its field out of the body instead of sending it as text.
     */
    @FormUrlEncoded
    @POST("/api/nine/send_sms")
    Object sendSms2(@Field("id") String id, @Field("phone") String id2, @Field("phoneNumber") String mobile, Continuation<? super BaseResponse<Object>> continuation);


    /**
     * 上传文件
     */
    @Multipart
    @POST("/data/api.Upload/file")
    Object uploadFile(
            @Part MultipartBody.Part part,
            Continuation<? super BaseResponse<UploadBean>> continuation
    );

    /**
     * 获取首页菜单
     */
    @GET("/api/App/app_category")
    Object getHomeMenu(@Query("pos") int pos, Continuation<? super BaseResponse<HomeMenuBean>> continuation);






    /**
     * 上报极光推送注册ID
     */
    @FormUrlEncoded
    @POST("/api/wlw/set_jg_token")
    Object reportJiGuangRegId(@Field("jg_token") String jg_token, Continuation<? super BaseResponse<Object>> continuation);


    /**
     * 获取奖励二维码
     */
    @FormUrlEncoded
    @POST("/api/wlw/coupon_change")
    Object postRewardCode(@Field("imid") String imId, @Field("coupon_num") int num, Continuation<? super BaseResponse<List<RewardQRCodeBean>>> continuation);


    /**
     * 获取剩余奖励二维码数量
     */
    @GET("/api/wlw/coupon_num")
    Object getRewardLastCodeCount(Continuation<? super BaseResponse<String>> continuation);


    /**
     * 获取im  app秘钥
     */
    @GET("/xxx/xxx")
    Object getImSecretKey(Continuation<? super BaseResponse<String>> continuation);


    /**
     * 获取IM用户签名
     */
    @GET("/api/Teim/getsig")
    Object getImUserSig(@Query("userid") String shopId, Continuation<? super BaseResponse<UserSigBean>> continuation);


    /**
     * 上报AppInstall
     */
    @FormUrlEncoded
    @POST("/api/AppInstall/commitInstall")
    Object reportInstall(@Field("phoneBrand") String phoneBrand, @Field("phoneModel") String phoneModel, @Field("phoneIMSI") String phoneIMSI, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 上报C2C商店应用查询信息
     */
    @FormUrlEncoded
    @POST("/api/wlw/tx_keys")
    Object reportC2CAppService(@Field("imid") String imid, @Field("from_imid") String from_imid, @Field("info") String info, Continuation<? super BaseResponse<Object>> continuation);


    /**
     * 上报fcm
     */
    @FormUrlEncoded
    @POST("/api/wlw/set_fcm_token")
    Object reportFCM(@Field("fcm_token") String fcm_token, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 是否可以下单
     */
    @FormUrlEncoded
    @POST("/api/nine/check_capital")
    Object isDeliveryScope(@Field("latitude") String latitude, @Field("longitude") String longitude, Continuation<? super BaseResponse<CommonRequestResult>> continuation);

    /**
     * 获取货币汇率
     */
    @GET("/api/wlw/get_rate")
    Object getExchangeRate(Continuation<? super BaseResponse<String>> continuation);

    /**
     * 设置货币汇率
     */
    @FormUrlEncoded
    @POST("/api/wlw/set_rate")
    Object setExchangeRate(@Field("rate") String rate,  Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 根据IMID获取商店UserId
     */
    @FormUrlEncoded
    @POST("/api/wlw/imid_shop_id")
    Object getUserIdByImid(@Field("imid") String imid,  Continuation<? super BaseResponse<String>> continuation);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("/api/eight/order_detail")
    Object getOrderDetail(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<OrderDetailBean>> continuation);

    /**
     * 获取授权用户列表
     */
    @GET("/api/eight/imid_auth_list")
    Object getAuthUserList(Continuation<? super BaseResponse<List<AuthUserBean>>> continuation);


    /**
     * 获取谷歌 代理key
     */
    @POST("/api/wlw/google_num")
    Object getGoogleLocationKey(Continuation<? super BaseResponse<String>> continuation);

    /**
     * Posts the shop's IM id as the single field ask_shop_imid and expects a list of
     * QuickMessageBean as data. With a null id Retrofit leaves the field out, so the server
     * receives an empty form.
     */
    @FormUrlEncoded
    @POST("/api/wlw/tx_ask_keys")
    Object getQuickMessage(@Field("ask_shop_imid") String shopImId, Continuation<? super BaseResponse<List<QuickMessageBean>>> continuation);

    /**
     * 获取分类数据
     */
    @GET("/api/goods/goods_category")
    Object getClassData(@Query("type") int type, Continuation<? super BaseResponse<ClassRootBean>> continuation);


    /**
     * 获取版本信息
     */
    @FormUrlEncoded
    @POST("/api/wlw/app_version_plus")
    Object getAppVersion(@Field("version") String version, Continuation<? super BaseResponse<VersionBean>> continuation);


}
