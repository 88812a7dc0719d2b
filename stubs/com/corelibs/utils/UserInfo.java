// Stand-in for the corelibs library (not served): the logged-in user as the login api returns it
// and as UserHelper keeps it. Field names are the JSON keys.
package com.corelibs.utils;

import java.io.Serializable;
import java.util.List;

/**
 * shop is the user's own account shop; boss_shop is the shop of the business the user works for
 * (absent for a shop owner). The role and feature flags (is_agent ... is_return_manager) are 1 when
 * set.
 */
public class UserInfo implements Serializable {
    private String token;
    private String sig;
    public String phone;
    public int countryId;
    private ShopBean shop;
    private ShopBean boss_shop;
    int is_agent;
    int is_agent_manager;
    int is_china_office;
    int is_platform_staff;
    int is_lyg_verifier;
    int is_return_manager;

    public String getToken() {
        return token;
    }

    /** The chat sign-in signature that comes with the login. */
    public String getSig() {
        return sig;
    }

    public String getPhone() {
        return phone;
    }

    public int getCountryId() {
        return countryId;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public ShopBean getBoss_shop() {
        return boss_shop;
    }

    public void setBoss_shop(ShopBean boss_shop) {
        this.boss_shop = boss_shop;
    }

    /** The shop of the business: the boss shop when there is one, otherwise the user's shop. */
    public ShopBean getSelfShop() {
        return boss_shop != null ? boss_shop : shop;
    }

    /**
     * A shop. shop_role 5 is normal staff and 6 a manager. exchange_rate is 1 where the country
     * allows prices in exchange_currency, for the goods ids in exchange_rate_goods; is_decimal is 1
     * where prices may have decimals.
     */
    public static class ShopBean implements Serializable {
        private Integer id;
        private Integer shop_role;
        private String shopName;
        private String imid;
        private String address;
        private String city;
        private String countryName;
        private String phoneArea;
        private String phoneNumber;
        private String contact_phone;
        private String email;
        private String currency;
        private String tin;
        private int is_tin;
        private int is_debt;
        private int print_num;
        private String shopFrontPhoto;
        private String storePhotos;
        private String qr_img;
        private String apply_amount;
        private String apply_ratio;
        int is_decimal;
        int exchange_rate;
        List<Integer> exchange_rate_goods;
        String exchange_currency;

        public Integer getId() {
            return id;
        }

        public Integer getShop_role() {
            return shop_role;
        }

        public String getShopName() {
            return shopName;
        }

        public String getImid() {
            return imid;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getPhoneArea() {
            return phoneArea;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getEmail() {
            return email;
        }

        public String getCurrency() {
            return currency;
        }

        public String getTin() {
            return tin;
        }

        public void setTin(String tin) {
            this.tin = tin;
        }

        public int getIs_tin() {
            return is_tin;
        }

        public int getIs_debt() {
            return is_debt;
        }

        public int getPrint_num() {
            return print_num;
        }

        public String getShopFrontPhoto() {
            return shopFrontPhoto;
        }

        public String getStorePhotos() {
            return storePhotos;
        }

        public String getQr_img() {
            return qr_img;
        }

        public String getApply_amount() {
            return apply_amount;
        }

        public String getApply_ratio() {
            return apply_ratio;
        }
    }
}
