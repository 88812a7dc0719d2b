/*
 * Assembles a sale detail record (shop header, order number, totals and line items) from one of
 * three sources: a server order, a cart being submitted, or a market list record. Each static
 * convert fills a new SellCartDetailBean and its InfoBean. The order and cart paths take shop
 * identity (tax number, name, address, QR image) from the logged-in user's own shop, while the
 * market path copies most of it from its source. Line items end up either already grouped in
 * groups, or as a flat list that InfoBean.convert groups by name when asked. ListBean works out
 * discounted unit and line totals from its price strings through DecimalMath, and all nested types
 * implement Serializable along with the outer class so the whole tree can be serialized as one
 * object as long as its field values are.
 */
package com.taldefen.batteryhappy.bean;

import com.calvetec.lib.cache.CouponBean;
import com.calvetec.lib.network.bean.CartData;
import com.calvetec.lib.network.bean.CartDataPay;
import com.calvetec.lib.network.bean.CartDataSubmit;
import com.calvetec.lib.network.bean.OrderDetailBean;
import com.calvetec.lib.network.bean.ProductBean;
import com.calvetec.lib.network.bean.ProductModelBean;
import com.calvetec.lib.network.bean.ZeroBuyBean;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.UserInfo;
import com.google.gson.annotations.SerializedName;

import app.helpers.ColorResolver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.DecimalMath;
import app.util.NumberFormatter;

public class SellCartDetailBean implements Serializable {
    private InfoBean info;
    /**
     * num and number are only filled by the MarketListBean conversion; the order and cart
     * conversions leave them null.
     */
    private Integer num;
    private String number;
    /**
     * The order and cart conversions take this QR image from the current user's own shop; the
     * market conversion copies it from the source bean.
     */
    private String qr_img;

    /**
     * Builds the detail from a server order: header fields come from order_info and the current
     * user's shop, and totals come from the order's wlw old, now and off prices. wlw_profit_price
     * is fixed to "0", and list stays null because items go into groups.
     */
    public static SellCartDetailBean convert(OrderDetailBean bean) {
        OrderDetailBean.OrderInfoBean order_info = bean.order_info;
        SellCartDetailBean result = new SellCartDetailBean();
        // selfShop is dereferenced right away, so this conversion needs a current user whose
        // getSelfShop() returns a shop.
        UserInfo.ShopBean selfShop = UserHelper.getrUser().getSelfShop();
        result.setQr_img(selfShop.getQr_img());
        InfoBean infoBean = new InfoBean();
        infoBean.setTin(selfShop.getTin());
        // On this path the teller slot holds the shop name, as it does in the cart conversion.
        infoBean.setTeller(selfShop.getShopName());
        infoBean.setOrder_no(order_info.order_number);
        infoBean.setDate(order_info.create_time);
        infoBean.setShopName(selfShop.getShopName());
        infoBean.setAddress(selfShop.getAddress());
        infoBean.setCity(selfShop.getCity());
        infoBean.setCountry_name(selfShop.getCountryName());
        infoBean.setPhoneNumber(UserHelper.getShopContactPhone());
        infoBean.setCurrency(UserHelper.getCurrency());
        infoBean.setWlw_total_price(bean.wlw_old_price);
        infoBean.setWlw_sum_price(bean.wlw_now_price);
        infoBean.setOffPrice(bean.wlw_off_price);
        infoBean.setWlw_profit_price("0");
        // Quantities come straight from the order's own counters; num_total is never set here, so
        // getNum_total_k formats a null.
        infoBean.free_qty = bean.getFreeQty();
        infoBean.bill_qty = bean.getBillQty();
        infoBean.total_qty = bean.getTotalQty();
        // Group the ordered models by goods id, keeping the order of appearance
        Map<String, InfoBean.GroupBean> groupBeanMap = new LinkedHashMap<>();
        // The same goods id can turn up under several goods_list entries and they merge into one
        // group named by the first goods_title seen, e.g. goods 7 under entries A and B yields a
        // single group holding both models.
        for (OrderDetailBean.GoodsListBean it : bean.goods_list) {
            for (OrderDetailBean.GoodsListBean.GoodsBean j : it.goods) {
                InfoBean.GroupBean groupBean = groupBeanMap.get(String.valueOf(j.goods_id));
                if (groupBean == null) {
                    groupBean = new InfoBean.GroupBean();
                    groupBean.setName(j.goods_title);
                    groupBeanMap.put(String.valueOf(j.goods_id), groupBean);
                    groupBean.setGoods(new ArrayList<>());
                }
                InfoBean.ListBean listBean = new InfoBean.ListBean();
                listBean.setModel(j.model);
                listBean.setNum(String.valueOf(j.num));
                // The line total is the order's old_price turned into a Double, while price holds
                // the single-unit old price.
                listBean.setTotal_price(NumberFormatter.instance.toDouble(j.old_price));
                listBean.setPrice(j.old_price_one);
                // The per-unit discount is old unit price minus new unit price, e.g. old_price_one
                // 120 and now_price_one 100 give off_price 20, which getOff_after_price later
                // takes back off to show 100.
                listBean.setOff_price(String.valueOf(DecimalMath.INSTANCE.subtract2(j.old_price_one, j.now_price_one)));
                listBean.setRetail_price(j.retail_price);
                listBean.setTrade_price(j.trade_price);
                groupBean.getGoods().add(listBean);
            }
        }
        List<InfoBean.GroupBean> groups = new ArrayList<>();
        // LinkedHashMap iterates in insertion order, so groups come out in the order their goods
        // first occur.
        groupBeanMap.forEach((k, v) -> groups.add(v));
        infoBean.setGroups(groups);

        result.setInfo(infoBean);
        return result;
    }

    /**
     * Builds the detail for a cart being submitted; the order number and creation time come from
     * the caller's arguments rather than from the cart.
     */
    public static SellCartDetailBean convert(CartDataSubmit bean, String orderNO, String createTime) {
        SellCartDetailBean result = new SellCartDetailBean();
        UserInfo.ShopBean selfShop = UserHelper.getrUser().getSelfShop();
        result.setQr_img(selfShop.getQr_img());
        InfoBean infoBean = new InfoBean();
        infoBean.setTin(selfShop.getTin());
        infoBean.setTeller(selfShop.getShopName());
        infoBean.setOrder_no(orderNO);
        infoBean.setDate(createTime);
        infoBean.setShopName(selfShop.getShopName());
        infoBean.setAddress(selfShop.getAddress());
        infoBean.setCity(selfShop.getCity());
        infoBean.setCountry_name(selfShop.getCountryName());
        infoBean.setPhoneNumber(UserHelper.getShopContactPhone());
        CartData.Shop shop = bean.getShop();
        // Currency is set only when the cart has a shop and otherwise stays null, unlike the order
        // path, which reads the user's currency.
        if (shop != null) {
            infoBean.setCurrency(shop.getPriceUnit());
        }
        CartDataPay pay = bean.getPay();
        // Without pay data, every price total and the profit price stay null.
        if (pay != null) {
            infoBean.setWlw_total_price(pay.getTotalPrice());
            infoBean.setWlw_sum_price(pay.getPayPrice());
            infoBean.setOffPrice(pay.getOffPrice());
            CouponBean coupon = pay.getCoupon();
            // wlw_profit_price here is the coupon's cut money; with no coupon it stays null.
            if (coupon != null) {
                infoBean.setWlw_profit_price(String.valueOf(coupon.getCutMoney()));
            }
        }
        // One total count fills num_total, bill_qty and total_qty alike, and free_qty keeps its
        // default of 0.
        infoBean.setNum_total(bean.getTotalCount());
        infoBean.bill_qty = bean.getTotalCount();
        infoBean.total_qty = bean.getTotalCount();
        List<CartData.Goods> goods = bean.getGoods();
        List<InfoBean.GroupBean> groups = new ArrayList<>();
        // Each cart goods becomes its own group without merging, so two cart entries for the same
        // product give two groups; retail and trade prices are not copied on this path.
        for (CartData.Goods i : goods) {
            InfoBean.GroupBean groupBean = new InfoBean.GroupBean();
            groupBean.setName(i.getName());
            List<InfoBean.ListBean> listBeans = new ArrayList<>();
            List<CartData.Model> models = i.getModels();
            for (CartData.Model j : models) {
                InfoBean.ListBean listBean = new InfoBean.ListBean();
                listBean.setModel(j.getName());
                listBean.setNum(String.valueOf(j.getNum()));
                listBean.setTotal_price(NumberFormatter.instance.toDouble(j.getTotalPrice()));
                listBean.setPrice(j.getPrice());
                // Unlike the order path, the model's own off price is used as given rather than
                // derived from two unit prices.
                listBean.setOff_price(String.valueOf(j.getOffPrice()));
                listBeans.add(listBean);
            }
            groupBean.setGoods(listBeans);
            groups.add(groupBean);
        }
        infoBean.setGroups(groups);
        result.setInfo(infoBean);
        return result;
    }

    /**
     * 转换
     */
    public static SellCartDetailBean convert(MarketListBean bean) {
        // Copies a market list record field by field, keeping its num, number and QR image, but
        // the phone number still comes from the current user's shop contact. Items go into the
        // flat list and groups stays null, so grouping by name is left to InfoBean.convert().
        SellCartDetailBean result = new SellCartDetailBean();
        result.setNum(bean.getNum());
        result.setNumber(bean.getNumber());
        result.setQr_img(bean.getQr_img());
        InfoBean infoBean = new InfoBean();
        infoBean.setAddress(bean.getInfo().getAddress());
        infoBean.setCity(bean.getInfo().getCity());
        infoBean.setCountry_name(bean.getInfo().getCountry_name());
        infoBean.setCurrency(bean.getInfo().getCurrency());
        infoBean.setDate(bean.getInfo().getDate());
        infoBean.setNum_total(bean.getInfo().getNum_total());
        infoBean.setOrder_no(bean.getInfo().getOrder_no());
        infoBean.setOrder_pay_num(bean.getInfo().getOrder_pay_num());
        infoBean.setPhoneNumber(UserHelper.getShopContactPhone());
        infoBean.setProfit_price(bean.getInfo().getProfit_price());
        ColorResolver resolver = ColorResolver.instance;
        // profit_price_str is the profit price passed through ColorResolver.round with 0 as its
        // second argument and then ColorResolver.format, while profit_price keeps the raw Double.
        infoBean.setProfit_price_str(resolver.format(resolver.round(bean.getInfo().getProfit_price(), 0)));
        infoBean.setShopName(bean.getInfo().getShopName());
        infoBean.setTin(bean.getInfo().getTin());
        infoBean.setTeller(bean.getInfo().getTeller());
        infoBean.setWlw_profit_price(bean.getInfo().getWlw_profit_price());
        infoBean.setWlw_sum_price(bean.getInfo().getWlw_sum_price());
        infoBean.setWlw_total_price(bean.getInfo().getWlw_total_price());
        infoBean.setOffPrice(bean.getInfo().getOff_price());
        infoBean.setOffPrice(bean.getInfo().getOff_price());
        infoBean.setCoupon_img(bean.getInfo().getCoupon_img());
        // The quantity counters and free-goods data are public fields, read and written directly
        // rather than through accessors.
        infoBean.free_qty = bean.getInfo().free_qty;
        infoBean.bill_qty = bean.getInfo().bill_qty;
        infoBean.total_qty = bean.getInfo().total_qty;
        infoBean.free_coupon_img = bean.getInfo().free_coupon_img;
        infoBean.free_goods = bean.getInfo().free_goods;
        List<InfoBean.ListBean> list = new ArrayList<>();
        for (MarketListBean.InfoBean.ListBean listBean : bean.getInfo().getList()) {
            InfoBean.ListBean item = new InfoBean.ListBean();
            item.setNum(listBean.getNum());
            item.setGoods_id(listBean.getGoods_id());
            item.setGoods_name(listBean.getGoods_name());
            item.setModel(listBean.getModel());
            item.setName(listBean.getName());
            item.setPrice(listBean.getPrice());
            item.setRetail_price(listBean.getRetail_price());
            item.setTotal_price(listBean.getTotal_price());
            item.setTrade_price(listBean.getTrade_price());
            item.setWholesale_count(listBean.getWholesale_count());
            item.setOff_price(listBean.getOff_price());
            list.add(item);
        }
        infoBean.setList(list);
        result.setInfo(infoBean);

        return result;
    }

    public InfoBean getInfo() {
        return info;
    }

    public Integer getNum() {
        return num;
    }

    public String getNumber() {
        return number;
    }

    public String getQr_img() {
        return qr_img;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setQr_img(String qr_img) {
        this.qr_img = qr_img;
    }

    /**
     * Header, totals and line items of one detail. Items can sit in list (flat) or in groups
     * (grouped), and which one is filled depends on the convert that built the bean.
     */
    public static class InfoBean implements Serializable {
        /**
         * Gson reads and writes this field under the JSON key "Teller" rather than "teller".
         */
        @SerializedName("Teller")
        private String teller;
        private String address;
        private String city;
        private String country_name;
        private String phoneNumber;
        private String tin;
        private String shopName;
        private Double profit_price;
        private String currency;
        private String date;
        private String order_no;
        /**
         * order_pay_num is a primitive and reads 0 when never set, whereas num_total is an Integer
         * and stays null.
         */
        private int order_pay_num;
        private Integer num_total;
        private List<ListBean> list;
        /**
         * The wlw totals and offPrice are kept as strings; the *_k getters return formatted copies
         * for display.
         */
        private String wlw_total_price;
        private String wlw_sum_price;
        private String wlw_profit_price;
        private String sum_price_str;
        private String profit_price_str;
        private Double sum_price;
        private String offPrice;
        private String coupon_img;
        public int free_qty;
        public int bill_qty;
        public int total_qty;
        public String free_coupon_img;
        public List<ZeroBuyBean.Goods> free_goods;

        private List<GroupBean> groups;

        /**
         * Groups the flat list by each item's name and returns a new list on every call: a null or
         * empty list gives an empty list, never null. A HashMap finds an existing group while
         * result keeps first-seen order, e.g. names A, B, A give [A with two items, B with one].
         * Items with a null name share one group, since HashMap accepts a null key, and the groups
         * field is left untouched.
         */
        public List<GroupBean> convert() {
            List<GroupBean> result = new ArrayList<>();
            if (list == null || list.isEmpty()) {
                return result;
            }
            HashMap<String, GroupBean> groupBeanHashMap = new HashMap<>();
            for (ListBean listBean : list) {
                GroupBean groupBean = groupBeanHashMap.get(listBean.name);
                if (groupBean == null) {
                    groupBean = new GroupBean(listBean.name, new ArrayList<>());
                    groupBeanHashMap.put(listBean.name, groupBean);
                    result.add(groupBean);
                }
                groupBean.getGoods().add(listBean);
            }
            return result;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCountry_name() {
            return country_name;
        }

        public String getCoupon_img() {
            return coupon_img;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDate() {
            return date;
        }

        public List<GroupBean> getGroups() {
            return groups;
        }

        public List<ListBean> getList() {
            return list;
        }

        public Integer getNum_total() {
            return num_total;
        }

        /**
         * Formats num_total with NumberFormatter.formatNumber; the order path never sets
         * num_total, so there it passes null.
         */
        public String getNum_total_k() {
            return NumberFormatter.instance.formatNumber(getNum_total());
        }

        public String getOffPrice() {
            return offPrice;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getOrder_pay_num() {
            return order_pay_num;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public Double getProfit_price() {
            return profit_price;
        }

        public String getProfit_price_str() {
            return profit_price_str;
        }

        public String getShopName() {
            return shopName;
        }

        public String getTeller() {
            return teller;
        }

        public String getTin() {
            return tin;
        }

        public String getWlw_profit_price() {
            return wlw_profit_price;
        }

        /**
         * Each *_k getter passes the matching wlw string through NumberFormatter.formatString,
         * which leaves the stored value unchanged.
         */
        public String getWlw_profit_price_k() {
            return NumberFormatter.instance.formatString(getWlw_profit_price());
        }

        public String getWlw_sum_price() {
            return wlw_sum_price;
        }

        public String getWlw_sum_price_k() {
            return NumberFormatter.instance.formatString(getWlw_sum_price());
        }

        public String getWlw_total_price() {
            return wlw_total_price;
        }

        public String getWlw_total_price_k() {
            return NumberFormatter.instance.formatString(getWlw_total_price());
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public void setCoupon_img(String coupon_img) {
            this.coupon_img = coupon_img;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setGroups(List<GroupBean> groups) {
            this.groups = groups;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNum_total(Integer num_total) {
            this.num_total = num_total;
        }

        public void setOffPrice(String offPrice) {
            this.offPrice = offPrice;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setOrder_pay_num(int order_pay_num) {
            this.order_pay_num = order_pay_num;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setProfit_price(Double profit_price) {
            this.profit_price = profit_price;
        }

        public void setProfit_price_str(String profit_price_str) {
            this.profit_price_str = profit_price_str;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setTeller(String teller) {
            this.teller = teller;
        }

        public void setTin(String tin) {
            this.tin = tin;
        }

        public void setWlw_profit_price(String wlw_profit_price) {
            this.wlw_profit_price = wlw_profit_price;
        }

        public void setWlw_sum_price(String wlw_sum_price) {
            this.wlw_sum_price = wlw_sum_price;
        }

        public void setWlw_total_price(String wlw_total_price) {
            this.wlw_total_price = wlw_total_price;
        }

        /**
         * One named group of line items. The no-arg constructor leaves goods null, so code that
         * adds through getGoods() must set a list first, as both order and cart conversions do.
         */
        public static class GroupBean implements Serializable {
            private String name;
            private List<ListBean> goods;

            public GroupBean() {
            }

            public GroupBean(String name, List<ListBean> goods) {
                this.name = name;
                this.goods = goods;
            }

            public List<ListBean> getGoods() {
                return goods;
            }

            public String getName() {
                return name;
            }

            public void setGoods(List<ListBean> goods) {
                this.goods = goods;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Builds one group per product, in input order, from product data. A product whose
             * getData() is null is skipped entirely, while an empty data list still yields a group
             * with no goods.
             */
            public static List<GroupBean> convert(List<ProductBean> data) {
                List<GroupBean> result = new ArrayList<>();
                for (ProductBean it : data) {
                    GroupBean groupBean = new GroupBean();
                    ArrayList<ListBean> goods = new ArrayList<>();
                    groupBean.setName(it.getName());
                    groupBean.setGoods(goods);
                    if (it.getData() != null) {
                        for (ProductModelBean j : it.getData()) {
                            ListBean listBean = new ListBean();
                            listBean.model = j.getName();
                            listBean.goods_name = it.getName();
                            String price = j.getPrice();
                            String offPrice = String.valueOf(j.getOffPrice());
                            String totalPrice = j.getTotalPrice();
                            listBean.price = price;
                            listBean.off_price = offPrice;
                            listBean.total_price = NumberFormatter.instance.toDouble(totalPrice);
                            // num here carries the model's stock count, not a sold quantity, so
                            // getOff_after_price_total multiplies the discounted price by stock.
                            listBean.num = "" + j.getStock();
                            goods.add(listBean);
                        }
                        result.add(groupBean);
                    }
                }
                return result;
            }
        }

        /**
         * One model line. Prices and counts are strings except total_price, which is a Double, and
         * the off-after getters recompute from price, off_price and num on every call.
         */
        public static class ListBean implements Serializable {
            private String goods_id;
            private String goods_name;
            private String model;
            private String name;
            private String num;
            private String off_price;
            private String price;
            private String retail_price;
            private Double total_price;
            private String trade_price;
            private String wholesale_count;

            /**
             * The discounted unit price goes to DecimalMath.multiply2 together with num, e.g.
             * price 10, off_price 2 and num 3 give 8 multiplied by 3.
             */
            public String getOff_after_price_total() {
                DecimalMath instance = DecimalMath.INSTANCE;
                String subtract = instance.subtract2(price, off_price).toString();
                return instance.multiply2(subtract, num, 0, 1).toString();
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getModel() {
                return model;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            /**
             * Unit price after discount is price minus off_price through DecimalMath.subtract2,
             * e.g. 120 and 20 give 100.
             */
            public String getOff_after_price() {
                return DecimalMath.INSTANCE.subtract2(price, off_price).toString();
            }

            public String getOff_price() {
                return off_price;
            }

            public String getPrice() {
                return price;
            }

            public String getRetail_price() {
                return retail_price;
            }

            public Double getTotal_price() {
                return total_price;
            }

            public String getTrade_price() {
                return trade_price;
            }

            public String getWholesale_count() {
                return wholesale_count;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setOff_price(String off_price) {
                this.off_price = off_price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setRetail_price(String retail_price) {
                this.retail_price = retail_price;
            }

            public void setTotal_price(Double total_price) {
                this.total_price = total_price;
            }

            public void setTrade_price(String trade_price) {
                this.trade_price = trade_price;
            }

            public void setWholesale_count(String wholesale_count) {
                this.wholesale_count = wholesale_count;
            }
        }
    }
}
