/*
 * Declares Retrofit calls for two kinds of login, registration checks, sign-up, account binding,
 * code sending and version renewal, each a form-encoded POST. Each method is the compiled form of
 * a Kotlin suspend function: the trailing Continuation receives the parsed BaseResponse, and the
 * returned Object is either that result or the coroutine-suspended marker.
 */
package app.network;

import com.calvetec.app.bean.LoginRegisterBean;
import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.CommonRequestResult;

import kotlin.coroutines.Continuation;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

    @FormUrlEncoded
    @POST("/api/nine/login_sms")
    Object loginBySms(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<LoginRegisterBean>> continuation);

    @FormUrlEncoded
    @POST("/api/seven/allow_reg")
    Object isRegistrationAllowed(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * All paths begin with a slash, so Retrofit resolves them from the host root and drops any
     * path on the base URL; this one sits under /data rather than /api.
     */
    @FormUrlEncoded
    @POST("/data/api.Shop/new_register")
    Object registerNewUser(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<LoginRegisterBean>> continuation);

    @FormUrlEncoded
    @POST("/api/nine/is_phone_reg")
    Object isPhoneRegistered(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<CommonRequestResult>> continuation);

    @FormUrlEncoded
    @POST("/api/nine/bind_google_sms")
    Object bindGoogleSms(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<LoginRegisterBean>> continuation);

    @FormUrlEncoded
    @POST("/api/nine/new_send")
    Object sendNewCode(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("/api/nine/bind_google")
    Object bindGoogle(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<LoginRegisterBean>> continuation);

    @FormUrlEncoded
    @POST("/api/nine/login")
    Object login(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<LoginRegisterBean>> continuation);

    @FormUrlEncoded
    @POST("/api/nine/renew_version")
    Object renewVersion(@FieldMap Map<String, String> map, Continuation<? super BaseResponse<Object>> continuation);

}
