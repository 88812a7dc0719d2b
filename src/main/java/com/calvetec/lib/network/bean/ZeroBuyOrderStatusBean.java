/*
 * Immutable record of one order's progress on both sides. For the shop and for the customer it
 * holds an id, an order status string and two picture strings, one for send and one for pay.
 * Statuses are plain strings, and nothing here restricts their values.
 */
package com.calvetec.lib.network.bean;

public final class ZeroBuyOrderStatusBean {
    private final String customer_id;
    private final String customer_order_status;
    private final String customer_pay_pic;
    private final String customer_send_pic;
    private final String shop_id;
    private final String shop_order_status;
    private final String shop_pay_pic;
    private final String shop_send_pic;

    /**
     * Arguments run shop id, status, send pic and pay pic, then the same four for the customer.
     * Every one is a String, so swapped arguments still compile.
     */
    public ZeroBuyOrderStatusBean(String shop_id, String shop_order_status, String shop_send_pic, String shop_pay_pic, String customer_id, String customer_order_status, String customer_send_pic, String customer_pay_pic) {
        this.shop_id = shop_id;
        this.shop_order_status = shop_order_status;
        this.shop_send_pic = shop_send_pic;
        this.shop_pay_pic = shop_pay_pic;
        this.customer_id = customer_id;
        this.customer_order_status = customer_order_status;
        this.customer_send_pic = customer_send_pic;
        this.customer_pay_pic = customer_pay_pic;
    }

    public final String getCustomer_id() {
        return this.customer_id;
    }

    public final String getCustomer_order_status() {
        return this.customer_order_status;
    }

    public final String getCustomer_pay_pic() {
        return this.customer_pay_pic;
    }

    public final String getCustomer_send_pic() {
        return this.customer_send_pic;
    }

    public final String getShop_id() {
        return this.shop_id;
    }

    public final String getShop_order_status() {
        return this.shop_order_status;
    }

    public final String getShop_pay_pic() {
        return this.shop_pay_pic;
    }

    public final String getShop_send_pic() {
        return this.shop_send_pic;
    }
}
