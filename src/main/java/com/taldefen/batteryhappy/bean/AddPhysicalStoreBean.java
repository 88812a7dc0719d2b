/*
 * Holds one physical-store item's model, retail and wholesale prices as strings, an int quantity
 * and a double cost, and exposes the model as its title through MatchItemBean.
 */
package com.taldefen.batteryhappy.bean;

import com.calvetec.lib.network.bean.view.MatchItemBean;

import java.io.Serializable;

/**
 * 添加实体商品bean
 */
public class AddPhysicalStoreBean implements Serializable, MatchItemBean {
    public String models;//型号
    public String Retail;//零售标价
    public String wholeSale;//批发标价
    public int num;//商品数量
    public double cost;
    @Override
    public String getTitle() {
        return models;
    }

    @Override
    public String toString() {
        return "AddPhysicalStoreBean{" +
                "models='" + models + '\'' +
                ", Retail='" + Retail + '\'' +
                ", wholeSale='" + wholeSale + '\'' +
                '}';
    }
}
