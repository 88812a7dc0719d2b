/*
 * Holds a result code, title and content plus the related shop, whose nested CountryBean carries a
 * country id, phone area and name; all values pass through plain getters and setters. Unlike
 * ActivateBatteryBean it is not Serializable.
 */
package com.taldefen.batteryhappy.bean;

public class ApplyReturnBean {

    /**
     * Primitive int, so a response that never sets the code reads as 0.
     */
    private int code;
    private String content;
    private ShopBean shop;
    private String title;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Has the same fields as BatteryInfoBean.ShopBean but is a separate type, so an instance of
     * one cannot be assigned to the other and must be copied field by field.
     */
    public static class ShopBean {

        private String phoneNumber;
        /**
         * Holds the country as an object while countryId keeps the id separately; the setters do
         * not keep the two in step.
         */
        private CountryBean country;
        private String city;
        private String shopName;
        /**
         * Primitive ints, so id and countryId read 0 when never set.
         */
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
         * Static nested class, so it can be created without a ShopBean instance; its id is a
         * primitive int and phoneArea a String.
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
}
