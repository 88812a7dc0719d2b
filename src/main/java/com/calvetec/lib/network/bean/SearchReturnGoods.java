/*
 * A goods item for the return suggestion list. Through MatchItemBean it exposes its name as the
 * title, which the list shows and matches on.
 */
package com.calvetec.lib.network.bean;

import com.calvetec.lib.network.bean.view.MatchItemBean;

/**
 * A goods item that can be picked for a return; both fields may be null.
 */
public final class SearchReturnGoods implements MatchItemBean {
    private String id;
    private String name;

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    // The suggestion list shows and matches goods by name.
    @Override
    public String getTitle() {
        // A null name gives a null title.
        return name;
    }
}
