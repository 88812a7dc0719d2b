/*
 * Nests cart data in three levels: counts at the top, a list of per-store CartListBean entries,
 * and inside each a list of CartListsBean items; GroupBean offers another named grouping of the
 * same item type.
 */
package com.taldefen.batteryhappy.bean;

import java.util.List;

/**
 * 购物车
 */
public class CartBean {

    public Integer cart_count;
    public Integer total;
    public Integer order;
    public List<CartListBean> cart_list;

    public static class CartListBean {

        public String store_name;
        public String category_name;
        public String imid;
        /**
         * Same field name as the outer cart_list, but a list of item beans rather than store
         * entries.
         */
        public List<CartListsBean> cart_list;

        public static class GroupBean {
            public String name;
            public List<CartListsBean> cart_list;
        }

        public static class CartListsBean {

            public int id;
            public Integer goods_id;
            public String product;
            public String name;
            public String model;
            public String specs_name;
            public Integer num;
            public String specs;
            public String remark;
            public Integer is_delete;
            public Integer order_pay_num;
            public Integer cart_id;
        }
    }
}
