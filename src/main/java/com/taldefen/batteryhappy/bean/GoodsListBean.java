/*
 * Same fields as GoodsDetailBean.GoodsListBean.GoodsListsBean, but with id as a primitive int.
 */
package com.taldefen.batteryhappy.bean;

/**
 * 商品详情的店铺商品
 */
public class GoodsListBean {
    public int id;
    public String goods_name;
    public String model;
    public String product;
}
