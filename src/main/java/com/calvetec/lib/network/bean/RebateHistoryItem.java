/*
 * Holds one rebate history row, filled by Gson under its snake_case JSON keys. The int flags are
 * turned into booleans by exact comparison with 1.
 */
package com.calvetec.lib.network.bean;

/**
 * One row of the rebate history: either points added (type 1) or a rebate voucher taken, which
 * carries its QR image and is marked used when is_use is 1.
 */
public final class RebateHistoryItem {
    private int type;
    private int is_use;
    private String voucher;
    private String qr_img;
    private String time;
    private String rebate_id;
    private String valid_date;

    public final boolean isAdd() {
        // Every type other than 1, including the default 0 when the key is missing, counts as a
        // voucher taken.
        return type == 1;
    }

    public final boolean isUsed() {
        // Only 1 means used; 0, a missing key, or any other number reads as unused.
        return is_use == 1;
    }

    public final String getVoucher() {
        return voucher;
    }

    public final String getQr_img() {
        return qr_img;
    }

    public final String getTime() {
        return time;
    }

    public final String getRebate_id() {
        return rebate_id;
    }

    public final String getValid_date() {
        return valid_date;
    }
}
