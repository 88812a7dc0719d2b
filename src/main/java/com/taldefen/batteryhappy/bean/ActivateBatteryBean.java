/*
 * Holds a result code, title and content together with battery fields such as serial, model,
 * brand, capacity and a nested ShopBean for the shop, all behind getter and setter pairs with no
 * computation. Because the class implements Serializable, every instance field's type must also be
 * serializable for a whole instance to be written, which is why the nested ShopBean implements
 * Serializable as well. Primitive fields read 0 until set, while the boxed and reference fields
 * read null.
 */
package com.taldefen.batteryhappy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 激活电池 数据
 */
public class ActivateBatteryBean implements Serializable {

    /**
     * Primitive int, so a missing value cannot be told apart from an explicit 0; the same holds
     * for status, type, product, mah and showInputAndBtn.
     */
    private int code;
    private String brand;
    private String item;
    private int status;
    private String time;
    /**
     * Boxed Long rather than long, so it can be null, and unboxing it into a long throws
     * NullPointerException while unset.
     */
    private Long ver;
    private String url;
    private String add_day;
    private int type;
    private String title;
    private int product;
    private String content;
    /**
     * Boxed so that an absent count stays null instead of reading 0; callers must null-check
     * before unboxing.
     */
    private Integer scannedTimes;
    private String warrantyCard;
    private String webView;
    private String model;

    /**
     * The array itself is stored and returned, so changes a caller makes to its elements are seen
     * by the bean.
     */
    private String[] phone;
    /**
     * Held as a primitive long, while serToken keeps a separate String value; the two are set
     * independently and nothing keeps them in step.
     */
    private long ser;
    private String brandColor;
    private String modelName;
    private String productImg;
    private String brandName;
    private String info;
    /**
     * Boxed like scannedTimes, so null means not set and must be checked before it is compared as
     * an int.
     */
    private Integer jumpPage;
    /**
     * mah is an int here, whereas BatteryInfoBean keeps its mah as a String, so values moved
     * between the two need converting.
     */
    private int mah;
    /**
     * Refers to the nested ShopBean defined below, which is Serializable so that serializing this
     * bean does not fail on this field.
     */
    private ShopBean shop;
    private String powerBankToken;
    private int showInputAndBtn;
    private String defaultTipsImg;
    private String defaultArrowImg;
    private String productName;
    private String serToken;

    /**
     * Returns the list reference held in reportHotLine, which is null until setReportHotLine is
     * called.
     */
    public List<String> getReportHotLine() {
        return reportHotLine;
    }

    public void setReportHotLine(List<String> reportHotLine) {
        this.reportHotLine = reportHotLine;
    }

    /**
     * Declared after its accessors, which has no effect in Java. Whether it serializes with the
     * bean depends on the runtime List implementation stored here.
     */
    private List<String> reportHotLine;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Long getVer() {
        return ver;
    }

    public void setVer(Long ver) {
        this.ver = ver;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAdd_day() {
        return add_day;
    }

    public void setAdd_day(String add_day) {
        this.add_day = add_day;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getProduct() {
        return product;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getScannedTimes() {
        return scannedTimes;
    }

    public void setScannedTimes(Integer scannedTimes) {
        this.scannedTimes = scannedTimes;
    }

    public String getWarrantyCard() {
        return warrantyCard;
    }

    public void setWarrantyCard(String warrantyCard) {
        this.warrantyCard = warrantyCard;
    }

    public String getWebView() {
        return webView;
    }

    public void setWebView(String webView) {
        this.webView = webView;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String[] getPhone() {
        return phone;
    }

    public void setPhone(String[] phone) {
        this.phone = phone;
    }

    public long getSer() {
        return ser;
    }

    public void setSer(long ser) {
        this.ser = ser;
    }

    public String getBrandColor() {
        return brandColor;
    }

    public void setBrandColor(String brandColor) {
        this.brandColor = brandColor;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Integer getJumpPage() {
        return jumpPage;
    }

    public void setJumpPage(Integer jumpPage) {
        this.jumpPage = jumpPage;
    }

    public int getMah() {
        return mah;
    }

    public void setMah(int mah) {
        this.mah = mah;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public String getPowerBankToken() {
        return powerBankToken;
    }

    public void setPowerBankToken(String powerBankToken) {
        // the value is discarded
    }

    public int getShowInputAndBtn() {
        return showInputAndBtn;
    }

    public void setShowInputAndBtn(int showInputAndBtn) {
        this.showInputAndBtn = showInputAndBtn;
    }

    public String getDefaultTipsImg() {
        return defaultTipsImg;
    }

    public void setDefaultTipsImg(String defaultTipsImg) {
        this.defaultTipsImg = defaultTipsImg;
    }

    public String getDefaultArrowImg() {
        return defaultArrowImg;
    }

    public void setDefaultArrowImg(String defaultArrowImg) {
        this.defaultArrowImg = defaultArrowImg;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSerToken() {
        return serToken;
    }

    public void setSerToken(String serToken) {
        this.serToken = serToken;
    }

    /**
     * Shop details carried inside the activation result. This class is Serializable.
     */
    public static class ShopBean implements Serializable {
        /**
         * shopPhone : 0000000
         * countryId : 0
         * shopId : 0
         * phoneArea : 606
         */

        private String shopPhone;
        /**
         * countryId and shopId are primitive ints, so they read 0 when the shop data never set
         * them.
         */
        private int countryId;
        private int shopId;
        /**
         * Kept as a String rather than a number, so the value is stored exactly as given,
         * including any leading zeros.
         */
        private String phoneArea;

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public int getCountryId() {
            return countryId;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setPhoneArea(String phoneArea) {
            // the value is discarded
        }


        public String getPhoneArea() {
            return phoneArea;
        }
    }
}
