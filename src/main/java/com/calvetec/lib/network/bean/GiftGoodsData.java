/*
 * Groups gifts of one type under a title, with the list read from the "change_goods" key. All
 * three fields are final, and the list is stored as given.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GiftGoodsData {

    /**
     * 类型
     */
    private final int type;
    /**
     * 类型名
     */
    private final String title;

    @SerializedName(value = "change_goods")
    private final List<GiftGoods> gifts;

    public GiftGoodsData(int type, String title, List<GiftGoods> gifts) {
        this.type = type;
        this.title = title;
        this.gifts = gifts;
    }

    public List<GiftGoods> getGifts() {
        return gifts;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
