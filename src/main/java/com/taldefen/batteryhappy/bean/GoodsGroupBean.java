/*
 * Immutable pairing of a name with a list of cart items; the list reference is stored as passed,
 * so later changes to that list show through getGoods.
 */
package com.taldefen.batteryhappy.bean;

import java.util.List;

public final class GoodsGroupBean {

    private final String name;
    private final List<CartBean.CartListBean.CartListsBean> goods;


    public GoodsGroupBean(String name, List<CartBean.CartListBean.CartListsBean> goods) {
        this.name = name;
        this.goods = goods;
    }

    public final List<CartBean.CartListBean.CartListsBean> getGoods() {
        return goods;
    }

    public final String getName() {
        return name;
    }
}
