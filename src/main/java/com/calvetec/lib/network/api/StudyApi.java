/*
 * Declares the Retrofit suspend calls for study pages: the page list, the count of unviewed pages,
 * and two posts that send a page id to look_study_page and hit_study_page.
 */
package com.calvetec.lib.network.api;

import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.StudyItem;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface StudyApi {

    @GET("/api/nine/new_study_page")
    Object getStudyList(Continuation<? super BaseResponse<List<StudyItem>>> continuation);

    /**
     * The count arrives as a bare Integer, so it is null when the response carries no data.
     */
    @GET("/api/nine/not_look_study_num")
    Object getUnStudyCount(Continuation<? super BaseResponse<Integer>> continuation);

    /**
     * studyPage and hitPage send the same int id as one form field and differ only in the server
     * path.
     */
    @FormUrlEncoded
    @POST("/api/nine/look_study_page")
    Object studyPage(@Field("id") int id, Continuation<? super BaseResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("/api/nine/hit_study_page")
    Object hitPage(@Field("id") int id, Continuation<? super BaseResponse<Object>> continuation);
}
