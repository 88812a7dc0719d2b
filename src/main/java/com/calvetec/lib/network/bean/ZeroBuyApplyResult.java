/*
 * Result of an apply call, with a code from JSON "res" and a message from "con". max_exchange_num
 * and my_score are not set by any constructor and stay 0 until their setters run. isSuccess reads
 * the code.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ZeroBuyApplyResult {
    @SerializedName("con")
    private final String content;
    @SerializedName("res")
    private final int code;
    private int max_exchange_num;
    private int my_score;

    public ZeroBuyApplyResult(int code, String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.code = code;
        this.content = content;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getContent() {
        return this.content;
    }

    public final int getMax_exchange_num() {
        return this.max_exchange_num;
    }

    public final int getMy_score() {
        return this.my_score;
    }

    public final boolean isSuccess() {
        // Only code 1 counts as success; any other code, including 0, gives false.
        return this.code == 1;
    }

    public final void setMax_exchange_num(int max_exchange_num) {
        this.max_exchange_num = max_exchange_num;
    }

    public final void setMy_score(int my_score) {
        this.my_score = my_score;
    }
}
