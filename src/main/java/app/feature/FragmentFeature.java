/*
 * Applies one bar configuration to a fragment and its host activity through BarHelper and
 * SystemUiFlags. enable treats its own config as the primary state and disable treats it as the
 * secondary state; each reads the other state's fitWindow from ConfigStore so that the window
 * flags reflect both. Both methods follow the same order: init activity, init fragment, set flags,
 * apply config, update view, complete fragment, complete activity.
 */
package app.feature;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.helper.BarHelper;
import app.statusbar.BarConfig;
import app.ui.SystemUiFlags;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentFeature extends BaseFeature {

    public final Fragment fragment;
    public static final FragmentFeatureFactory factory = new FragmentFeatureFactory();

    @Override
    public void enable() throws IllegalAccessException {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // enable must run while the fragment has a host.
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "fragment.requireActivity()");
        BarHelper.initActivity(activity);
        BarHelper.initFragment(this.fragment);
        // The secondary flag comes from the store, not from a sibling feature, so it reflects the
        // stored secondary config for this fragment.
        boolean secondaryEnabled = this.getStore().getSecondaryConfig(this.fragment).getFitWindow();
        activity = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "fragment.requireActivity()");
        // Argument order is primary fitWindow, then secondary fitWindow; disable keeps the same
        // order with the roles swapped.
        SystemUiFlags.applyFlags(activity, this.getConfig().getFitWindow(), secondaryEnabled);
        BarHelper.applyPrimary(this.fragment, this.getConfig());
        activity = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "fragment.requireActivity()");
        BarHelper.updatePrimaryView(activity);
        BarHelper.completeFragment(this.fragment);
        activity = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "fragment.requireActivity()");
        BarHelper.completeActivity(activity);
    }

    @Override
    public void disable() throws IllegalAccessException {
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "fragment.requireActivity()");
        BarHelper.initActivity(activity);
        BarHelper.initFragment(this.fragment);
        // Here this feature's config is the secondary one, so the primary fitWindow is looked up
        // in the store.
        boolean primaryEnabled = this.getStore().getPrimaryConfig(this.fragment).getFitWindow();
        activity = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "fragment.requireActivity()");
        SystemUiFlags.applyFlags(activity, primaryEnabled, this.getConfig().getFitWindow());
        BarHelper.applySecondary(this.fragment, this.getConfig());
        activity = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "fragment.requireActivity()");
        BarHelper.updateSecondaryView(activity);
        BarHelper.completeFragment(this.fragment);
        activity = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "fragment.requireActivity()");
        BarHelper.completeActivity(activity);
    }

    public FragmentFeature(Fragment fragment, BarConfig config) {
        super(config);
        this.fragment = fragment;
    }

    public static final class FragmentFeatureFactory {
        public final FragmentFeature create(Fragment fragment, BarConfig config) {
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            Intrinsics.checkParameterIsNotNull(config, "config");
            return new FragmentFeature(fragment, config);
        }
    }
}
