/*
 * Describes one menu entry with an id, sort value, name from "category_name" and url from "file",
 * and can nest further entries in childMenus to form a tree. id, sort, name and url are fixed at
 * construction. No constructor sets count and type, so they stay 0 until their setters run.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShopMenuBean {
    private List<ShopMenuBean> childMenus;
    private int count;
    private final long id;
    @SerializedName("category_name")
    private final String name;
    private final int sort;
    private int type;
    @SerializedName("file")
    private final String url;

    // Each set bit in mask replaces the matching argument with its default (null).
    public ShopMenuBean(int sort, long id, String url, String name, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bits 4 and 8 are tested, nulling url and name; sort and id are primitives and pass
        // through, so mask 12 yields an entry with just sort and id.
        this(sort, id, (mask & 4) != 0 ? null : url, (mask & 8) != 0 ? null : name);
    }

    public final List<ShopMenuBean> getChildMenus() {
        return this.childMenus;
    }

    public final int getCount() {
        return this.count;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSort() {
        return this.sort;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setChildMenus(List<ShopMenuBean> list) {
        this.childMenus = list;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Nothing is null-checked here, so url and name may be null.
     */
    public ShopMenuBean(int sort, long id, String url, String name) {
        this.sort = sort;
        this.id = id;
        this.url = url;
        this.name = name;
    }
}
