/*
 * Represents one printable order in a list. It holds header fields such as customer, counts and a
 * special-offer value, plus the goods lines in json, which is a parsed list of JsonBean rather
 * than raw text. All values are filled by name and exposed through getters and setters without
 * validation.
 */
package com.taldefen.batteryhappy.bean;

import java.util.List;

public class PrintOrderListBean {

    /**
     * create_at : 2020-09-11 15:38:03
     * customer : 二手全版
     * customer_id : 16
     * id : 12961
     * json : [{"category":356,"className":"iPhone","goods_id":"1219","goods_name":"iPhone 5 iPhone 5 TD电池","model":"苹果","num":"232","retail_price":"34","trade_num":"1","trade_price":"23.00000000","is_platform":1}]
     * num : 232
     * special_offer : 0
     */

    private String create_at;
    private String customer;
    /**
     * customer_id and id are primitive ints, so a missing key reads as 0. num and special_offer
     * are boxed and read as null.
     */
    private int customer_id;
    private String customer_phone;
    private int id;
    private Integer num;
    /**
     * The sample shows 0 here. Unboxing special_offer when it is absent throws
     * NullPointerException.
     */
    private Integer special_offer;
    /**
     * The field name matches the sample key json, so renaming it would stop it matching that key.
     */
    private List<JsonBean> json;

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getSpecial_offer() {
        return special_offer;
    }

    public void setSpecial_offer(Integer special_offer) {
        this.special_offer = special_offer;
    }

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    /**
     * One goods line. Values that look numeric in the sample, such as num, trade_num and both
     * prices, are kept as strings, while category is a long and is_platform an int.
     */
    public static class JsonBean {
        /**
         * category : 356
         * className : iPhone
         * goods_id : 1219
         * goods_name : iPhone 5 iPhone 5 TD电池
         * model : 苹果
         * num : 232
         * retail_price : 34
         * trade_num : 1
         * trade_price : 23.00000000
         * is_platform : 1
         */

        private long category;
        private String className;
        private String goods_id;
        private String goods_name;
        private String model;
        /**
         * num is text here while the outer num is an Integer; the sample shows 232 in both places.
         */
        private String num;
        private String retail_price;
        private String trade_num;
        /**
         * The text keeps every decimal it arrives with, eight in the sample (23.00000000). Format
         * it before showing, or parse it before comparing with retail_price.
         */
        private String trade_price;
        /**
         * is_platform is a public int here, whereas MyGoodsListBean stores it as a string and
         * tests for "1". A check written for one type does not carry over to the other.
         */
        public int is_platform;

        public long getCategory() {
            return category;
        }

        public void setCategory(long category) {
            this.category = category;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getRetail_price() {
            return retail_price;
        }

        public void setRetail_price(String retail_price) {
            this.retail_price = retail_price;
        }

        public String getTrade_num() {
            return trade_num;
        }

        public void setTrade_num(String trade_num) {
            this.trade_num = trade_num;
        }

        public String getTrade_price() {
            return trade_price;
        }

        public void setTrade_price(String trade_price) {
            this.trade_price = trade_price;
        }

    }
}
