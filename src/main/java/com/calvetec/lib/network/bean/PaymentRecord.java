/*
 * Immutable holder for a shop's payment records: a shop name, a total and a list of Items, each
 * with an amount, a payment type text and a time. Gson fills Item fields from the JSON keys given
 * in the annotations, and the read flag is the only value that can change after construction.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PaymentRecord {

    private final String shop_name;
    private final int total_num;
    private final List<Item> records;

    public static final class Item {
        /**
         * The SerializedName annotations map the JSON keys add_score, pay_type_cn and create_time
         * onto num, payment_str and date.
         */
        @SerializedName(value = "add_score")
        private final int num;
        @SerializedName(value = "pay_type_cn")
        private final String payment_str;
        @SerializedName(value = "create_time")
        private final String date;
        private int is_read;

        public Item(int num, String payment_str, String date, int is_read) {
            this.num = num;
            this.payment_str = payment_str;
            this.date = date;
            this.is_read = is_read;
        }

        public final String getDate() {
            return date;
        }

        public final int getNum() {
            return num;
        }

        public final String getPayment_str() {
            return payment_str;
        }

        /**
         * 是否阅读
         */
        public final int is_read() {
            // Returns the raw int flag as given at construction or by set_read; the code places no
            // limit on its values.
            return is_read;
        }

        public final void set_read(int is_read) {
            this.is_read = is_read;
        }

    }

    public PaymentRecord(String shop_name, int total_num, List<Item> records) {
        this.shop_name = shop_name;
        this.total_num = total_num;
        this.records = records;
    }

    public final List<Item> getRecords() {
        return records;
    }

    public final String getShop_name() {
        return shop_name;
    }

    public final int getTotal_num() {
        return total_num;
    }
}
