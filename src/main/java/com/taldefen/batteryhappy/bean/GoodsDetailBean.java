/*
 * Holds one goods detail: the goods itself, shop data, a related goods list and selectable specs,
 * with getIsFollowed turning the string is_followed into a boolean. SpecsListBean implements
 * MatchItemBean and returns its name as its title. The toString methods chain through the nested
 * beans, so printing the outer bean prints them too.
 */
package com.taldefen.batteryhappy.bean;

import android.text.TextUtils;

import com.calvetec.lib.network.bean.view.MatchItemBean;

import java.util.Arrays;
import java.util.List;

/**
 * 商品详情 bean
 */
public class GoodsDetailBean {
    public GoodsBean goods;
    public String goods_shop_id;
    public String goods_shop_name;
    public String goods_shop_imid;
    /**
     * Kept as a String; read it through getIsFollowed rather than comparing the raw value.
     */
    public String is_followed;
    public Integer shop_role;
    public Integer my_plan_order;
    public String web_url;
    public GoodsListBean goods_list;
    public List<SpecsListBean> specs_list;
    public Integer is_specs;
    public boolean getIsFollowed() {
        // True only when is_followed is exactly "1"; null, "0", "true" or " 1" all give false,
        // since TextUtils.equals treats a null on one side as unequal.
        return TextUtils.equals(is_followed, "1");
    }
    @Override
    public String toString() {
        // The nested fields are appended through string concatenation, which calls their own
        // toString and prints "null" for unset ones.
        return "GoodsDetailBean{" +
                "goods=" + goods +
                ", shop_role=" + shop_role +
                ", my_plan_order=" + my_plan_order +
                ", goods_list=" + goods_list +
                ", specs_list=" + specs_list +
                ", is_specs=" + is_specs +
                '}';
    }

    /**
     * num is a primitive int that stays 0 under the no-arg constructor, and disableEnable starts
     * false.
     */
    public static class SpecsListBean implements MatchItemBean {
        public String name;
        public int num;
        public boolean disableEnable;

        public SpecsListBean() {

        }

        /**
         * Sets name and num only; disableEnable keeps its default false.
         */
        public SpecsListBean(String name, int num) {
            this.name = name;
            this.num = num;
        }

        @Override
        public String getTitle() {
            return name;
        }

        @Override
        public String toString() {
            return "SpecsListBean{" +
                    "name='" + name + '\'' +
                    ", num=" + num +
                    '}';
        }
    }

    public static class GoodsListBean {
        public List<GoodsListsBean> goods_list;
        public Integer goods_count;
        public Integer order_count;
        public static class GoodsListsBean {
            public Integer id;
            public String goods_name;
            public String model;
            public String product;

            @Override
            public String toString() {
                return "GoodsListsBean{" +
                        "id=" + id +
                        ", goods_name='" + goods_name + '\'' +
                        ", model='" + model + '\'' +
                        ", product='" + product + '\'' +
                        '}';
            }
        }

        @Override
        public String toString() {
            return "GoodsListBean{" +
                    "goods_list=" + goods_list +
                    ", goods_count=" + goods_count +
                    ", order_count=" + order_count +
                    '}';
        }
    }
    public static class GoodsBean {
        public List<String> i_product;
        public String product_detail;
        public String model;
        public String goods_name;
        public Integer brand_id;
        /**
         * An array rather than a list, which is why toString formats it with Arrays.toString;
         * plain concatenation would print the array's type and hash instead of its elements.
         */
        public String[] more_model;
        public String goods_desc;
        public Integer order_pay_num;
        public int is_sel_w;
        public int shop_id;
        public int flag;
        @Override
        public String toString() {
            return "GoodsBean{" +
                    "i_product=" + i_product +
                    ", product_detail='" + product_detail + '\'' +
                    ", model='" + model + '\'' +
                    ", goods_name='" + goods_name + '\'' +
                    ", brand_id=" + brand_id +
                    ", goods_desc='" + goods_desc + '\'' +
                    ", order_pay_num=" + order_pay_num +
                    ", more_model=" + Arrays.toString(more_model) +
                    '}';
        }
    }

}
