/*
 * An immutable shop from a user search, built by its constructors, with a masking helper for
 * display. The eight-argument constructor fills in defaults chosen by a bit mask, and the
 * Companion's maskNumber hides the middle of the phone number.
 */
package com.calvetec.lib.network.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A shop found by a user search (by name or phone), as the search lists and the send-order
 * receiver use it.
 */
public final class SearchUserBean implements java.io.Serializable {
    /**
     * All fields are final, so values are fixed once the object is built.
     */
    private final long id;
    private final String imid;
    private final String shopName;
    private final String phoneNumber;
    private final String phoneArea;
    private final int shop_role;

    public SearchUserBean(long id, String imid, String shopName, String phoneNumber, String phoneArea, int shop_role) {
        this.id = id;
        this.imid = imid;
        this.shopName = shopName;
        this.phoneNumber = phoneNumber;
        this.phoneArea = phoneArea;
        this.shop_role = shop_role;
    }

    /**
     * The same as the full constructor with shop_role 0.
     */
    public SearchUserBean(long id, String imid, String shopName, String phoneNumber, String phoneArea) {
        this(id, imid, shopName, phoneNumber, phoneArea, 0);
    }

    // Each set bit in mask replaces the matching argument with its default (0 or null); e.g. mask 57
    // keeps only imid and shopName.
    public SearchUserBean(long id, String imid, String shopName, String phoneNumber, String phoneArea, int shop_role, int mask, DefaultConstructorMarker marker) {
        // The bits map to id 1, imid 2, shopName 4, phoneNumber 8, phoneArea 16 and shop_role 32.
        // The marker argument is not read, and mask 0 keeps every argument.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : imid, (mask & 4) != 0 ? null : shopName,
                (mask & 8) != 0 ? null : phoneNumber, (mask & 16) != 0 ? null : phoneArea, (mask & 32) != 0 ? 0 : shop_role);
    }

    public final long getId() {
        return id;
    }

    public final String getImid() {
        return imid;
    }

    public final String getShopName() {
        return shopName;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final int getShop_role() {
        return shop_role;
    }

    /**
     * Masks the number on each call; the stored phoneNumber itself is never changed.
     */
    public final String getMaskPhoneNumber() {
        return Companion.maskNumber(phoneNumber);
    }

    /**
     * The single Companion instance, through which Java callers reach maskNumber.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Hides the middle of a phone number: the last 4 digits stay, and for numbers longer than 7
         * the first 3 as well, e.g. "9170000002" gives "917***0002". Null gives "", and up to 4
         * characters are returned as they are.
         */
        public final String maskNumber(String number) {
            if (number == null) {
                return "";
            }
            int length = number.length();
            if (length <= 4) {
                return number;
            }
            // Numbers of 5 to 7 characters keep no head. For example, "12345" gives "*2345" and
            // "1234567" gives "***4567".
            int head = length > 7 ? 3 : 0;
            StringBuilder builder = new StringBuilder(number.substring(0, head));
            // The loop writes length - 4 - head stars. For "12345678" that is 8 - 4 - 3 = 1,
            // giving "123*5678".
            for (int i = head; i < length - 4; i++) {
                builder.append('*');
            }
            return builder.append(number.substring(length - 4)).toString();
        }
    }
}
