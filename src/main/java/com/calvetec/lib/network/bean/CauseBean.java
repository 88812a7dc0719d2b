/*
 * Pairs a fixed name with a mutable name_cn and exposes name, not name_cn, as the MatchItemBean
 * title.
 */
package com.calvetec.lib.network.bean;

import com.calvetec.lib.network.bean.view.MatchItemBean;

import java.io.Serializable;

import kotlin.text.StringsKt;

public final class CauseBean implements MatchItemBean, Serializable {

    private final String name;

    private String name_cn;

    public CauseBean(String name, String name_cn) {
        this.name = name;
        this.name_cn = name_cn;
    }

    public final String getName() {
        return name;
    }

    public final String getName_cn() {
        return name_cn;
    }

    /**
     * Case-sensitive substring test: "other_reason" gives true and "Other" gives false.
     */
    public final boolean getNeedInput() {
        return StringsKt.contains(name, "other", false);
    }

    @Override
    public String getTitle() {
        return name;
    }

    public final void setName_cn(String str) {
        name_cn = str;
    }
}
