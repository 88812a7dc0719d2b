/*
 * Read-only shop id and name for a return, filled by Gson.
 */
package com.calvetec.lib.network.bean;

import java.io.Serializable;

/**
 * The shop (agent) goods are returned to. Serializable, since it travels in intents and in the
 * cached ReturnWrapper.
 */
public final class ReturnShop implements Serializable {
    private String id;
    private String shopName;

    public final String getId() {
        return id;
    }

    public final String getShopName() {
        return shopName;
    }
}
