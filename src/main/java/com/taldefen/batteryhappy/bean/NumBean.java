package com.taldefen.batteryhappy.bean;

/**
 * Home page badge counts for the two shop roles.
 */
public class NumBean {

    /**
     * bool : false  //1 展示 2不展示
     * num : 0       //公司商家首页提示数量
     * count: 0      //小bus首页提示数量
     */

    public boolean bool;
    public int num;
    public int count;
}
