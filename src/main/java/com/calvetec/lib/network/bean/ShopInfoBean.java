/*
 * Holds a shop's profile as Gson reads it from JSON: name, image, telephone fee, currency unit and
 * a list of menu entries. All fields but menus are fixed once built, while menus stays replaceable
 * through setMenus after parsing. The masked constructor forwards to the main one, which insists
 * on a non-null shopName.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShopInfoBean {
    private final String shopName;
    @SerializedName("shop_img")
    private final ShopImageBean shopImage;
    private final String telephoneFee;
    private final String currencyUnit;
    /**
     * Read from the JSON key "categroy", spelled exactly as shown; changing the string would leave
     * the list unfilled.
     */
    @SerializedName("categroy")
    private List<ShopMenuBean> menus;

    // Each set bit in mask replaces the matching argument with its default (null).
    public ShopInfoBean(String shopName, ShopImageBean shopImageBean, String telephoneFee, String currencyUnit, List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 is never tested, so shopName always passes straight through; for example mask 6
        // nulls shopImage and telephoneFee but keeps currencyUnit and list.
        this(shopName, (mask & 2) != 0 ? null : shopImageBean, (mask & 4) != 0 ? null : telephoneFee, (mask & 8) != 0 ? null : currencyUnit, (mask & 16) != 0 ? null : list);
    }

    public final String getCurrencyUnit() {
        return this.currencyUnit;
    }

    public final List<ShopMenuBean> getMenus() {
        return this.menus;
    }

    public final ShopImageBean getShopImage() {
        return this.shopImage;
    }

    public final String getShopName() {
        return this.shopName;
    }

    public final String getTelephoneFee() {
        return this.telephoneFee;
    }

    public final void setMenus(List<ShopMenuBean> list) {
        this.menus = list;
    }

    public ShopInfoBean(String shopName, ShopImageBean shopImageBean, String telephoneFee, String currencyUnit, List<ShopMenuBean> list) {
        // Fails at once on a null shopName, while the other four arguments may be null.
        Intrinsics.checkNotNullParameter(shopName, "shopName");
        this.shopName = shopName;
        this.shopImage = shopImageBean;
        this.telephoneFee = telephoneFee;
        this.currencyUnit = currencyUnit;
        this.menus = list;
    }
}
