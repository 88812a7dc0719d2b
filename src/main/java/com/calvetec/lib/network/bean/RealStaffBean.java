/*
 * Describes one staff member for a picker view, with id, alias, shop name, phone area, phone
 * number, shop role and type. The picker label uses the alias first and then the shop name. The
 * Companion supplies two fixed entries, one labelled Whole Shop and one labelled Myself with a
 * given id, and isManager reads the role number.
 */
package com.calvetec.lib.network.bean;

import com.contrarywind.interfaces.IPickerViewData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RealStaffBean implements IPickerViewData {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String alianame;
    private final long id;
    private final String phoneArea;
    private final String realPhoneNumber;
    private final String shopName;
    private final int shop_role;
    private final String type;

    public RealStaffBean(long id, String alianame, String shopName, String phoneArea, String realPhoneNumber, int shop_role, String type) {
        // shopName, phoneArea and realPhoneNumber are rejected if null; alianame and type may be
        // null.
        Intrinsics.checkNotNullParameter(shopName, "shopName");
        Intrinsics.checkNotNullParameter(phoneArea, "phoneArea");
        Intrinsics.checkNotNullParameter(realPhoneNumber, "realPhoneNumber");
        this.id = id;
        this.alianame = alianame;
        this.shopName = shopName;
        this.phoneArea = phoneArea;
        this.realPhoneNumber = realPhoneNumber;
        this.shop_role = shop_role;
        this.type = type;
    }

    public final String getAlianame() {
        return this.alianame;
    }

    public final long getId() {
        return this.id;
    }

    public final String getPhoneArea() {
        return this.phoneArea;
    }

    @Override
    public String getPickerViewText() {
        String text = this.alianame;
        // alianame is used whenever it is set; for example, a null alianame with shopName "Shop A"
        // gives "Shop A".
        if (text == null) {
            text = this.shopName;
            if (text == null) {
                return "";
            }
        }
        return text;
    }

    public final String getRealPhoneNumber() {
        return this.realPhoneNumber;
    }

    public final String getShopName() {
        return this.shopName;
    }

    public final int getShop_role() {
        return this.shop_role;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean isManager() {
        // Only role 6 counts, and createAll and createSelf both use role 1, so neither of those
        // entries is a manager.
        return this.shop_role == 6;
    }

    // Static forms of the Companion factories, for Kotlin callers (RealStaffBean.createAll()).
    public static RealStaffBean createAll() {
        return Companion.createAll();
    }

    public static RealStaffBean createSelf(long id) {
        return Companion.createSelf(id);
    }

    public static final class Companion {
        private Companion() {
        }

        public final RealStaffBean createAll() {
            // Fixed entry with id 1, role 1, type "1" and empty phone fields, labelled "Whole
            // Shop" by both alias and shop name.
            return new RealStaffBean(1, "Whole Shop", "Whole Shop", "", "", 1, "1");
        }

        public final RealStaffBean createSelf(long id) {
            // Uses the given id with role 1 and a null type, labelled "Myself" by both alias and
            // shop name.
            return new RealStaffBean(id, "Myself", "Myself", "", "", 1, (String) null);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public /* synthetic */ RealStaffBean(long id, String alianame, String shopName, String phoneArea, String realPhoneNumber, int shop_role, String type, int mask, DefaultConstructorMarker marker) {
        // Bit 64 of mask replaces type with null; every other argument is used as passed.
        this(id, alianame, shopName, phoneArea, realPhoneNumber, shop_role, (mask & 64) != 0 ? null : type);
    }
}
