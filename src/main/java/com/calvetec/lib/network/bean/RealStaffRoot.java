/*
 * Wraps the list of RealStaffBean entries held as shop_list; both the constructor and the setter
 * reject a null list.
 */
package com.calvetec.lib.network.bean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RealStaffRoot {
    private List<RealStaffBean> shop_list;

    public RealStaffRoot(List<RealStaffBean> list) {
        Intrinsics.checkNotNullParameter(list, "shop_list");
        this.shop_list = list;
    }

    public final List<RealStaffBean> getShop_list() {
        return this.shop_list;
    }

    public final void setShop_list(List<RealStaffBean> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.shop_list = list;
    }
}
