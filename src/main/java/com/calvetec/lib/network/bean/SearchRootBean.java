/*
 * Search result with separate goods and shop lists, mapped by Gson from the "goods_list" and
 * "shop_list" keys.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;
import com.taldefen.batteryhappy.bean.SearchShopBean;

import java.util.List;

/**
 * Result of a search over goods and shops; the two lists are shown on separate tabs.
 */
public final class SearchRootBean {
    /**
     * If a key is missing from the reply, its list stays null rather than empty.
     */
    @SerializedName("goods_list")
    private List<GoodsBean> goodsList;
    @SerializedName("shop_list")
    private List<SearchShopBean> shopList;

    public final List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public final List<SearchShopBean> getShopList() {
        return shopList;
    }
}
