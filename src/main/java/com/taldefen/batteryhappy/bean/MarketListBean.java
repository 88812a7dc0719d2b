/*
 * Holds one market order record deserialized from JSON. Order identifiers and customer contact sit
 * on the outer object, and receipt details sit in the nested InfoBean, which holds one ListBean
 * per goods line. Values are filled by field name, as the Gson SerializedName on teller shows, and
 * read back through plain getters and setters that do no checking. Money amounts are kept as text.
 * The getters ending in _k pass that text to NumberFormatter.formatString for display and leave
 * the stored strings as they are.
 */
package com.taldefen.batteryhappy.bean;

import app.util.NumberFormatter;

import com.calvetec.lib.network.bean.ZeroBuyBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketListBean {

    /**
     * Boxed Integer fields such as id, num and shop_id stay null when the JSON lacks the key.
     * Unboxing them then throws NullPointerException, so check for null first.
     */
    private Integer id;
    private String number;
    /**
     * status is a primitive int, so a missing key reads as 0 and can't be told apart from an
     * explicit 0.
     */
    private int status;
    private Integer num;
    private String qr_img;
    /**
     * customer_id is text here. ScanSotreBean.convert turns it into an int shop_id through
     * ColorResolver.toInt, passing 0 as the second argument.
     */
    private String customer_id;
    private String customer;
    private String customer_phone;
    private Integer shop_id;
    private InfoBean info;
    /**
     * ScanSotreBean.convert copies imid straight into its own field, where its getImid fallback
     * logic then applies.
     */
    private String imid;

    public String getImid() {
        return imid;
    }

    public void setImid(String imid) {
        this.imid = imid;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getQr_img() {
        return qr_img;
    }

    public void setQr_img(String qr_img) {
        this.qr_img = qr_img;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public Integer getShop_id() {
        return shop_id;
    }

    public void setShop_id(Integer shop_id) {
        this.shop_id = shop_id;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Receipt-level details of the order. Any reference field here may be null and any primitive
     * may sit at its default when the JSON omits it.
     */
    public static class InfoBean {

        private String country_name;
        private String order_no;
        private String address;
        private String city;
        private String phoneNumber;
        private String shopName;
        private String date;
        private String tin;
        /**
         * Gson reads this field from the capitalized JSON key Teller, not teller. Renaming the
         * Java field keeps the mapping, but changing the annotation value breaks it.
         */
        @SerializedName("Teller")
        private String teller;
        private Integer order_pay_num;
        private Integer num_total;
        private String off_price;
        private String currency;
        private String coupon_img;
        /**
         * These five fields are public, with no accessors, and are read and written directly. The
         * quantities default to 0, and the image and the list default to null, when absent.
         */
        public String free_coupon_img;
        public int total_qty;
        /**
         * Element type is ZeroBuyBean.Goods from the network library, so a change to that type
         * changes what this list can hold.
         */
        public List<ZeroBuyBean.Goods> free_goods;
        public int free_qty;
        public int bill_qty;
        /**
         * Goods lines of the order. Null when absent, so check before iterating.
         */
        private List<ListBean> list;
        /**
         * Unlike the wlw amounts, this profit is a double, so it is never null and defaults to
         * 0.0.
         */
        private double profit_price;  //利润
        private String wlw_profit;


        public String getWlw_sum_price() {
            return wlw_sum_price;
        }

        public void setWlw_sum_price(String wlw_sum_price) {
            this.wlw_sum_price = wlw_sum_price;
        }

        private String wlw_sum_price;  //卡密折扣后总价


        public String getWlw_total_price() {
            return wlw_total_price;
        }

        public void setWlw_total_price(String wlw_total_price) {
            this.wlw_total_price = wlw_total_price;
        }

        private String wlw_total_price;  //卡密折扣前总价


        public String getWlw_profit_price() {
            return wlw_profit_price;
        }

        public void setWlw_profit_price(String wlw_profit_price) {
            this.wlw_profit_price = wlw_profit_price;
        }

        private String wlw_profit_price;


        public String getWlw_profit() {
            return wlw_profit;
        }

        public void setWlw_profit(String wlw_profit) {
            this.wlw_profit = wlw_profit;
        }


        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTin() {
            return tin;
        }

        public void setTin(String tin) {
            this.tin = tin;
        }

        public String getTeller() {
            return teller;
        }

        public void setTeller(String teller) {
            this.teller = teller;
        }

        public Integer getOrder_pay_num() {
            return order_pay_num;
        }

        public void setOrder_pay_num(Integer order_pay_num) {
            this.order_pay_num = order_pay_num;
        }

        public Integer getNum_total() {
            return num_total;
        }

        public void setNum_total(Integer num_total) {
            this.num_total = num_total;
        }

        public String getOff_price() {
            return off_price;
        }

        public void setOff_price(String off_price) {
            this.off_price = off_price;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCoupon_img() {
            return coupon_img;
        }

        public void setCoupon_img(String coupon_img) {
            this.coupon_img = coupon_img;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public double getProfit_price() {
            return profit_price;
        }

        public void setProfit_price(double profit_price) {
            this.profit_price = profit_price;
        }

        /**
         * Each _k getter returns the formatter's rendering of the raw string, and the raw getter
         * stays available for calculation. The formatter receives null whenever the field was
         * absent from the JSON.
         */
        public String getWlw_sum_price_k() {
            return NumberFormatter.INSTANCE.formatString(getWlw_sum_price());
        }

        public String getWlw_profit_price_k() {
            return NumberFormatter.INSTANCE.formatString(getWlw_profit_price());
        }

        public String getWlw_total_price_k() {
            return NumberFormatter.INSTANCE.formatString(getWlw_total_price());
        }

        /**
         * Reads the field directly rather than through getWlw_profit. Both return the same value,
         * so the result is the same as the other _k getters.
         */
        public String getWlw_profit_k() {
            return NumberFormatter.INSTANCE.formatString(wlw_profit);
        }

        /**
         * One goods line of the order. In the sample above, price equals retail_price times num
         * (0.01 × 3 = 0.03), but nothing in this class computes or checks that.
         */
        public static class ListBean {
            /**
             * name : iPhone Xs
             * model : apple
             * goods_name : A3872 电池
             * retail_price : 0.01
             * trade_price : 0.01
             * num : 3
             * price : 0.03
             */

            private String name;
            private String model;
            private String goods_name;
            /**
             * goods_id is kept as text, like the price and count fields below.
             */
            private String goods_id;


            /**
             * Prices keep the decimal text as received. Parse them before doing arithmetic or
             * comparing, since string order puts "10" before "9".
             */
            private String retail_price;
            private String trade_price;
            /**
             * num is text while total_price is a double, so the two need converting before they
             * can be combined.
             */
            private String num;
            private double total_price;
            private String price;
            private String wholesale_count;   //批发起卖数量
            /**
             * A per-line off_price, separate from the order-level off_price in InfoBean.
             */
            private String off_price;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getOff_price() {
                return off_price;
            }

            public void setOff_price(String off_price) {
                this.off_price = off_price;
            }

            public String getWholesale_count() {
                return wholesale_count;
            }

            public void setWholesale_count(String wholesale_count) {
                this.wholesale_count = wholesale_count;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getRetail_price() {
                return retail_price;
            }

            public void setRetail_price(String retail_price) {
                this.retail_price = retail_price;
            }

            public String getTrade_price() {
                return trade_price;
            }

            public void setTrade_price(String trade_price) {
                this.trade_price = trade_price;
            }

            public String getNum() {
                return num;
            }

            public double getTotal_price() {
                return total_price;
            }

            public void setTotal_price(double total_price) {
                this.total_price = total_price;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
