/*
 * Plain mutable holder for a scan result: an int code, several string fields, a long ser, a string
 * array of phones and a nested ShopBean. It has no validation or derived state, and each getter
 * returns what the matching setter last stored. Unset fields stay null, or 0 for code and ser.
 */
package com.taldefen.batteryhappy.bean;

public class ShopScanBean {

    private int code;
    private String content;
    private String model;
    private String modelName;
    private String phoneArea;
    /**
     * Held as a long, so values beyond the int range fit; 0 until set.
     */
    private long ser;
    private String brandName;
    /**
     * Null until setShop is called, so callers reading getShop().getCity() and the like must check
     * for that first.
     */
    private ShopBean shop;
    private String title;
    private String url;
    private String warrantyCard;
    private String webView;
    /**
     * setPhone stores and getPhone returns this same array reference, so a caller's later changes
     * to the array show through this bean; null until set.
     */
    private String[] phone;

    public String getBrandName() {
        return brandName;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getModel() {
        return model;
    }

    public String getModelName() {
        return modelName;
    }

    public String[] getPhone() {
        return phone;
    }

    public String getPhoneArea() {
        return phoneArea;
    }

    public long getSer() {
        return ser;
    }

    public ShopBean getShop() {
        return shop;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getWarrantyCard() {
        return warrantyCard;
    }

    public String getWebView() {
        return webView;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPhone(String[] phone) {
        this.phone = phone;
    }

    public void setPhoneArea(String phoneArea) {
        this.phoneArea = phoneArea;
    }

    public void setSer(long ser) {
        this.ser = ser;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWarrantyCard(String warrantyCard) {
        this.warrantyCard = warrantyCard;
    }

    public void setWebView(String webView) {
        this.webView = webView;
    }

    /**
     * Static nested, so a shop record can be created and filled without an outer ShopScanBean; it
     * keeps the same plain get/set pattern for four strings.
     */
    public static class ShopBean {

        private String city;
        private String shopName;
        private String countryName;
        private String phoneNumber;

        public String getCity() {
            return city;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getShopName() {
            return shopName;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }
}
