/*
 * Wraps the check and failure blocks registered in CheckConfig as functions that a launch can
 * call.
 */
package ze;

import app.base3.CheckConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Default validator and failure handler of a view model launch: whatever ResponseHandler
 * registered, read when the reply arrives.
 */
public final class LaunchDefaults {
    public static final LaunchDefaults INSTANCE = new LaunchDefaults();

    private LaunchDefaults() {
    }

    public static Function1<Object, Boolean> validator() {
        // Fetches the block at each call rather than when validator() runs, so a later
        // registration still applies.
        return data -> (Boolean) CheckConfig.INSTANCE.getCheckBlock().invoke(data);
    }

    public static Function1<Object, Unit> failureHandler() {
        return data -> {
            CheckConfig.INSTANCE.getFailureBlock().invoke(data);
            return Unit.INSTANCE;
        };
    }
}
