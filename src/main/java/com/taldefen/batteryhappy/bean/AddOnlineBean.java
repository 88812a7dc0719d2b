/*
 * Carries a model string and an enabled flag for an online listing entry; isEnable starts as true
 * on every new instance.
 */
package com.taldefen.batteryhappy.bean;

import java.io.Serializable;

/**
 * 上架线上商品 bean
 */
public class AddOnlineBean implements Serializable {
    public String models;//型号
    public boolean isEnable = true;
    @Override
    public String toString() {
        return "AddOnlineBean{" +
                "models='" + models + '\'' +
                '}';
    }
}
