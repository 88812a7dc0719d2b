/*
 * Wraps the list of return shops in a field named "bool" so Gson maps the server key directly.
 */
package com.calvetec.lib.network.bean;

import java.util.List;

/**
 * The shops goods can be returned to; the server sends the list under the key "bool".
 */
public final class ReturnShopRoot {
    private List<ReturnShop> bool;

    public final List<ReturnShop> getBool() {
        // Null when the reply has no "bool" key.
        return bool;
    }
}
