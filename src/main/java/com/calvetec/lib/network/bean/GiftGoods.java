/*
 * Describes an exchangeable gift: id, image, name and point price from "change_" keys, plus
 * optional details such as allowed models, area text, notice, detail page, banner list and limits.
 * Only the four final fields go through the constructor; the rest start at 0 or null and are
 * filled by setters or by deserialization. isInfinite and getRealMaxNum turn the monthly limit
 * into a usable cap, and the nested Model class keeps a count for each model.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GiftGoods {
    @SerializedName(value = "change_id")
    private final String gift_id;
    @SerializedName(value = "change_img")
    private final String gift_img;
    @SerializedName(value = "change_name")
    private final String gift_name;
    @SerializedName(value = "change_integral")
    private final int gift_money;
    /**
     *  月兑换礼品,0为无限
     */
    @SerializedName(value = "change_month_num")
    private int change_month_num;

    /**
     * 可兑换机型
     */
    @SerializedName(value = "change_models")
    private List<Model> gift_models;
    /**
     * 礼品适用地区描述
     */
    private String change_gift_where_cn;
    /**
     * 兑换须知
     */
    @SerializedName(value = "change_goods_desc")
    private String gift_notice_content;
    /**
     * 礼品详情网址
     */
    @SerializedName(value = "change_web_detail")
    private String gift_web_detail;

    /**
     * 礼品兑换数量上限
     */
    @SerializedName(value = "change_max_exchange_num")
    private int gift_max_exchange_num;
    @SerializedName(value = "change_model")
    private String gift_model_name;

    /**
     * 推荐资源banner
     */
    @SerializedName(value = "change_banner")
    private List<String> gift_banner;

    public GiftGoods(String gift_id, String gift_img, String gift_name, int gift_money) {
        this.gift_id = gift_id;
        this.gift_img = gift_img;
        this.gift_name = gift_name;
        this.gift_money = gift_money;
    }

    public int getRealMaxNum() {
        // The cap depends on change_month_num, not on gift_max_exchange_num. Month num 0 with max
        // 5 gives Integer.MAX_VALUE, and month num 3 with max 5 gives 5. An object built only by
        // the constructor has month num 0, so it reports Integer.MAX_VALUE.
        return isInfinite() ? Integer.MAX_VALUE : gift_max_exchange_num;
    }

    public String getChange_gift_where_cn() {
        return change_gift_where_cn;
    }

    public int getChange_month_num() {
        return change_month_num;
    }

    public List<String> getGift_banner() {
        return gift_banner;
    }

    public String getGift_id() {
        return gift_id;
    }

    public String getGift_img() {
        return gift_img;
    }

    public int getGift_max_exchange_num() {
        return gift_max_exchange_num;
    }

    public String getGift_model_name() {
        return gift_model_name;
    }

    public List<Model> getGift_models() {
        return gift_models;
    }

    public int getGift_money() {
        return gift_money;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_notice_content() {
        return gift_notice_content;
    }

    public String getGift_web_detail() {
        return gift_web_detail;
    }

    public boolean isInfinite() {
        // Only 0 counts as unlimited, following the field's own doc; any other value, negative
        // ones included, returns false.
        return change_month_num == 0;
    }

    public void setChange_gift_where_cn(String change_gift_where_cn) {
        this.change_gift_where_cn = change_gift_where_cn;
    }

    public void setChange_month_num(int change_month_num) {
        this.change_month_num = change_month_num;
    }

    public void setGift_banner(List<String> gift_banner) {
        this.gift_banner = gift_banner;
    }

    public void setGift_max_exchange_num(int gift_max_exchange_num) {
        this.gift_max_exchange_num = gift_max_exchange_num;
    }

    public void setGift_model_name(String gift_model_name) {
        this.gift_model_name = gift_model_name;
    }

    public void setGift_models(List<Model> gift_models) {
        this.gift_models = gift_models;
    }

    public void setGift_notice_content(String gift_notice_content) {
        this.gift_notice_content = gift_notice_content;
    }

    public void setGift_web_detail(String gift_web_detail) {
        this.gift_web_detail = gift_web_detail;
    }

    public static final class Model {
        private final String model_name;
        /**
         * num is not set by the constructor, so each Model starts at 0 until setNum is called.
         */
        private int num;

        public Model(String model_name) {
            this.model_name = model_name;
        }

        public String getModel_name() {
            return model_name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
