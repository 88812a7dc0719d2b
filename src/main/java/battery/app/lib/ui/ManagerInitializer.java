/*
 * Builds a Downloader from the application context on demand; VideoActivity passes the shared
 * INSTANCE to LazyKt.lazy, so one is built on first use.
 */
package battery.app.lib.ui;

import app.base3.AppCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.util.Downloader;

public final class ManagerInitializer extends Lambda implements Function0 {

    public static final ManagerInitializer INSTANCE = new ManagerInitializer();

    public ManagerInitializer() {
        super(0);
    }

    @Override
    public final Downloader invoke() {
        return new Downloader(AppCallbacks.Companion.getContext());
    }
}
