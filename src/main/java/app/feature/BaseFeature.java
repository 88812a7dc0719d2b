/*
 * Base for features that carry a bar configuration and reach the shared ConfigStore lazily,
 * resolving it through ConfigFactory on the first getStore call.
 */
package app.feature;

import app.statusbar.BarConfig;
import app.store.ConfigStore;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFeature implements FeatureSwitch {

    public final BarConfig config;
    public final Lazy lazyStore = LazyKt.lazy(ConfigFactory.instance);

    public BaseFeature(BarConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");

        this.config = config;
    }

    /**
     * Merges into the existing object via copyFrom instead of replacing the final reference, so
     * holders of getConfig's result keep the same object.
     */
    public FeatureSwitch withConfig(BarConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");

        this.config.copyFrom(config);
        return this;
    }

    public final BarConfig getConfig() {
        return this.config;
    }

    public final ConfigStore getStore() {
        return (ConfigStore)this.lazyStore.getValue();
    }
}
