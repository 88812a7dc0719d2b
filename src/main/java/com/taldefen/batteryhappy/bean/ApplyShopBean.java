/*
 * Carries a brand name and a new id as public strings.
 */
package com.taldefen.batteryhappy.bean;

/**
 * 申请注册bean
 */
public class ApplyShopBean {
    public String brandName;//品牌名称
    public String newId;
}
