/*
 * Builds the switch a fragment uses to move between its two stored bar configurations. bindFeature
 * reads both configs from ConfigStore for that fragment and wraps each in its own FragmentFeature
 * inside one DualFeatureSwitch, so enable applies the primary config and disable the secondary
 * one.
 */
package app.feature;

import androidx.fragment.app.Fragment;

import app.statusbar.BarConfig;
import app.store.ConfigStore;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureBinder {

    public final FeatureSwitch bindFeature(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        ConfigStore.Companion companion = ConfigStore.Companion;
        BarConfig primaryConfig = companion.getInstance().getPrimaryConfig(fragment);
        BarConfig secondaryConfig = companion.getInstance().getSecondaryConfig(fragment);
        DualFeatureSwitch secondaryFeature = DualFeatureSwitch.factory.build();
        app.feature.FragmentFeature.FragmentFeatureFactory object = FragmentFeature.factory;
        return secondaryFeature
                .withPrimaryFeature(object.create(fragment, primaryConfig))
                .withSecondaryFeature(object.create(fragment, secondaryConfig));
    }

    public FeatureBinder() {
    }

    static {
        // Eagerly created shared binder.
        FeatureBinder binder = new FeatureBinder();
        instance = binder;
    }

    public static final FeatureBinder instance;
}
