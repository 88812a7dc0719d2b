/*
 * A single store is reached through Companion.getInstance. Its maps hold fragments as weak keys,
 * and Fragment equality is identity, so each fragment object has its own two entries.
 */
package app.store;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.WeakHashMap;

import app.statusbar.BarConfig;

/**
 * Keeps, per fragment, the primary (status bar) and secondary (navigation bar) BarConfig. A
 * fragment gets a default config on first request and the same object afterwards, so changes made
 * to it are kept. Entries go away with their fragment.
 */
public final class ConfigStore {

    public static final Companion Companion = new Companion();

    private static final ConfigStore INSTANCE = new ConfigStore();

    private final Map<Fragment, BarConfig> primaryConfigs = new WeakHashMap<>();
    private final Map<Fragment, BarConfig> secondaryConfigs = new WeakHashMap<>();

    private ConfigStore() {
    }

    /**
     * Synchronized so the lookup and the put happen as one step: two threads asking for the same
     * fragment get the same new config. This BarConfig is the status bar package's class, not the
     * immersion one.
     */
    public synchronized BarConfig getPrimaryConfig(Fragment fragment) {
        BarConfig config = primaryConfigs.get(fragment);
        if (config == null) {
            config = BarConfig.Companion.createDefault();
            primaryConfigs.put(fragment, config);
        }
        return config;
    }

    public synchronized BarConfig getSecondaryConfig(Fragment fragment) {
        BarConfig config = secondaryConfigs.get(fragment);
        if (config == null) {
            config = BarConfig.Companion.createDefault();
            secondaryConfigs.put(fragment, config);
        }
        return config;
    }

    public static final class Companion {
        private Companion() {
        }

        public ConfigStore getInstance() {
            return INSTANCE;
        }
    }
}
