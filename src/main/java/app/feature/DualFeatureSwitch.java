/*
 * Pairs two features so that enable drives the primary one and disable drives the secondary one,
 * each first given a cached configuration snapshot through withConfig. Each snapshot is lazy: it
 * is built on first access from a default config, with the matching feature's config copied in,
 * then reused for the switch's lifetime. Features must therefore be set through the with methods
 * before the first enable or disable, or the snapshot stays a plain default.
 */
package app.feature;

import app.statusbar.BarConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DualFeatureSwitch implements FeatureSwitch {

    public BaseFeature primaryFeature;
    public BaseFeature secondaryFeature;

    /**
     * Built once by PrimaryConfigLoader on first access and cached by the lazy from then on.
     */
    public final Lazy primaryConfig;
    public final Lazy secondaryConfig;

    public static final DualFeatureSwitchFactory factory = new DualFeatureSwitchFactory();

    public final BarConfig getSecondaryConfig() {
        return (BarConfig)this.secondaryConfig.getValue();
    }

    public final BarConfig getPrimaryConfig() {
        return (BarConfig)this.primaryConfig.getValue();
    }

    public final DualFeatureSwitch withSecondaryFeature(BaseFeature feature) {
        this.secondaryFeature = feature;
        return this;
    }

    public final DualFeatureSwitch withPrimaryFeature(BaseFeature feature) {
        this.primaryFeature = feature;
        return this;
    }

    @Override
    public void enable() throws IllegalAccessException {
        // The same cached snapshot is fed to the primary feature on every enable, so its config is
        // brought back to what the snapshot held when it was first built.
        BaseFeature primary = this.primaryFeature;
        if(primary != null) {
            primary.withConfig(this.getPrimaryConfig());
        }

        FeatureSwitch primarySwitch = this.primaryFeature;
        if(primarySwitch != null) {
            primarySwitch.enable();
        }
    }

    @Override
    public void disable() throws IllegalAccessException {
        // Mirrors enable for the secondary feature; the primary feature is left untouched here.
        BaseFeature secondary = this.secondaryFeature;
        if(secondary != null) {
            secondary.withConfig(this.getSecondaryConfig());
        }

        FeatureSwitch secondarySwitch = this.secondaryFeature;
        if(secondarySwitch != null) {
            secondarySwitch.disable();
        }
    }

    public DualFeatureSwitch() {
        class PrimaryConfigLoader extends Lambda implements Function0 {
            PrimaryConfigLoader() {
                super(0);
            }

            @Override
            public final BarConfig invoke() {
                // Starts from defaults so that a null primary feature still yields a usable
                // config.
                BarConfig config = BarConfig.Companion.createDefault();
                BaseFeature primary = DualFeatureSwitch.this.primaryFeature;
                if(primary != null) {
                    config.copyFrom(primary.getConfig());
                }

                return config;
            }
        }

        this.primaryConfig = LazyKt.lazy(new PrimaryConfigLoader());

        class SecondaryConfigLoader extends Lambda implements Function0 {
            SecondaryConfigLoader() {
                super(0);
            }

            @Override
            public final BarConfig invoke() {
                BarConfig config = BarConfig.Companion.createDefault();
                BaseFeature secondary = DualFeatureSwitch.this.secondaryFeature;
                if(secondary != null) {
                    config.copyFrom(secondary.getConfig());
                }

                return config;
            }
        }

        this.secondaryConfig = LazyKt.lazy(new SecondaryConfigLoader());
    }

    public static final class DualFeatureSwitchFactory {
        public final DualFeatureSwitch build() {
            return new DualFeatureSwitch();
        }
    }
}
