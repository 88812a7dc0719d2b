/*
 * Checks each reply in an Observable stream and either passes it on or replaces it with an error.
 * isSuccess, codeOf and messageOf test the reply type in the same order, Payload first and then
 * BaseResponse, so a reply of both types is read as a Payload. Because flatMap is used, an error
 * ends the stream at the failing reply.
 */
package rx;

import com.calvetec.lib.network.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import qa.ApiResult;

/**
 * Lets successful replies through and turns a failed reply (an envelope whose code says failure)
 * into an ApiException that carries the reply, its code and message; ApiSubscriber hands those to
 * onFailure.
 */
public class ResponseTransformer<T> implements ObservableTransformer<T, T> {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // For a Payload with isSuccess false, status 401 and a null msg, the stream fails with an
        // ApiException of code 401 and an empty message.
        return upstream.flatMap(response -> isSuccess(response)
                ? Observable.just(response)
                : Observable.<T>error(new ApiException(response, codeOf(response), messageOf(response))));
    }

    /** Envelopes report their own success; any other body counts as success. */
    public static boolean isSuccess(Object response) {
        if (response instanceof ApiResult.Payload) {
            return ((ApiResult.Payload) response).isSuccess();
        }
        if (response instanceof BaseResponse) {
            return ((BaseResponse<?>) response).isSuccess();
        }
        return true;
    }

    public static int codeOf(Object response) {
        if (response instanceof ApiResult.Payload) {
            return ((ApiResult.Payload) response).status();
        }
        if (response instanceof BaseResponse) {
            return ((BaseResponse<?>) response).getCode();
        }
        // Bodies that are not envelopes report code 0.
        return 0;
    }

    /** The server's message, never null. */
    public static String messageOf(Object response) {
        String message = null;
        if (response instanceof ApiResult.Payload) {
            message = ((ApiResult.Payload) response).msg();
        } else if (response instanceof BaseResponse) {
            message = ((BaseResponse<?>) response).getGetMessage();
        }
        return message == null ? "" : message;
    }

    /** A reply the server marked as failed. */
    public static class ApiException extends RuntimeException {
        /**
         * The whole failed reply is kept so a handler can read fields beyond code and message.
         */
        private final Object response;
        private final int code;

        public ApiException(Object response, int code, String message) {
            super(message);
            this.response = response;
            this.code = code;
        }

        public Object getResponse() {
            return response;
        }

        public int getCode() {
            return code;
        }
    }
}
