/*
 * Carries a single value, the brand name, with a getter and no setter.
 */
package com.taldefen.batteryhappy.bean;

/**
 * A brand the shop sells; the login picks one and keeps it in the preferences.
 */
public class MyShopBrandBean {

    private String brandName;

    public String getBrandName() {
        return brandName;
    }
}
