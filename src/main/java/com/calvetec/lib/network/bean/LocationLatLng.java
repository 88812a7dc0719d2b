/*
 * Pairs a latitude and a longitude, kept as strings rather than numbers with no format check. The
 * constructor requires both to be non-null.
 */
package com.calvetec.lib.network.bean;

import kotlin.jvm.internal.Intrinsics;

public final class LocationLatLng {
    // 纬度
    private final String lat;
    // 经度
    private final String lng;

    public LocationLatLng(String lat, String lng) {
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lng, "lng");
        this.lat = lat;
        this.lng = lng;
    }

    public final String getLat() {
        return lat;
    }

    public final String getLng() {
        return lng;
    }
}
