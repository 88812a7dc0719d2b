/*
 * Three public fields for a shop: a boxed id that may be null, a code and a name.
 */
package com.taldefen.batteryhappy.bean;

public class SearchShopBean {
    public Integer id;
    public String shopCode;
    public String shopName;
}
