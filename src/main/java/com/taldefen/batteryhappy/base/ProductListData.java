/*
 * Holder for product and store list responses: item lists, a single info item, paging and price
 * totals, store and boss-shop data, and string price fields with plain and formatted getters.
 * getImid and isBoss derive their values from the nested store objects.
 */
package com.taldefen.batteryhappy.base;

import android.text.TextUtils;

import com.corelibs.utils.UserInfo;

import java.util.List;

import app.util.NumberFormatter;

public class ProductListData<T> {
    public StoreBean store;
    public UserInfo.ShopBean boss_shop;
    public List<T> data;
    public List<T> list;
    public T info;
    public String imid;
    public String start_time;
    public String end_time;

    public int order_count;
    public double total_price;
    public int total;
    public int current_page;
    public int per_page;
    public int last_page;
    public String[] auth_img;

    public String currency;

    private String wlw_sum_price;
    private String wlw_total_price;
    private String wlw_profit;
    private String wlw_profit_price;

    public String getWlw_sum_price() {
        return wlw_sum_price;
    }

    public void setWlw_sum_price(String wlw_sum_price) {
        this.wlw_sum_price = wlw_sum_price;
    }

    public String getWlw_total_price() {
        return wlw_total_price;
    }

    public void setWlw_total_price(String wlw_total_price) {
        this.wlw_total_price = wlw_total_price;
    }

    /**
     * The _k getters pass the raw string to NumberFormatter.formatString and return its result;
     * the stored field is left unchanged.
     */
    public String getWlw_total_price_k() {
        return NumberFormatter.INSTANCE.formatString(wlw_total_price);
    }

    public String getWlw_profit() {
        return wlw_profit;
    }

    public void setWlw_profit(String wlw_profit) {
        this.wlw_profit = wlw_profit;
    }

    public String getWlw_profit_k() {
        return NumberFormatter.INSTANCE.formatString(wlw_profit);
    }

    public String getWlw_profit_price() {
        return wlw_profit_price;
    }

    public void setWlw_profit_price(String wlw_profit_price) {
        this.wlw_profit_price = wlw_profit_price;
    }

    public String getImid() {
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the boss
        // shop's imid; boss_shop must then be non-null or this throws NullPointerException.
        if (TextUtils.isEmpty(imid))
            return boss_shop.getImid();

        return imid;
    }

    /**
     * Plain store fields filled from the response; is_boss is an int flag read by isBoss.
     */
    public static class StoreBean {
        public String phoneArea;
        public long shop_id;
        public String shopName;
        public String imid;
        public String web_url;
        public String currency;
        public String countryName;
        public int is_boss;
        public int is_fans;
        public int follow_count;
        public String my_qr;
    }

    public boolean isBoss() {
        // Only an is_boss value of 1 counts; store must be non-null or this throws
        // NullPointerException.
        return this.store.is_boss == 1;
    }

}
