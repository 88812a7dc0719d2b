/*
 * Holds the generic status code and message of a response, mapped from the "res" and "con" keys.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * res:1:成功
 * con:失败提示
 */
public final class CommonRequestResult {
    @SerializedName(value = "res")
    private final int code;

    @SerializedName(value = "con")
    private final String content;

    public CommonRequestResult(int code, String content) {
        this.code = code;
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public boolean isSuccess() {
        // Any code other than 1, including 0 or negative values, counts as failure.
        return code == 1;
    }
}
