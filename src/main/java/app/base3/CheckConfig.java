/*
 * Process-wide holder of two single-argument functions, a check and a failure handler, which
 * configure replaces together; until then they default to an always-false check and a no-op
 * failure handler.
 */
package app.base3;

import kotlin.jvm.functions.Function1;

public final class CheckConfig {

    public static final CheckConfig INSTANCE = new CheckConfig();
    public static Function1 checkBlock = DefaultCheck.INSTANCE;
    public static Function1 failureBlock = DefaultFailure.INSTANCE;

    public final void configure(Function1 checkBlock, Function1 failureBlock) {
        CheckConfig.checkBlock = checkBlock;
        CheckConfig.failureBlock = failureBlock;
    }

    public final Function1 getCheckBlock() {
        return checkBlock;
    }

    public final Function1 getFailureBlock() {
        return failureBlock;
    }

}
