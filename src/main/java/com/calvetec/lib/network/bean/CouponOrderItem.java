/*
 * Describes one coupon order row: ids, shop and customer names, amount and currency, order status,
 * discount and payment-split fields, a refusal reason and a read marker. Most fields are final.
 * order_status and is_read can change through setters, and isRead checks whether a given user id
 * appears in the is_read text.
 */
package com.calvetec.lib.network.bean;

public final class CouponOrderItem {
    private final String coupon_id;
    private final String shop_id;
    private final String main_shop_name;
    private final String customer_id;
    private final String customer_name;
    private final String staff_shop_name;
    private final String use_at;
    /**
     * Money values are kept as strings, so any arithmetic has to parse them at the call site.
     */
    private final String amount;
    private final String currency;
    private final String order_id;
    private final String order_number;
    /**
     * Not final because setOrder_status can replace it after construction.
     */
    private String order_status;
    private final String given_discount;
    private final String agent_pay;
    private final String company_pay;
    private final String refuse_reason;
    private String is_read;
    /**
     * free_qty, upload_num and bill_qty are set neither by the constructor nor by any setter. They
     * stay null unless a reflective deserializer fills them from matching keys.
     */
    private String free_qty;
    private String upload_num;
    private String bill_qty;

    public CouponOrderItem(String coupon_id, String shop_id, String main_shop_name, String customer_id, String customer_name, String staff_shop_name, String use_at, String amount, String currency, String order_id, String order_number, String order_status, String given_discount, String agent_pay, String company_pay, String refuse_reason, String is_read) {
        this.coupon_id = coupon_id;
        this.shop_id = shop_id;
        this.main_shop_name = main_shop_name;
        this.customer_id = customer_id;
        this.customer_name = customer_name;
        this.staff_shop_name = staff_shop_name;
        this.use_at = use_at;
        this.amount = amount;
        this.currency = currency;
        this.order_id = order_id;
        this.order_number = order_number;
        this.order_status = order_status;
        this.given_discount = given_discount;
        this.agent_pay = agent_pay;
        this.company_pay = company_pay;
        this.refuse_reason = refuse_reason;
        this.is_read = is_read;
    }


    public String getAgent_pay() {
        return agent_pay;
    }

    public String getAmount() {
        return amount;
    }

    public String getBill_qty() {
        return bill_qty;
    }


    public String getCompany_pay() {
        return company_pay;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getFree_qty() {
        return free_qty;
    }

    public String getGiven_discount() {
        return given_discount;
    }

    public String getMain_shop_name() {
        return main_shop_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getStaff_shop_name() {
        return staff_shop_name;
    }

    public String getUpload_num() {
        return upload_num;
    }

    public String getUse_at() {
        return use_at;
    }

    public boolean isRead(String useId) {
        // A substring test on the raw text. is_read "12,34" with useId "34" gives true, and a null
        // is_read gives false. A null useId throws NullPointerException from String.contains when
        // is_read is non-null.
        return is_read != null && is_read.contains(useId);
    }

    public String is_read() {
        return is_read;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    /**
     * Replaces the whole read text, so a caller that wants to add one user must build the combined
     * string itself.
     */
    public void set_read(String is_read) {
        this.is_read = is_read;
    }
}
