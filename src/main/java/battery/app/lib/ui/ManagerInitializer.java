package battery.app.lib.ui;

import app.base3.AppCallbacks;

import qg.a_2;

import rg.n_2;

import app.util.Downloader;

/**
 * Builds a new Downloader bound to the primary observer each time invoke runs.
 */
public final class ManagerInitializer extends n_2 implements a_2 {

    public static final ManagerInitializer INSTANCE = new ManagerInitializer();

    public ManagerInitializer() {
        super(0);
    }

    @Override
    public final Downloader invoke() {
        return new Downloader(AppCallbacks.Companion.getPrimaryObserver());
    }
}
