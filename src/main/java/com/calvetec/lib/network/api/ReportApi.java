/*
 * Uploads crash log text as the single form field "text" and reads back the stored entries as a
 * list of untyped objects. The upload's continuation is typed Object, not BaseResponse, so the
 * converter decodes its body as a plain Object.
 */
package com.calvetec.lib.network.api;

import com.calvetec.lib.network.BaseResponse;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ReportApi {


    /**
     * 上传崩溃日志
     */
    @FormUrlEncoded
    @POST("/api/work/app_debug")
    Object exception(@Field("text") String text, Continuation<Object> continuation);

    @GET("/api/work/app_debug_look")
    Object get(Continuation<? super BaseResponse<List<Object>>> continuation);
}
