/*
 * Default failure handler for CheckConfig: a singleton whose invoke ignores its argument and
 * returns Unit, Kotlin's value for no result.
 */
package app.base3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultFailure extends Lambda implements Function1 {
    public static final DefaultFailure INSTANCE;

    public final void consume(Object it) {
    }

    @Override
    public Object invoke(Object it) {
        consume(it);
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new DefaultFailure();
    }

    public DefaultFailure() {
        super(1);
    }
}
