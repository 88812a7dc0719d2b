/*
 * Serializable pair of a goods id and a quantity, held in public int fields that default to 0.
 */
package com.taldefen.batteryhappy.bean;

import java.io.Serializable;

public class SubmitCartBean implements Serializable {
    //商品id
    public int id;
    //商品数量
    public int num;
}
