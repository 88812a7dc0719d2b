/*
 * Describes one staff record tied to a shop: a fixed id plus area number, phone number, shop name
 * and a manager flag. The constructor and each string setter reject null, so the three strings
 * cannot be set to null through this class's own methods. Only id cannot change after
 * construction.
 */
package com.calvetec.lib.network.bean;

import kotlin.jvm.internal.Intrinsics;

public final class StaffBean {
    private String areaNumber;
    private final long id;
    private boolean isManager;
    private String phoneNumber;
    private String shopName;

    public StaffBean(long id, String areaNumber, String phoneNumber, String shopName, boolean isManager) {
        // The three string checks run before any assignment, and the id and flag are primitives
        // that need no check.
        Intrinsics.checkNotNullParameter(areaNumber, "areaNumber");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(shopName, "shopName");
        this.id = id;
        this.areaNumber = areaNumber;
        this.phoneNumber = phoneNumber;
        this.shopName = shopName;
        this.isManager = isManager;
    }

    public final String getAreaNumber() {
        return this.areaNumber;
    }

    public final long getId() {
        return this.id;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getShopName() {
        return this.shopName;
    }

    public final boolean isManager() {
        return this.isManager;
    }

    public final void setAreaNumber(String areaNumber) {
        // "<set-?>" is the parameter name reported when null is passed, and the same check guards
        // the phone and shop name setters.
        Intrinsics.checkNotNullParameter(areaNumber, "<set-?>");
        this.areaNumber = areaNumber;
    }

    public final void setManager(boolean isManager) {
        this.isManager = isManager;
    }

    public final void setPhoneNumber(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "<set-?>");
        this.phoneNumber = phoneNumber;
    }

    public final void setShopName(String shopName) {
        Intrinsics.checkNotNullParameter(shopName, "<set-?>");
        this.shopName = shopName;
    }
}
