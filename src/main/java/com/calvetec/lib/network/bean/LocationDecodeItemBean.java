/*
 * Holds one decoded address string under formatted_address; the constructor throws a
 * NullPointerException when it is null.
 */
package com.calvetec.lib.network.bean;

import kotlin.jvm.internal.Intrinsics;

public final class LocationDecodeItemBean {
    private final String formatted_address;

    public LocationDecodeItemBean(String formatted_address) {
        Intrinsics.checkNotNullParameter(formatted_address, "formatted_address");
        this.formatted_address = formatted_address;
    }

    public final String getFormatted_address() {
        return formatted_address;
    }
}
