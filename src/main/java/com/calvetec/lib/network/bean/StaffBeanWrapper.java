/*
 * Holds a list of StaffBean under shop_list; the constructor rejects a null list, and the getter
 * returns that same reference.
 */
package com.calvetec.lib.network.bean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StaffBeanWrapper {
    private final List<StaffBean> shop_list;

    public StaffBeanWrapper(List<StaffBean> list) {
        Intrinsics.checkNotNullParameter(list, "shop_list");
        this.shop_list = list;
    }

    public final List<StaffBean> getShop_list() {
        return this.shop_list;
    }
}
