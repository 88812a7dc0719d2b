/*
 * One return record filled by Gson, with nested shop, salesman and progress objects. The two
 * deduction image fields are also written by setters, and isRead answers from the is_read string.
 */
package com.calvetec.lib.network.bean;

import java.io.Serializable;

/**
 * One return record of the return list. Serializable, since it is passed whole to the image
 * screen. The deduction images are set in the app after each upload.
 */
public final class ReturnItem implements Serializable {
    private String id;
    private String date;
    private ReturnShop shop;
    private User salesman;
    /**
     * dataCount is an int, so a missing key reads as 0.
     */
    private int dataCount;
    private ProgressBean progress;
    /**
     * These two fields have setters, unlike the rest of the record, so the record can be updated
     * in place after each upload.
     */
    private String deductionImage1;
    private String deductionImage2;
    /**
     * The ids of the users who have read the record, as one string.
     */
    private String is_read;

    public final String getId() {
        return id;
    }

    public final String getDate() {
        return date;
    }

    public final ReturnShop getShop() {
        return shop;
    }

    public final User getSalesman() {
        return salesman;
    }

    public final int getDataCount() {
        return dataCount;
    }

    public final ProgressBean getProgress() {
        return progress;
    }

    public final String getDeductionImage1() {
        return deductionImage1;
    }

    public final void setDeductionImage1(String url) {
        deductionImage1 = url;
    }

    public final String getDeductionImage2() {
        return deductionImage2;
    }

    public final void setDeductionImage2(String url) {
        deductionImage2 = url;
    }

    /**
     * Substring match on the reader ids, like CouponOrderItem.isRead; a null is_read means unread.
     */
    public final boolean isRead(String userId) {
        // The null check on is_read comes first, so contains runs only on a non-null string.
        return is_read != null && is_read.contains(userId);
    }
}
