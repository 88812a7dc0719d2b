/*
 * Declares two suspend form POSTs for stock: a search by keyword and category that returns a list
 * of ClassProductBean, and a save.
 */
package com.calvetec.lib.network.api;

import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.ClassProductBean;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * saveStock sends its whole payload as one JSON string in the mydata field, so the caller must
 * serialize it first.
 */
public interface ERPApi {

    /**
     * 搜索库存
     */
    @FormUrlEncoded
    @POST("/api/stock/stock_list")
    Object getStock(@Field("keyword") String keyword, @Field("category") String category, Continuation<? super BaseResponse<List<ClassProductBean>>> continuation);

    /**
     * 保存库存
     */
    @FormUrlEncoded
    @POST("/api/stock/stock_add")
    Object saveStock(@Field("mydata") String json, Continuation<? super BaseResponse<Object>> continuation);

}
