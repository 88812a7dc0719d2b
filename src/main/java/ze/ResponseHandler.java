/*
 * Stores the app's success test and failure action in CheckConfig in one call; the LaunchDefaults
 * functions read them back each time a reply is checked.
 */
package ze;

import app.base3.CheckConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registers how the whole app tells a successful reply from a failed one, and what it does with a
 * failure. The pair is kept in CheckConfig; LaunchDefaults hands it to every view model launch.
 */
public final class ResponseHandler {
    public static final ResponseHandler INSTANCE = new ResponseHandler();

    private ResponseHandler() {
    }

    public final void register(Function1<Object, Boolean> success, Function1<Object, Unit> failure) {
        CheckConfig.INSTANCE.configure(success, failure);
    }
}
