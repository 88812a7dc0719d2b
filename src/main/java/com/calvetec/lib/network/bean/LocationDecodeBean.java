/*
 * Holds a list of decoded address results; the constructor throws if the list is null but accepts
 * an empty list.
 */
package com.calvetec.lib.network.bean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LocationDecodeBean {
    private final List<LocationDecodeItemBean> results;

    public LocationDecodeBean(List<LocationDecodeItemBean> results) {
        Intrinsics.checkNotNullParameter(results, "results");
        this.results = results;
    }

    public final List<LocationDecodeItemBean> getResults() {
        return results;
    }
}
