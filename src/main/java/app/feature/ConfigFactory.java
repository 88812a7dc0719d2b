/*
 * Zero-argument function that returns the shared ConfigStore instance, used as the initializer for
 * lazy store lookups in features.
 */
package app.feature;

import app.store.ConfigStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigFactory extends Lambda implements Function0 {
    public static final ConfigFactory instance = new ConfigFactory();

    public ConfigFactory() {
        super(0);
    }

    @Override
    public final ConfigStore invoke() {
        return ConfigStore.Companion.getInstance();
    }
}
