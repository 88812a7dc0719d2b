/*
 * Holds a fan list of ShopBean entries and the total fan count, read from "fens_list" and
 * "fens_num".
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FollowBean {
    /**
     * 粉丝列表
     */
    private final List<ShopBean> fens_list;
    /**
     * 粉丝总数
     */
    @SerializedName(value = "fens_num")
    private final int fans_number;

    /**
     * Nothing here ties fans_number to fens_list.size(); the two are kept as separate values.
     */
    public FollowBean(List<ShopBean> fens_list, int fans_number) {
        this.fens_list = fens_list;
        this.fans_number = fans_number;
    }

    public int getFans_number() {
        return fans_number;
    }

    public List<ShopBean> getFens_list() {
        return fens_list;
    }
}
