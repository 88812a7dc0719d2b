/*
 * Groups the interval pricing for one goods id into two PriceIntervalBean lists, price and pcs,
 * held exactly as given.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsPriceIntervalBean {
    @SerializedName("goods_id")
    private final String goodsId;
    private final List<PriceIntervalBean> price;
    private final List<PriceIntervalBean> pcs;

    /**
     * Only goodsId is null-checked; either list may be null, so check it before iterating.
     */
    public GoodsPriceIntervalBean(String goodsId, List<PriceIntervalBean> price, List<PriceIntervalBean> pcs) {
        Intrinsics.checkNotNullParameter(goodsId, "goodsId");

        this.goodsId = goodsId;
        this.price = price;
        this.pcs = pcs;
    }

    public final String getGoodsId() {
        return goodsId;
    }

    public final List<PriceIntervalBean> getPcs() {
        return pcs;
    }

    public final List<PriceIntervalBean> getPrice() {
        return price;
    }
}
