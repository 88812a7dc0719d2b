package app.chat;

import com.calvetec.lib.network.BaseResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Chat endpoints: reports which IM id wrote to which (form fields send_imid and received_imid).
 */
public interface ChatApi {

    @FormUrlEncoded
    @POST("/api/eight/imid_report")
    Object report(@FieldMap Map<String, String> info, Continuation<? super BaseResponse<Object>> continuation);
}
