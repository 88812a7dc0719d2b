/*
 * Immutable result holding a success flag and a non-null message text.
 */
package dalvito.network.bean;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseBean {
    private final boolean isSuccess;
    private final String info;

    public ResponseBean(boolean isSuccess, String info) {
        // A null info throws here, so getInfo never returns null.
        Intrinsics.checkNotNullParameter(info, "info");
        this.isSuccess = isSuccess;
        this.info = info;
    }

    public final String getInfo() {
        return this.info;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }
}
