/*
 * Holds one point-gift history row, filled by Gson under its snake_case keys. isAdd decides
 * whether the row shows points earned or points spent.
 */
package com.calvetec.lib.network.bean;

/**
 * One row of the point-gift history: points earned (type 1) or spent, with the gift image, title,
 * the number redeemed and the sub-shop it came from.
 */
public final class RecordItem {
    private int type;
    private String img;
    private String title;
    private int num;
    private int redeem_num;
    private String son_shop_name;
    private String date;

    public final boolean isAdd() {
        // Only type 1 is an addition. A missing type parses as 0 and so reads as spending.
        return type == 1;
    }

    public final String getImg() {
        return img;
    }

    public final String getTitle() {
        return title;
    }

    public final int getNum() {
        return num;
    }

    public final int getRedeem_num() {
        return redeem_num;
    }

    public final String getSon_shop_name() {
        return son_shop_name;
    }

    public final String getDate() {
        return date;
    }
}
