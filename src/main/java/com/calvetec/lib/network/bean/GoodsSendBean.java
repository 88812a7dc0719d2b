/*
 * Pairs a list of categories with a list of goods; both are kept as given, either may be null, and
 * both have read-only getters.
 */
package com.calvetec.lib.network.bean;

import java.util.List;

public final class GoodsSendBean {
    private final List<ClassBean> category_ar;
    private final List<GoodsBean> goods_ar;

    public GoodsSendBean(List<ClassBean> category_ar, List<GoodsBean> goods_ar) {
        this.category_ar = category_ar;
        this.goods_ar = goods_ar;
    }

    public final List<ClassBean> getCategory_ar() {
        return category_ar;
    }

    public final List<GoodsBean> getGoods_ar() {
        return goods_ar;
    }
}
