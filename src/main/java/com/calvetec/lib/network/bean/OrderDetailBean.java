/*
 * Holds one order's details as public fields filled from server data, grouped into nested beans
 * for order info, sender, time entries, categories of goods and stocks, and derives display values
 * from them. updateHand walks goods_list twice. The first pass flags the first goods whose
 * now_price_one is zero or below for showing a hand-entered price. The second pass collects every
 * such goods into per-category groups in handleGoods. The three hand fields are current only after
 * updateHand has run; the quantity getters add free-goods counts to total_money, and getOrderType
 * ranks a coupon above free goods.
 */
package com.calvetec.lib.network.bean;

import app.util.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailBean {
    public String currency = "";
    public String base_shop;
    public Integer total_money;
    public OrderInfoBean order_info;
    public String what_app;
    public List<GoodsListBean> goods_list;
    public List<ZeroBuyBean.Goods> free_goods;
    public String free_coupon_img;
    public String received_id;
    public String lyg_qr_token;

    public String wlw_old_price;
    public String wlw_off_price;
    public String wlw_now_price;

    public List<AgentsBean> agents;

    public static class AgentsBean {
        public String shopName;
        public Integer id;
        public boolean select;
    }

    public static class OrderInfoBean {
        public String country;
        public String send_phone;
        public String month;
        public String order_number;
        public int received_id;
        public int is_have_coupon;
        public int is_use_coupon;
        public List<TimeBean> time;
        public String create_time;
        public Integer send_id;
        public String receive_imid;
        public String receive_name;
        public Integer status;

        public SendBean send;

        public static class TimeBean {
            public Integer id;
            public Integer open;
            public String order_number;
            public Integer status;
            public String date;
            public String create_at;
        }

        public static class SendBean {
            public String shopFrontPhoto;
            public String phoneNumber;
            public String city;
            public Integer id;
            public Integer countryId;
            public String shopName;
            public String send_imid;
        }

        public String best_staff;

        public Object baseShop;
    }

    public static class GoodsListBean {
        public String category_name;
        public List<GoodsBean> goods;

        public static class GoodsBean {
            public String img;
            public String goods_title;
            public Integer num;
            public String now_price;
            public Integer id;
            public Integer goods_id;
            public String order_number;
            public String specs_name;
            public Integer category_id;
            public String update_at;
            public String model;
            public String old_price;
            public List<StockNum> stocks;
            public String remark;
            public String trade_price;
            public String retail_price;
            public String create_at;

            public String now_price_one;
            public String old_price_one;

            /** 是否显示手填价格 */
            public boolean isShowHand;

            public boolean isHandPrice() {
                // True when now_price_one converts to a number at or below zero, so "0" and "-1"
                // both count; both passes of updateHand rely on this same test.
                return NumberFormatter.instance.toDouble(now_price_one) <= 0;
            }
        }
    }

    /** 更新订单中，手填价格信息 */
    public void updateHand() {
        // Reset first so each call starts fresh; haveHand stays false and handleGoods stays null
        // when no goods is hand-priced.
        haveHand = false;
        handleGoods = null;
        if (goods_list != null && !goods_list.isEmpty()) {
            for (GoodsListBean bean : goods_list) {
                if (bean.goods != null && !bean.goods.isEmpty()) {
                    for (GoodsListBean.GoodsBean goods : bean.goods) {
                        // Once the first hand-priced goods is found, every later goods in any
                        // category gets isShowHand false, so only that first one is set true in
                        // this pass.
                        if (haveHand) {
                            goods.isShowHand = false;
                        } else {
                            if (goods.isHandPrice()) {
                                goods.isShowHand = true;
                                // String.valueOf of the Integer id, e.g. goods_id 57 gives "57";
                                // updateHand does not reset this field.
                                currentHandGoodsId = String.valueOf(goods.goods_id);
                                haveHand = true;
                            }
                        }
                    }
                }
            }

            //子集，手填大分类
            for (GoodsListBean bean : goods_list) {
                if (bean.goods != null && !bean.goods.isEmpty()) {
                    // A group is made lazily, only for a category with a hand-priced goods, and
                    // copies its category_name; the goods objects are shared with goods_list, not
                    // copied. For example, a category with prices "5", "0" and "0" yields one
                    // group holding the two zero-priced goods.
                    GoodsListBean bh = null;
                    for (GoodsListBean.GoodsBean goods : bean.goods) {
                        if (goods.isHandPrice()) {
                            if (bh == null) {
                                bh = new GoodsListBean();
                                bh.category_name = bean.category_name;
                                bh.goods = new ArrayList<>();
                            }
                            bh.goods.add(goods);
                        }
                    }

                    if (bh != null) {
                        // handleGoods is created with its first group, so it is either null or
                        // holds at least one non-empty group.
                        if (handleGoods == null) {
                            handleGoods = new ArrayList<>();
                        }
                        handleGoods.add(bh);
                    }
                }
            }
        }
    }
    public String currentHandGoodsId;
    /**
     * 是否有手填价格的商品
     */
    public boolean haveHand;
    /**
     * 单独填写价格的商品分组
     */
    public List<GoodsListBean> handleGoods;

    public static class StockNum {
        public int stock_num;
        public String shop_name;
    }

    public int getFreeQty() {
        // Sums getCount over free_goods and returns 0 when the list is null, e.g. counts 2 and 3
        // give 5.
        int sum = 0;
        if (free_goods != null) {
            for (ZeroBuyBean.Goods goods : free_goods) {
                sum = sum + goods.getCount();
            }
        }
        return sum;
    }

    public int getBillQty() {
        // total_money is an Integer unboxed here, so it must be non-null when this or getTotalQty
        // is called.
        return total_money;
    }

    public int getTotalQty() {
        // For example, free-goods counts summing to 5 plus total_money 10 give 15.
        return getFreeQty() + getBillQty();
    }

    /**
     * 获取当前订单的基本状态，分两块，订单有优惠券，订单有赠品，其他
     * 0其他
     * 1有优惠券
     * 2有赠品
     */
    public int getOrderType() {
        // The coupon check comes first, so an order with both a coupon and free goods reports 1;
        // free goods alone report 2, and neither reports 0.
        if (order_info != null && order_info.is_have_coupon == 1) {
            return 1;
        } else if (free_goods != null && !free_goods.isEmpty()) {
            return 2;
        }
        return 0;
    }
}
