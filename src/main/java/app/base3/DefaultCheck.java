/*
 * Default check function for CheckConfig: a singleton that returns false for any argument,
 * including null.
 */
package app.base3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultCheck extends Lambda implements Function1 {
    public static final DefaultCheck INSTANCE;

    @Override
    public final Boolean invoke(Object it) {
        return Boolean.FALSE;
    }

    static {
        INSTANCE = new DefaultCheck();
    }

    public DefaultCheck() {
        super(1);
    }
}
