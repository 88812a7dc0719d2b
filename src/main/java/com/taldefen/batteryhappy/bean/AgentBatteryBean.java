/*
 * Holds a boxed count, a shop name and a list of DataBean rows, each with a model name, a serial
 * string and a boxed proxy_read.
 */
package com.taldefen.batteryhappy.bean;

import java.util.List;

/**
 * 代售电池bean
 */
public class AgentBatteryBean {
    public Integer count;
    public String name;  // 代售的店铺名称
    public List<DataBean> data;
    public static class DataBean {
        //电池型号
        public String modelName;
        // 电池序列号
        public String ser;
        public Integer proxy_read;
    }
}
