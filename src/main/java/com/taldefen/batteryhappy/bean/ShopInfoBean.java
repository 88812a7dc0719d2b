/*
 * Holds shop information as a plain data object: lists of advertisements and menu categories,
 * nested beans for language strings, refund counters and shop images, and several scalar values
 * such as country, currency unit and salesman contact. Private fields sit behind plain getters and
 * setters, while the small nested types expose public fields. The one custom JSON mapping in the
 * file is the refund counter keyed "return".
 */
package com.taldefen.batteryhappy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopInfoBean {
    private List<AdvertiseBean> advertise;
    /**
     * The field is spelled categroy, so under Gson's default field naming the JSON key has to use
     * that same spelling.
     */
    private List<MenuItemBean> categroy;
    private String country;
    private String currencyUnit;
    private FirstLangBean first_lang;
    private int monthBatteryNum;
    private RefundNumBean refundNum;
    /**
     * Primitive int fields read 0 when they were never set, so a 0 cannot be told apart from a
     * missing value.
     */
    private int role_type;
    private int salesmanId;
    private String salesman_name;
    private String salesman_phone;
    private String shopName;
    private ShopImg shop_img;
    private int telephoneFee;
    private String tzsText;

    public List<AdvertiseBean> getAdvertise() {
        return advertise;
    }

    public List<MenuItemBean> getCategroy() {
        return categroy;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public FirstLangBean getFirst_lang() {
        return first_lang;
    }

    public int getMonthBatteryNum() {
        return monthBatteryNum;
    }

    public RefundNumBean getRefundNum() {
        return refundNum;
    }

    public int getRole_type() {
        return role_type;
    }

    public int getSalesmanId() {
        return salesmanId;
    }

    public String getSalesman_name() {
        return salesman_name;
    }

    public String getSalesman_phone() {
        return salesman_phone;
    }

    public String getShopName() {
        return shopName;
    }

    public ShopImg getShop_img() {
        return shop_img;
    }

    public int getTelephoneFee() {
        return telephoneFee;
    }

    public String getTzsText() {
        return tzsText;
    }

    public void setAdvertise(List<AdvertiseBean> advertise) {
        this.advertise = advertise;
    }

    public void setCategroy(List<MenuItemBean> categroy) {
        this.categroy = categroy;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public void setFirst_lang(FirstLangBean first_lang) {
        this.first_lang = first_lang;
    }

    public void setMonthBatteryNum(int monthBatteryNum) {
        this.monthBatteryNum = monthBatteryNum;
    }

    public void setRefundNum(RefundNumBean refundNum) {
        this.refundNum = refundNum;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public void setSalesmanId(int salesmanId) {
        this.salesmanId = salesmanId;
    }

    public void setSalesman_name(String salesman_name) {
        this.salesman_name = salesman_name;
    }

    public void setSalesman_phone(String salesman_phone) {
        this.salesman_phone = salesman_phone;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShop_img(ShopImg shop_img) {
        this.shop_img = shop_img;
    }

    public void setTelephoneFee(int telephoneFee) {
        this.telephoneFee = telephoneFee;
    }

    public void setTzsText(String tzsText) {
        this.tzsText = tzsText;
    }

    /**
     * Advertisement entry: an image plus the goods_id it points to, kept as a string.
     */
    public static class AdvertiseBean {
        public String img;
        public String goods_id;
    }

    /**
     * Two shop photo references, kept as strings.
     */
    public static class ShopImg {
        public String storePhotos;
        public String shopFrontPhoto;
    }

    public static class FirstLangBean {
        private String one;
        private String two;

        public String getOne() {
            return one;
        }

        public String getTwo() {
            return two;
        }

        public void setOne(String one) {
            this.one = one;
        }

        public void setTwo(String two) {
            this.two = two;
        }
    }

    public static class RefundNumBean {
        /**
         * return is a Java keyword, so the field is named returnX and Gson maps it to the JSON key
         * "return".
         */
        @SerializedName("return")
        private int returnX;
        private int review;

        public int getReturnX() {
            return returnX;
        }

        public int getReview() {
            return review;
        }

        public void setReturnX(int returnX) {
            this.returnX = returnX;
        }

        public void setReview(int review) {
            this.review = review;
        }
    }

    /**
     * Menu category entry with the same category_name, file, id and sort fields as
     * ShopCategrayListBean.CategoryBean, plus isDelete, count and pos.
     */
    public static class MenuItemBean {
        public int sort;
        public int isDelete;
        public long id;
        public String category_name;
        public String file;
        public int count;
        public int pos;
    }

}
