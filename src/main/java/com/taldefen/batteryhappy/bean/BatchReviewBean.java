/*
 * Public fields for phone, country and brand names and an int count.
 */
package com.taldefen.batteryhappy.bean;

/**
 * 批量申请 bean
 */
public class BatchReviewBean {
    public String phone;
    public String countryName;
    public String brandName;
    public int num;

}
