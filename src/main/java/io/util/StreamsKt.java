package io.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

public abstract class StreamsKt {

    /**
     * Copies this stream to the given output stream, returning the number of bytes copied and using
     * the specified buffer size.
     */
    public static final long copyTo(InputStream input, OutputStream out, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter(input, "<this>");
        Intrinsics.checkNotNullParameter(out, "out");
        // The total is a long, so copies past Integer.MAX_VALUE bytes are still counted.
        long bytesCopied = 0;
        byte[] buffer = new byte[bufferSize];
        // A read returning 0 keeps looping; only -1 (end of stream) ends it. The output stream is
        // neither flushed nor closed here.
        int bytes = input.read(buffer);

        while (bytes >= 0) {
            out.write(buffer, 0, bytes);
            bytesCopied += bytes;
            bytes = input.read(buffer);
        }

        return bytesCopied;
    }

    /**
     * Reads this stream completely into a byte array.
     */
    public static final byte[] readBytes(InputStream input) {
        try {
            Intrinsics.checkNotNullParameter(input, "<this>");
            // Estimate output size from this stream size
            int size = Math.max(8192, input.available());
            final ByteArrayOutputStream buffer = new ByteArrayOutputStream(size);
            // Mask 2 selects the 8192 default, so the 0 passed as the buffer size is ignored.
            copyTo$default(input, buffer, 0, 2, null);
            byte[] byteArr = buffer.toByteArray();
            Intrinsics.checkNotNullExpressionValue(byteArr, "buffer.toByteArray()");
            return byteArr;
        } catch (Throwable thrown) {
            // An IOException leaves this method unchanged, even though readBytes declares no
            // checked exceptions.
            throw rethrow(thrown);
        }
    }

    // uses a buffer size of 8192 when bit 2 of the mask is set
    public static long copyTo$default(InputStream input, OutputStream out, int bufferSize, int mask, Object marker) throws IOException {
        return copyTo(input, out, (mask & 2) != 0 ? 8192 : bufferSize);
    }

    // rethrows the throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as-is; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
