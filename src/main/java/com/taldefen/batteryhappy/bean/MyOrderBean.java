/*
 * Holds two order lists of the same entry type, send and receive, plus shop_role. All fields are
 * public, with no accessors, so callers read them directly and must check the lists and boxed
 * numbers for null.
 */
package com.taldefen.batteryhappy.bean;

import java.util.List;

public class MyOrderBean {

    /**
     * shop_role : 1
     * send : [{"id":21,"city":"萨塞拉斯","status":0,"shop_name":"张三","category":"其他","num":1,"order_number":"TXF20200729153204511170","month":"2020-07-29"},{"id":20,"city":"萨塞拉斯","status":0,"shop_name":"张三","category":"其他","num":1,"order_number":"TXF20200729153203281905","month":"2020-07-29"},{"id":19,"city":"萨塞拉斯","status":0,"shop_name":"张三","category":"其他","num":1,"order_number":"TXF20200729153200651567","month":"2020-07-29"},{"id":18,"city":"萨塞拉斯","status":0,"shop_name":"张三","category":"其他","num":1,"order_number":"TXF20200724172549055650","month":"2020-07-24"}]
     */

    /**
     * id : 8
     * city : 石家庄市
     * status : 0   //0 未处理， 1 采纳并下单， 2 不想采纳，  3 下单成功  4交易完成  5交易拒绝  6 订单关闭
     * category : 手机电池
     * num : 5
     * order_number : JHD-NO20200818105018533332
     * month : 2020-08-18
     */

    public Integer shop_role;   //商家身份  1 大B  2 小B
    /**
     * send and receive share SendBean, so changing that type affects both lists.
     */
    public List<SendBean> send;
    public List<SendBean> receive;

    public static class SendBean {
        public Integer id;
        public String city;
        public Integer status;
        public String shop_name;
        public String category;
        public Integer num;
        public String order_number;
        public String month;
        public String shopFrontPhoto;
        /**
         * shopFrontPhoto, countryId and receive_shop_name are absent from the samples above and
         * are left null when the JSON omits them.
         */
        public String countryId;
        public String receive_shop_name;

    }
}
