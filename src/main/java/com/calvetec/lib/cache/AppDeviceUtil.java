/*
 * Returns the device's Android id from DeviceIdProvider, or the TouristIdCache value when the
 * provider returns null.
 */
package com.calvetec.lib.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import app.util.DeviceIdProvider;

public final class AppDeviceUtil {

    public static final AppDeviceUtil INSTANCE = new AppDeviceUtil();

    private AppDeviceUtil() {
    }

    public String getAndroidId(@NonNull Context context){
        // Only null triggers the fallback. An empty string from the provider is returned as it is.
        String androidId = DeviceIdProvider.instance.getAndroidId(context);

        // 如果获取为空，则使用一个临时key(游客)
        if(null == androidId){
            androidId = TouristIdCache.INSTANCE.getValue();
        }

        return androidId;
    }
}
