/*
 * Declares the Retrofit suspend calls for rebate vouchers under /api/NineRebate: the rule, a
 * countdown date, the score history, the voucher list, the current variable score, and the check
 * and receive steps for a voucher. Reads are parameterless GETs. The two voucher actions post the
 * caller's map as form fields and decode the same ApplyRebateCouponResult.
 */
package com.calvetec.lib.network.api;

import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.ApplyRebateCouponResult;
import com.calvetec.lib.network.bean.RebateCoupon;
import com.calvetec.lib.network.bean.RebateDate;
import com.calvetec.lib.network.bean.RebateHistoryItem;
import com.calvetec.lib.network.bean.RuleBean;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RebateCouponApi {

    @GET("/api/NineRebate/get_rebate_rule")
    Object getRule(Continuation<? super BaseResponse<RuleBean>> continuation);

    @GET("/api/NineRebate/get_count_down")
    Object getRebateDate(Continuation<? super BaseResponse<RebateDate>> continuation);

    @GET("/api/NineRebate/get_score_log")
    Object getHistory(Continuation<? super BaseResponse<List<RebateHistoryItem>>> continuation);

    @GET("/api/NineRebate/get_voucher_list")
    Object getCoupons(Continuation<? super BaseResponse<List<RebateCoupon>>> continuation);

    /**
     * The data is a bare Integer rather than a bean, so a response without data leaves it null,
     * and unboxing it into an int would throw.
     */
    @GET("/api/NineRebate/get_variable_score")
    Object getPointValue(Continuation<? super BaseResponse<Integer>> continuation);

    /**
     * Uses the same result type as applyCoupon, so the outcome of checking a voucher can be read
     * with the same code as the outcome of receiving it.
     */
    @FormUrlEncoded
    @POST("/api/NineRebate/check_voucher")
    Object checkApplyCoupon(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<ApplyRebateCouponResult>> continuation);

    @FormUrlEncoded
    @POST("/api/NineRebate/receive_voucher")
    Object applyCoupon(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<ApplyRebateCouponResult>> continuation);
}
