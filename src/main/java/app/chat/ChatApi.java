/*
 * Retrofit endpoints written as Kotlin suspend functions. The trailing Continuation carries the
 * result, and each call yields its BaseResponse body once the form POST completes.
 */
package app.chat;

import com.calvetec.lib.network.BaseResponse;

import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderPriceMessageBean;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Chat endpoints: reports which IM id wrote to which (form fields send_imid and received_imid).
 */
public interface ChatApi {

    /**
     * Every map entry becomes one form field under its own key; the response data is untyped
     * Object.
     */
    @FormUrlEncoded
    @POST("/api/eight/imid_report")
    Object report(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<Object>> continuation);

    /** Orders the user can quote a price for, filtered by status and a search keyword. */
    @FormUrlEncoded
    @POST("/api/eight/order_price_list")
    Object getOrderPriceMessages(@Field("status") String status, @Field("keyword") String keyword, Continuation<? super BaseResponse<List<OrderPriceMessageBean.OrderPriceMessage>>> continuation);
}
