/*
 * Public url and isUpload flag, defaulting to null and false.
 */
package com.taldefen.batteryhappy.bean;

public class ProductManyBean {
    public boolean isUpload;
    public String url;
}
