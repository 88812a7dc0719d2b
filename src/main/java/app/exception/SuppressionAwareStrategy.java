/*
 * Overrides the Kotlin platform hook for attaching suppressed exceptions. The Java
 * Throwable.addSuppressed is used when the runtime level is 19 or higher, or when no Android level
 * can be read, and the inherited implementation is used otherwise.
 */
package app.exception;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import kotlin.internal.PlatformImplementations;

public abstract class SuppressionAwareStrategy extends PlatformImplementations {
    @Override
    public void addSuppressed(@NotNull Throwable cause, @NotNull Throwable exception) {
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(exception);
            return;
        }
        super.addSuppressed(cause, exception);
    }

    @SuppressLint("ObsoleteSdkInt")
    public final boolean isAtLeastSdk(int minSDK) {
        Integer sdkInt = SdkVersion.sdkInt;
        // An unknown level counts as new enough. Example: SDK_INT 18 gives false and falls back to
        // super; off Android the lookup fails, sdkInt is null and the result is true.
        return sdkInt == null || sdkInt >= minSDK;
    }

    public static final class SdkVersion {
        public static final SdkVersion INSTANCE = new SdkVersion();
        public static final Integer sdkInt;

        // Read via reflection; null when not running on Android or the value is invalid
        static {
            Integer toInt;
            try {
                Object sdkIntField = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                toInt = sdkIntField instanceof Integer ? (Integer)sdkIntField : null;
            } catch (Throwable e) {
                toInt = null;
            }
            // Zero and negative readings are turned into null as well.
            sdkInt = toInt != null && toInt > 0? toInt: null;

        }
    }
}
