/*
 * Serializable pair of point totals: Gson maps the JSON key score into total_num and today_score
 * into today_num, and the two getters read them back.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PointValue implements Serializable {

    @SerializedName(value = "score")
    private final int total_num;

    @SerializedName(value = "today_score")
    private final int today_num;

    public PointValue(int total_num, int today_num) {
        this.total_num = total_num;
        this.today_num = today_num;
    }

    public final int getToday_num() {
        return today_num;
    }

    public final int getTotal_num() {
        return total_num;
    }
}
