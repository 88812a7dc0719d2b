// Stand-in for the corelibs library (not served): device and app facts.
package com.corelibs.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * A stable id for this device. Apps can no longer read the IMEI, so this is the ANDROID_ID
     * ("" when there is none).
     */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The app's versionName, or "" if it cannot be read. */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
