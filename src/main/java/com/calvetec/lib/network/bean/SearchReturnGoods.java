package com.calvetec.lib.network.bean;

/**
 * A goods item that can be picked for a return; both fields may be null.
 */
public final class SearchReturnGoods {
    private String id;
    private String name;

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
