/*
 * Posts the caller's map as url-encoded form fields to h5_order, the one call in this interface,
 * and decodes only a status with an Object payload.
 */
package com.calvetec.lib.network.api;

import com.calvetec.lib.network.BaseResponse;

import kotlin.coroutines.Continuation;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TouristApi {

    @FormUrlEncoded
    @POST("/api/wlw/h5_order")
    Object submitOrder(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<Object>> continuation);
}
