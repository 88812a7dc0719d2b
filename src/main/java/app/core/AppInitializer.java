/*
 * Stores the Application and installs toast, logger and cache configs into their singletons in one
 * init call, substituting a default config for any null argument. The Application is kept in a
 * static field that getContext reads back, and reading it before it is set throws.
 */
package app.core;

import android.app.Application;

import cache.CacheConfig;
import cache.CacheManager;
import defaults.DefaultCacheConfig;
import defaults.DefaultLoggerConfig;
import defaults.DefaultToastConfig;
import logging.Logger;
import logging.LoggerConfig;
import kotlin.jvm.internal.Intrinsics;
import toast.ToastConfig;
import j8.ToastHelper;

public final class AppInitializer {

    public static final AppInitializer INSTANCE = new AppInitializer();

    public static Application context;

    public AppInitializer() {
    }

    // Null configs fall back to the built-in defaults.
    public final void init(Application context, ToastConfig imageLoaderConfig, LoggerConfig loggerConfig, CacheConfig cacheConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The context is stored before the three configs are installed, so it stays set even if
        // one of the setConfig calls fails.
        setContext(context);
        ToastHelper.INSTANCE.setConfig(imageLoaderConfig == null ? new DefaultToastConfig() : imageLoaderConfig);
        Logger.instance.setConfig(loggerConfig == null ? new DefaultLoggerConfig() : loggerConfig);
        CacheManager.instance.setConfig(cacheConfig == null ? new DefaultCacheConfig(context) : cacheConfig);
    }

    public final Application getContext() {
        Application application = context;
        // Reading before init or setContext has run throws instead of returning null, so the
        // return after the throw is never reached.
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            return null;
        }
        return application;
    }

    public final void setContext(Application application) {
        Intrinsics.checkNotNullParameter(application, "<set-?>");
        context = application;
    }

}
