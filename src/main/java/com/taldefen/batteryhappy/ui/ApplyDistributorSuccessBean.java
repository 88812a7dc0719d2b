/*
 * Serializable carrier for an application result's message text and status code, sent between
 * screens as an intent extra.
 */
package com.taldefen.batteryhappy.ui;

import java.io.Serializable;

public class ApplyDistributorSuccessBean implements Serializable {
    public String content;
    public Integer status;

}
