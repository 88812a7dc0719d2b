/*
 * Holds one server reply as a status code, two message texts and a typed payload, and reports
 * whether the reply succeeded or signals an expired token. The code starts at -1, so an instance
 * counts as failed until setCode runs. The companion factories build replies locally with code 1
 * or -1, and the static methods below forward to them.
 */
package com.calvetec.lib.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BaseResponse<T> {

    private String info;

    private String message;

    // -1:表示失败， 1:表示成功
    private int code = -1;
    // 数据
    private T data;

    public final boolean isSuccess() {
        return code == 1;
    }

    /**
     * 是否token 过期
     */
    public final boolean isTokenExpert() {
        // Only -2 counts as token expiry; any other code except 1 is neither success nor expiry.
        return code == -2;
    }

    public final void successBlock(Function1<? super T, Unit> block) {
        T data = getData();
        // Both checks are needed: a success reply with no data, such as one from the no-argument
        // factory, skips the block.
        if (data != null && isSuccess()) {
            block.invoke(data);
        }
    }

    /**
     * 获取服务器返回消息描述
     */
    public final String getGetMessage() {
        // Prefers message; if it is null or empty, falls back to info, and to an empty string when
        // info is also null. Example: message "" with info "ok" gives "ok".
        return (message == null || message.length() == 0) ? ((info == null) ? "" : info) : message;
    }

    public static final Companion Companion = new Companion();

    // Static forms of the Companion factories, for Kotlin callers that write BaseResponse.createSuccessResponse(...).
    public static <T> BaseResponse<T> createSuccessResponse(T t) {
        return Companion.createSuccessResponse(t);
    }

    public static BaseResponse<Object> createSuccessResponse() {
        return Companion.createSuccessResponse();
    }

    public static <T> BaseResponse<T> createFailureResponse(T data) {
        return Companion.createFailureResponse(data);
    }

    public final String getInfo() {
        return this.info;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final void setCode(int is) {
        this.code = is;
    }

    public final void setData(T t) {
        this.data = t;
    }

    public static final class Companion {
        /**
         * 创建成功响应，
         */
        public final <T> BaseResponse<T> createSuccessResponse(T t) {
            BaseResponse<T> bean = new BaseResponse<>();
            bean.setCode(1);
            bean.setData(t);
            return bean;
        }

        public final <T> BaseResponse<T> createFailureResponse(T data) {
            BaseResponse<T> bean = new BaseResponse<>();
            bean.setCode(-1);
            bean.setData(data);
            return bean;
        }

        /**
         * 创建成功响应，不用携带data
         */
        public final BaseResponse<Object> createSuccessResponse() {
            BaseResponse<Object> bean = new BaseResponse<>();
            bean.setCode(1);
            return bean;
        }

        private Companion() {
        }
    }
}
