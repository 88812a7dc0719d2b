/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation in which each
 * method sends one request. The account calls use suspend form: each takes a Kotlin Continuation
 * and returns Object, so Kotlin callers await a BaseResponse. The other calls return RxJava2
 * Observables, which send their request when subscribed; all but one of these are wrapped in
 * BaseData. Form posts carry @Field or @FieldMap values, gets carry @Query values, and two calls
 * post a whole MultipartBody. Paths begin with a slash, so Retrofit resolves them against the base
 * URL's host root rather than appending them to its path.
 */
package api;

import com.calvetec.app.bean.LoginRegisterBean;
import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.CartDataSubmit;
import com.calvetec.lib.network.bean.OrderDetailBean;
import com.calvetec.lib.network.bean.UploadBean;
import com.corelibs.utils.UserInfo;
import com.taldefen.batteryhappy.base.BaseData;
import com.taldefen.batteryhappy.base.ListData;
import com.taldefen.batteryhappy.bean.MessageListBean;
import com.taldefen.batteryhappy.bean.MyGoodsListBean;
import com.taldefen.batteryhappy.base.ProductListData;
import com.taldefen.batteryhappy.bean.AgreementBean;
import com.taldefen.batteryhappy.bean.ConnectAppBean;
import com.taldefen.batteryhappy.bean.ForgetBean;
import com.taldefen.batteryhappy.bean.MyMessageDetaiBean;
import com.taldefen.batteryhappy.bean.MyOrderBean;
import com.taldefen.batteryhappy.bean.MyShopBrandBean;
import com.taldefen.batteryhappy.bean.PrintOrderListBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.ShopCategrayListBean;
import com.taldefen.batteryhappy.ui.ApplyDistributorSuccessBean;

import io.reactivex.Observable;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The older screens' endpoints: RxJava2 Observables for the presenters (answered in the BaseData
 * envelope) and suspend calls for the account repository (BaseResponse envelope).
 */
public interface ApiService {

    // ---- account (AccountRepository) ----

    @FormUrlEncoded
    @POST("/api/login/password_login")
    Object passwordLogin(@FieldMap Map<String, String> params, Continuation<? super BaseResponse<LoginRegisterBean>> continuation);

    /**
     * Same map-of-fields shape as password login: each map entry becomes one urlencoded form
     * field. The Object return is either the result or the coroutine suspension marker, which the
     * Kotlin caller handles.
     */
    @FormUrlEncoded
    @POST("/api/login/sms_login")
    Object smsLogin(@FieldMap Map<String, String> params, Continuation<? super BaseResponse<LoginRegisterBean>> continuation);

    /**
     * The payload type is Object, so any data in the envelope arrives in whatever untyped form the
     * converter produces.
     */
    @FormUrlEncoded
    @POST("/api/login/send_code")
    Object sendVerifyCode(@FieldMap Map<String, String> params, Continuation<? super BaseResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("/api/login/device_info")
    Object deviceInfo(@FieldMap Map<String, String> params, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Returns LoginRegisterBean like password, SMS and quick login and shop registration, so these
     * five calls share one result type.
     */
    @FormUrlEncoded
    @POST("/api/login/google_login")
    Object googleLogin(@FieldMap Map<String, String> params, Continuation<? super BaseResponse<LoginRegisterBean>> continuation);

    @FormUrlEncoded
    @POST("/api/login/lookup_account")
    Object lookupAccount(@FieldMap Map<String, String> params, Continuation<? super BaseResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("/api/login/quick_login")
    Object quickLogin(@FieldMap Map<String, String> params, Continuation<? super BaseResponse<LoginRegisterBean>> continuation);

    @FormUrlEncoded
    @POST("/api/login/register_shop")
    Object registerShop(@FieldMap Map<String, String> params, Continuation<? super BaseResponse<LoginRegisterBean>> continuation);

    @FormUrlEncoded
    @POST("/api/login/app_config")
    Object appConfig(@FieldMap Map<String, String> params, Continuation<? super BaseResponse<Object>> continuation);

    // ---- account (AccountPresenter) ----

    @GET("/api/user/account_list")
    Observable<BaseData<List<MyShopBrandBean>>> fetchList();

    @FormUrlEncoded
    @POST("/api/user/register")
    Observable<BaseData<UserInfo>> register(@Field("phone") String phone, @Field("password") String password,
                                            @Field("countryId") int countryId, @Field("push_token") String pushToken,
                                            @Field("deviceId") String deviceId);

    /**
     * Takes the country first and the phone second, the reverse of register's order, so positional
     * callers must follow this signature.
     */
    @FormUrlEncoded
    @POST("/api/user/forget_password")
    Observable<BaseData<ForgetBean>> requestCode(@Field("countryId") int countryId, @Field("phone") String phone);

    // ---- agreement, distributor, connect ----

    @GET("/api/app/agreement")
    Observable<BaseData<AgreementBean>> getAgreement();

    @GET("/api/app/connect_info")
    Observable<BaseData<ConnectAppBean>> getConnectInfo();

    @GET("/api/distributor/apply_result")
    Observable<BaseData<ApplyDistributorSuccessBean>> getApplyResult();

    @GET("/api/distributor/info")
    Observable<BaseData<ApplyDistributorSuccessBean>> getDistributorInfo();

    /**
     * Both values go as form fields named organization and business_license.
     */
    @FormUrlEncoded
    @POST("/api/distributor/bind")
    Observable<BaseData<Object>> bindAccount(@Field("organization") String organization, @Field("business_license") String businessLicense);

    // ---- files ----

    @Multipart
    @POST("/api/upload/file")
    Observable<BaseData<UploadBean>> uploadFile(@Part MultipartBody.Part file);

    // ---- collect, feedback, records ----

    @FormUrlEncoded
    @POST("/api/collect/update")
    Observable<BaseData<Object>> updateCollect(@Field("id") Integer collectId, @Field("state") int state);

    @GET("/api/feedback/records")
    Observable<BaseData<List<com.taldefen.batteryhappy.bean.CountryBean>>> getRecords();

    /**
     * images is a single string field, so several pictures have to share this one value.
     */
    @FormUrlEncoded
    @POST("/api/feedback/submit")
    Observable<BaseData<Object>> submitForm(@Field("images") String images, @Field("title") String title, @Field("desc") String desc);

    // ---- goods and categories ----

    @FormUrlEncoded
    @POST("/api/shop/search")
    Observable<BaseData<String>> searchShops(@Field("name") String name, @Field("model") String model, @Field("page") int page);

    /**
     * A primitive int query is always appended; for example, type 1 requests
     * /api/goods/category_list?type=1.
     */
    @GET("/api/goods/category_list")
    Observable<BaseData<ShopCategrayListBean>> getCategories(@Query("type") int type);

    @FormUrlEncoded
    @POST("/api/goods/save")
    Observable<BaseData<Object>> saveGoods(@FieldMap Map<String, String> params);

    /**
     * Like saveGoods, every entry of the map becomes one form field; the two differ only in path.
     */
    @FormUrlEncoded
    @POST("/api/goods/submit_trade")
    Observable<BaseData<Object>> submitTrade(@FieldMap Map<String, String> params);

    /**
     * Integer rather than int: a null category leaves the query parameter out entirely.
     */
    @GET("/api/goods/category_goods")
    Observable<BaseData<Object>> getCategoryProducts(@Query("category") Integer category);

    @POST("/api/goods/list")
    Observable<BaseData<ProductListData<MyGoodsListBean>>> getProducts(@Body MultipartBody body);

    // ---- orders ----

    @GET("/api/order/list")
    Observable<BaseData<MyOrderBean>> getOrders(@Query("status") String status);

    @FormUrlEncoded
    @POST("/api/order/cancel")
    Observable<BaseData<Object>> cancelOrder(@Field("order_number") String orderNumber);

    /**
     * Three query values; for example, order A1 with status 2 and more 0 requests
     * /api/order/detail?order_number=A1&status=2&more=0.
     */
    @GET("/api/order/detail")
    Observable<BaseData<OrderDetailBean>> getOrderDetail(@Query("order_number") String orderNumber, @Query("status") int status, @Query("more") int more);

    @GET("/api/order/print_info")
    Observable<BaseData<ProductListData<PrintOrderListBean>>> getPrintInfo(@Query("order_id") String orderId);

    @FormUrlEncoded
    @POST("/api/cart/submit")
    Observable<BaseData<CartDataSubmit>> submitCart(@Field("type") String type);

    /**
     * Returns the same ProductListData<PrintOrderListBean> type as getPrintInfo, but takes no
     * order id.
     */
    @GET("/api/print/order_list")
    Observable<BaseData<ProductListData<PrintOrderListBean>>> getPrintOrders();

    @FormUrlEncoded
    @POST("/api/print/update_status")
    Observable<BaseData<Object>> updatePrintOrderStatus(@Field("id") int id);

    /**
     * type_arr is one string field, so any list of types is packed into that single value.
     */
    @FormUrlEncoded
    @POST("/api/print/save")
    Observable<BaseData<Object>> savePrintOrders(@Field("type_arr") String typeArr);

    // ---- notices and messages ----

    @GET("/api/notice/page")
    Observable<BaseData<ListData<MessageListBean>>> getPagedNoticeBeans(@Query("page") int page);

    /** The notice page as PagedListPresenter takes it (a raw ListData), its items read as MessageListBean. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default Observable<BaseData<ListData>> getPagedNotices(int page) {
        // The cast returns the same Observable, so the request still goes to /api/notice/page and
        // its items stay MessageListBean objects at run time. Only the static type is widened to
        // the raw ListData, which is why the unchecked and rawtypes warnings are suppressed.
        return (Observable) getPagedNoticeBeans(page);
    }

    @FormUrlEncoded
    @POST("/api/notice/read")
    Observable<BaseData<Object>> markRead(@Field("message_id") String messageId);

    @GET("/api/notice/list")
    Observable<BaseData<Object>> getNoticeList();

    @GET("/api/message/detail")
    Observable<BaseData<MyMessageDetaiBean>> getMessageDetail(@Query("id") String id, @Query("num") int num);

    @FormUrlEncoded
    @POST("/api/message/read")
    Observable<BaseData<Object>> readMessage(@Field("num") int num);

    /**
     * Pages through comments by num and page, and returns the same MyMessageDetaiBean type as
     * getMessageDetail.
     */
    @GET("/api/message/comments")
    Observable<BaseData<MyMessageDetaiBean>> getMessageComments(@Query("num") int num, @Query("page") int page);

    // ---- stores ----

    @GET("/api/store/scan")
    Observable<BaseData<ScanSotreBean>> loadScanStore(@Query("code") String code);

    /**
     * This Observable uses the BaseResponse envelope instead of BaseData, so its subscriber
     * unwraps a different type from the rest of this group.
     */
    @GET("/api/store/list")
    Observable<BaseResponse<List<Object>>> loadStoreList(@Query("boss_shop") String bossShop);

    /**
     * list is one string field, sent together with the same boss_shop value that loadStoreList
     * queries by.
     */
    @FormUrlEncoded
    @POST("/api/store/submit")
    Observable<BaseData<Object>> submitList(@Field("list") String list, @Field("boss_shop") String bossShop);

    // ---- shop information ----

    @POST("/api/shop/save_info")
    Observable<BaseData<Object>> saveShopInfo(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("/api/shop/request")
    Observable<BaseData<Object>> submitRequest(@Field("type") String type, @Field("text") String text);

    /**
     * Same two fields as submitRequest, posted to a different path.
     */
    @FormUrlEncoded
    @POST("/api/shop/upload_request")
    Observable<BaseData<Object>> submitUploadRequest(@Field("type") String type, @Field("text") String text);

    /**
     * Returns the shop as a UserInfo, the same result type as register.
     */
    @GET("/api/shop/info")
    Observable<BaseData<UserInfo>> loadShopInfo();

    /**
     * One key and value pair per call, so changing several settings takes several requests.
     */
    @FormUrlEncoded
    @POST("/api/shop/settings")
    Observable<BaseData<Object>> updateSettings(@Field("key") String key, @Field("value") String value);

    // ---- battery activation (ActivateResultDialog) ----

    @FormUrlEncoded
    @POST("/api/battery/power_bank_phone")
    Observable<BaseData<Object>> submitPowerBankPhone(@Field("token") String token, @Field("phone") String phone,
                                                      @Field("countryId") int countryId, @Field("shop_id") int shopId);

    /**
     * Same four fields as submitPowerBankPhone, posted to the battery path instead.
     */
    @FormUrlEncoded
    @POST("/api/battery/battery_phone")
    Observable<BaseData<Object>> submitBatteryPhone(@Field("token") String token, @Field("phone") String phone,
                                                    @Field("countryId") int countryId, @Field("shop_id") int shopId);
}
