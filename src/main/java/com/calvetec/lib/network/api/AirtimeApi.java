/*
 * Declares one parameterless suspend GET whose BaseResponse data is a list of AirtimeRecordItem.
 */
package com.calvetec.lib.network.api;

import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.AirtimeRecordItem;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.GET;

public interface AirtimeApi {

    /**
     * 话费充值记录
     */
    @GET("/api/nine/airtime_record")
    Object getRecord(Continuation<? super BaseResponse<List<AirtimeRecordItem>>> continuation);

}
