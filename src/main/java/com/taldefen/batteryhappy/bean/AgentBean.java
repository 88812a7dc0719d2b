/*
 * Wraps a list of BoolBean entries, each pairing a boxed id with a shop name, behind plain
 * accessors.
 */
package com.taldefen.batteryhappy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 代售bean
 */
public class AgentBean implements Serializable {

    private List<BoolBean> bool;

    public List<BoolBean> getBool() {
        return bool;
    }

    public void setBool(List<BoolBean> bool) {
        this.bool = bool;
    }

    /**
     * Implements Serializable so that the enclosing AgentBean, which holds a list of these, can be
     * serialized when its list implementation allows it.
     */
    public static class BoolBean implements Serializable{

        private Integer id;
        private String shopName;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }
}
