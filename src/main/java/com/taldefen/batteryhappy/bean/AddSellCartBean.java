/*
 * Describes one cart line with every field kept as a String, including the quantity, and lets two
 * lines be merged by add, which sums their quantities into a new instance.
 */
package com.taldefen.batteryhappy.bean;

/**
 * 添加购物车
 */
public class AddSellCartBean {
    private String goods_name;
    private String goods_id;
    private String num;
    private String model;
    private String retail_price;
    private String trade_price;
    private String trade_num;

    /**
     * Leaves every field null; calling add on such an instance fails when it parses num.
     */
    public AddSellCartBean() {
    }

    /**
     * Builds a new bean and leaves both inputs unchanged: all fields except num come from this,
     * and num is the decimal sum of both quantities, e.g. "2" and "3" give "5". Both num values
     * must parse as int; null or non-numeric text makes Integer.parseInt throw
     * NumberFormatException, and a null param throws NullPointerException. The sum is plain int
     * addition, so totals past Integer.MAX_VALUE wrap around.
     */
    public AddSellCartBean add(AddSellCartBean param) {
        return new AddSellCartBean(this.getGoods_name(),
                this.getGoods_id(),
                String.valueOf(Integer.parseInt(this.getNum()) + Integer.parseInt(param.getNum())),
                this.getModel(),
                this.getRetail_price(),
                this.getTrade_price(),
                this.getTrade_num());
    }

    /**
     * Assigns the seven arguments in order with no parsing, so num is only checked when add is
     * later called.
     */
    public AddSellCartBean(String goods_name, String goods_id, String num, String model, String retail_price, String trade_price, String trade_num) {
        this.goods_name = goods_name;
        this.goods_id = goods_id;
        this.num = num;
        this.model = model;
        this.retail_price = retail_price;
        this.trade_price = trade_price;
        this.trade_num = trade_num;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getModel() {
        return model;
    }

    public String getNum() {
        return num;
    }

    public String getRetail_price() {
        return retail_price;
    }

    public String getTrade_num() {
        return trade_num;
    }

    public String getTrade_price() {
        return trade_price;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public void setTrade_num(String trade_num) {
        this.trade_num = trade_num;
    }

    public void setTrade_price(String trade_price) {
        this.trade_price = trade_price;
    }

    @Override
    public String toString() {
        return "AddSellCartBean{" +
                "goods_name='" + goods_name + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", num='" + num + '\'' +
                ", model='" + model + '\'' +
                ", retail_price='" + retail_price + '\'' +
                ", trade_price='" + trade_price + '\'' +
                ", trade_num='" + trade_num + '\'' +
                '}';
    }
}
