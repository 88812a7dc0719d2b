/*
 * Holds a rebate coupon parsed by Gson, plus a card background chosen in the app. The Companion
 * checks scanned text for a voucher and rewrites it into "&"-joined pairs that can be split
 * uniformly.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

/**
 * A rebate coupon that can be bought with rebate points (money is its cost in points). The card
 * background is chosen in the app, not sent by the server.
 */
public final class RebateCoupon {
    private int id;
    private int money;
    /**
     * The JSON key is "rebate_money_usd".
     */
    @SerializedName("rebate_money_usd")
    private int rebateMoneyUsd;
    /**
     * Gson skips transient fields, so this stays 0 after parsing until setBackgroundResource is
     * called.
     */
    private transient int backgroundResource;

    public final int getId() {
        return id;
    }

    public final int getMoney() {
        return money;
    }

    public final int getRebateMoneyUsd() {
        return rebateMoneyUsd;
    }

    public final int getBackgroundResource() {
        return backgroundResource;
    }

    public final void setBackgroundResource(int resId) {
        backgroundResource = resId;
    }

    /**
     * The single Companion instance that Java callers use for the static-style helpers.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * True when the scanned text carries a rebate voucher ("voucher=", case-sensitive).
         */
        public final boolean isCoupon(String msg) {
            // A null msg returns false. The false argument makes the match case-sensitive, so
            // "Voucher=" does not count.
            return msg != null && StringsKt.contains(msg, "voucher=", false);
        }

        /**
         * Turns the voucher text into plain "key=value" pairs joined by "&": the "?" and "#" that
         * start a query or fragment become "&".
         */
        public final String format(String msg) {
            // Each '?' and '#' becomes '&', so "a?voucher=7#b" gives "a&voucher=7&b"; a null msg
            // throws NullPointerException.
            return msg.replace('?', '&').replace('#', '&');
        }
    }
}
