/*
 * Declares two location lookups: one that asks for the device position and one that sends a latlng
 * string, with a language, to a geocode endpoint. Both decode straight into bean types with no
 * BaseResponse wrapper, unlike the app's other interfaces.
 */
package com.calvetec.lib.network.api;

import com.calvetec.lib.network.bean.LocationBean;
import com.calvetec.lib.network.bean.LocationDecodeBean;

import kotlin.coroutines.Continuation;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OtherApi {
    @POST("/geolocation/v1/geolocate")
    Object getLocationLatlng(@Query("key") String key, Continuation<? super LocationBean> continuation);

    @POST("/maps/api/geocode/json")
    Object geocodeLocation(@Query("key") String key, @Query("latlng") String latlng, @Query("language") String language,
                           Continuation<? super LocationDecodeBean> continuation);
}
