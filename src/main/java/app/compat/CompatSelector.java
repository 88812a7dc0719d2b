package app.compat;

import java.lang.reflect.Field;

import app.exception.SuppressionAwareStrategy;

import kotlin.random.Random;

import kotlin.random.jdk8.PlatformThreadLocalRandom;

/**
 * Picks PlatformThreadLocalRandom on SDK 34 or later or when the level is unknown. Otherwise the parent
 * class chooses.
 */
public class CompatSelector extends SuppressionAwareStrategy {

    private final boolean isSdkAtLeast(int level) {
        Integer sdkInt = BuildVersion.SDK_INT;
        // An unknown SDK counts as new enough, so a failed lookup also selects the fallback.
        return sdkInt == null || sdkInt >= level;
    }

    /**
     * Uses {@link PlatformThreadLocalRandom} when the SDK level is unknown or at least 34.
     */
    @Override
    public Random defaultPlatformRandom() {
        return isSdkAtLeast(34) ? new PlatformThreadLocalRandom() : super.defaultPlatformRandom();
    }

    public static final class BuildVersion {
        public static final BuildVersion INSTANCE = new BuildVersion();

        public static final Integer SDK_INT;

        // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive
        static {
            Integer sdk = null;

            Object value = null;
            try {
                // The class is loaded by name, so this initialiser also runs where
                // android.os.Build is absent.
                Class clazz = Class.forName("android.os.Build$VERSION");
                Field field = clazz.getField("SDK_INT");
                value = field.get(null);
            } catch (Throwable ignore) {
            }
            Integer intValue = value instanceof Integer ? (Integer) value : null;
            if (intValue != null) {
                int i = intValue;
                // Zero or negative readings are treated as unknown.
                if (i > 0) {
                    sdk = intValue;
                }
            }

            SDK_INT = sdk;
        }
    }
}
