// Stand-in for the corelibs library (not served): the special price quote a staff member asks the
// boss to approve, as the api returns it. Field names are the JSON keys.
package com.corelibs.bean;

import java.io.Serializable;

public class SpecialQuotesBean implements Serializable {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /** One quote request; passed between screens as a Serializable extra. */
    public static class InfoBean implements Serializable {
        private Integer id;
        private String imid;
        private String customer;
        private String apply_shop;
        private String goods_name;
        private String price;
        private String cost_price;
        private String currency;
        private String num;

        public Integer getId() {
            return id;
        }

        public String getImid() {
            return imid;
        }

        public String getCustomer() {
            return customer;
        }

        public String getApply_shop() {
            return apply_shop;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPrice() {
            return price;
        }

        public String getCost_price() {
            return cost_price;
        }

        public String getCurrency() {
            return currency;
        }

        public String getNum() {
            return num;
        }
    }
}
