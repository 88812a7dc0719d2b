/*
 * Describes one battery record: its model, brand and shop as nested objects, together with
 * salesman, warranty, status, QR code and image data, held in plain fields with getter and setter
 * pairs and no logic. Several values appear twice in different forms, such as shopId as an int and
 * shop_id as a String, or brandId as a String beside brand with an int id, and nothing keeps the
 * copies in step. Unlike ActivateBatteryBean the class is not Serializable.
 */
package com.taldefen.batteryhappy.bean;

import java.util.List;

public class BatteryInfoBean {

    /**
     * Only the model's id and name are held here; modelId below keeps the id again as a String.
     */
    private ModelBean model;
    /**
     * The brand object carries an int id while brandId keeps a String id; setting one does not
     * fill the other.
     */
    private BrandBean brand;
    private String country;
    /**
     * Counter fields such as notRealMsgCount, rechargeNum and errCount are primitive ints and read
     * 0 when never set.
     */
    private int notRealMsgCount;
    private int id;
    private int salesmanId;
    private int rechargeNum;
    /**
     * Primitive int copy of the shop id; shop_id below is the String form and shop's own id a
     * third source.
     */
    private int shopId;
    private String salesman_phone;
    private String brandId;
    /**
     * Kept as raw text; no date parsing happens in this class, so callers must parse the format
     * themselves.
     */
    private String warrantyEnd;
    private ShopBean shop;
    private String statusText;
    private String ser;
    private String salesman_name;
    private int errCount;
    /**
     * Stored as given; nothing in this class generates or checks it.
     */
    private String qrcode;
    private String createTime;
    private String shop_id;
    /**
     * Primitive int, so an unset role reads as 0, which callers cannot tell apart from an explicit
     * 0.
     */
    private int role_type;
    private String brandColor;
    private String modelId;
    /**
     * A String here while ActivateBatteryBean keeps mah as an int, so values moved between them
     * need converting.
     */
    private String mah;
    private String tips;
    /**
     * Null until setModelImg is called; the getter returns the same list reference, so a caller's
     * edits change the bean.
     */
    private List<ModelImageBean> modelImg;

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getNotRealMsgCount() {
        return notRealMsgCount;
    }

    public void setNotRealMsgCount(int notRealMsgCount) {
        this.notRealMsgCount = notRealMsgCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(int salesmanId) {
        this.salesmanId = salesmanId;
    }

    public int getRechargeNum() {
        return rechargeNum;
    }

    public void setRechargeNum(int rechargeNum) {
        this.rechargeNum = rechargeNum;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getSalesman_phone() {
        return salesman_phone;
    }

    public void setSalesman_phone(String salesman_phone) {
        this.salesman_phone = salesman_phone;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getWarrantyEnd() {
        return warrantyEnd;
    }

    public void setWarrantyEnd(String warrantyEnd) {
        this.warrantyEnd = warrantyEnd;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getSer() {
        return ser;
    }

    public void setSer(String ser) {
        this.ser = ser;
    }

    public String getSalesman_name() {
        return salesman_name;
    }

    public void setSalesman_name(String salesman_name) {
        this.salesman_name = salesman_name;
    }

    public int getErrCount() {
        return errCount;
    }

    public void setErrCount(int errCount) {
        this.errCount = errCount;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public int getRole_type() {
        return role_type;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public String getBrandColor() {
        return brandColor;
    }

    public void setBrandColor(String brandColor) {
        this.brandColor = brandColor;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getMah() {
        return mah;
    }

    public void setMah(String mah) {
        this.mah = mah;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<ModelImageBean> getModelImg() {
        return modelImg;
    }

    public void setModelImg(List<ModelImageBean> modelImg) {
        this.modelImg = modelImg;
    }

    /**
     * Static nested holder for the model's name and its primitive int id.
     */
    public static class ModelBean {
        /**
         * modelName : FK-8S2P-681AT7-40
         * id : 1885
         */

        private String modelName;
        private int id;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Static nested holder with a primitive int id, which reads 0 when absent, and the brand name.
     */
    public static class BrandBean {
        /**
         * id : 961
         * brandName : 品质
         */

        private int id;
        private String brandName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
    }

    /**
     * Same shape as ApplyReturnBean.ShopBean but a distinct type, so the two cannot be assigned to
     * each other.
     */
    public static class ShopBean {

        private String phoneNumber;
        /**
         * The nested country object and countryId are set separately and may disagree.
         */
        private CountryBean country;
        private String city;
        private String shopName;
        private int id;
        private int countryId;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public CountryBean getCountry() {
            return country;
        }

        public void setCountry(CountryBean country) {
            this.country = country;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCountryId() {
            return countryId;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        /**
         * Declared inside this ShopBean, so it is referenced as
         * BatteryInfoBean.ShopBean.CountryBean and is a different type from the CountryBean in
         * ApplyReturnBean.
         */
        public static class CountryBean {
            /**
             * id : 1
             * phoneArea : 86
             * countryName : 中国
             */

            private int id;
            private String phoneArea;
            private String countryName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPhoneArea() {
                return phoneArea;
            }

            public void setPhoneArea(String phoneArea) {
                this.phoneArea = phoneArea;
            }

            public String getCountryName() {
                return countryName;
            }

            public void setCountryName(String countryName) {
                this.countryName = countryName;
            }
        }
    }

    /**
     * Pairs a goods id with an image path; the path is kept as given and is not resolved against
     * any base address in this class.
     */
    public static class ModelImageBean {
        /**
         * goods_id : HW20S89Z4H01033
         * img : 2021/03/09/DNaAPxGvZTW994eqqn70.jpg
         */

        private String goods_id;
        private String img;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
