/*
 * Reads the ANDROID_ID secure setting through the given context's content resolver. The result can
 * be null when the setting is absent.
 */
package app.util;

import android.content.Context;
import android.provider.Settings;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceIdProvider {

    public static final DeviceIdProvider instance = new DeviceIdProvider();

    public final String getAndroidId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

}
