/*
 * Holds one goods record: a long id, the name from "goods_name", model, product, category and a
 * shop id.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

public final class GoodsBean {
    private final long id;
    @SerializedName("goods_name")
    private final String goodsName;
    private final String model;
    private final String product;

    private String shop_id;

    private final String category;

    /**
     * The name parameter fills goodsName. shop_id is not assigned by this constructor or by any
     * setter, so only deserialization can fill it.
     */
    public GoodsBean(long id, String name, String model, String product, String category) {
        this.id = id;
        this.goodsName = name;
        this.model = model;
        this.product = product;
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public String getProduct() {
        return product;
    }

    public String getShop_id() {
        return shop_id;
    }
}
