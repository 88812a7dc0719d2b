/*
 * Wraps the list of ShopMenuBean categories for a home menu; the list may be null.
 */
package com.calvetec.lib.network.bean;

import java.util.List;

public final class HomeMenuBean {
    private final List<ShopMenuBean> category;

    public HomeMenuBean(List<ShopMenuBean> category) {
        this.category = category;
    }

    public final List<ShopMenuBean> getCategory() {
        return category;
    }
}
