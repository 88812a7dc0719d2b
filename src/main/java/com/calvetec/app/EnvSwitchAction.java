/*
 * No-argument function object, shared through INSTANCE, that sets EnableEnvCache to true.
 * HomeFragment attaches it to a ClickDebouncer on its environment-switch view and observes the
 * same cache in onEnvSwitched.
 */
package com.calvetec.app;

import com.calvetec.lib.cache.EnableEnvCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnvSwitchAction extends Lambda implements Function0 {
    public static final EnvSwitchAction INSTANCE = new EnvSwitchAction();

    public EnvSwitchAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        enableEnv();
        return Unit.INSTANCE;
    }

    public final void enableEnv() {
        EnableEnvCache.INSTANCE.setValue(true);
    }
}
