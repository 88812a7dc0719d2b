/*
 * Carries one goods price response: a category, goods id and name, three integer fields, a list of
 * per-spec price Models and an optional GoodsPriceIntervalBean. The top-level fields are fixed
 * after construction. Each Model's retail and wholesale prices can be edited in place through
 * setters, and getTitle gives the spec label through MatchItemBean.
 */
package com.calvetec.lib.network.bean;

import com.calvetec.lib.network.bean.view.MatchItemBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsPriceBean {
    private final ClassBean category;
    private final String goods_id;
    private final String goods_name;
    private final int is_platform;
    private final int is_sel_w;
    private final int wholesale_qty;
    private final List<Model> models;
    private final GoodsPriceIntervalBean interval_price;

    /**
     * category, goods_id and goods_name are each checked by Intrinsics.checkNotNullParameter,
     * which throws a NullPointerException naming the parameter; models and interval_price may be
     * null.
     */
    public GoodsPriceBean(ClassBean category, String goods_id, String goods_name, int is_platform, int is_sel_w, int wholesale_qty, List<Model> models, GoodsPriceIntervalBean interval_price) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(goods_id, "goods_id");
        Intrinsics.checkNotNullParameter(goods_name, "goods_name");

        this.category = category;
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.is_platform = is_platform;
        this.is_sel_w = is_sel_w;
        this.wholesale_qty = wholesale_qty;
        this.models = models;
        this.interval_price = interval_price;
    }

    public final ClassBean getCategory() {
        return category;
    }

    public final String getGoods_id() {
        return goods_id;
    }

    public final String getGoods_name() {
        return goods_name;
    }

    public final GoodsPriceIntervalBean getInterval_price() {
        return interval_price;
    }

    public final List<Model> getModels() {
        return models;
    }

    public final int getWholesale_qty() {
        return wholesale_qty;
    }

    public final int is_platform() {
        return is_platform;
    }

    public final int is_sel_w() {
        return is_sel_w;
    }

    /**
     * name and cost stay fixed after construction; only the two sale prices can change, through
     * their setters.
     */
    public static final class Model implements MatchItemBean {
        private final String name;
        private String retail_price;
        private String wholesale_price;
        /**
         * Read from the JSON key "cost", while the getter keeps the cost_price name.
         */
        @SerializedName("cost")
        private final String cost_price;

        public Model(String name, String retail_price, String wholesale_price, String cost_price) {
            this.name = name;
            this.retail_price = retail_price;
            this.wholesale_price = wholesale_price;
            this.cost_price = cost_price;
        }

        public final String getCost_price() {
            return cost_price;
        }

        public final String getName() {
            return name;
        }

        public final String getRetail_price() {
            return retail_price;
        }

        @Override
        public String getTitle() {
            String name = this.name;
            return name != null ? name : "";
        }

        public final String getWholesale_price() {
            return wholesale_price;
        }

        public final void setRetail_price(String retail_price) {
            this.retail_price = retail_price;
        }

        public final void setWholesale_price(String wholesale_price) {
            this.wholesale_price = wholesale_price;
        }
    }
}
