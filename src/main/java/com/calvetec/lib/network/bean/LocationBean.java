/*
 * Wraps a single LocationLatLng; the constructor throws a NullPointerException if it is null.
 */
package com.calvetec.lib.network.bean;

import kotlin.jvm.internal.Intrinsics;

public final class LocationBean {
    private final LocationLatLng location;

    public LocationBean(LocationLatLng location) {
        Intrinsics.checkNotNullParameter(location, "location");
        this.location = location;
    }

    public final LocationLatLng getLocation() {
        return location;
    }
}
