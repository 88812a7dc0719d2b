package io.util;

import java.io.Closeable;

public abstract class CloseablesKt {

    // closes the closeable; a failure while closing is handed to the given cause, if any
    public static final void closeFinally(Closeable c, Throwable cause) {
        try {
            if (c == null) return;
            // With no pending cause, a close failure propagates. Otherwise it is handed to
            // kotlin.ExceptionsKt.addSuppressed together with the cause and not thrown, so the first error is kept.
            if (cause == null) {
                c.close();
            } else {
                try {
                    c.close();
                } catch (Throwable closeException) {
                    kotlin.ExceptionsKt.addSuppressed(cause, closeException);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows the throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
