/*
 * Reads UTF-8 lines from an InputStream through one reusable byte buffer, where pos..limit marks
 * the bytes not yet consumed. readLine scans that window for '\n' and calls fillBuffer when the
 * window is empty. When a line runs past the window, it copies pieces into a growable byte stream
 * until a newline appears. Reading and closing both lock on the stream, and a null buffer marks
 * the reader closed.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {

    public final InputStream stream;
    public final Charset charset;
    public byte[] buffer;
    public int pos;
    public int limit;


    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    public LineReader(InputStream inputStream, int capacity, Charset charset) {
        if (inputStream == null || charset == null) {
            throw new NullPointerException();
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        if (!(charset.equals(java.nio.charset.StandardCharsets.UTF_8))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.stream = inputStream;
        this.charset = charset;
        this.buffer = new byte[capacity];
    }

    @Override
    public void close() throws IOException {
        synchronized (stream) {
            // Nulling the buffer makes a second close a no-op, and any later readLine fails with
            // "LineReader is closed".
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    public final void fillBuffer() throws IOException {
        int result = stream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        limit = result;
    }

    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }

            int lineEnd = -1;

            if (pos >= limit) {
                fillBuffer();
            }

            for (int i = pos; i != limit; ++i) {
                if (buffer[i] == '\n') {
                    lineEnd = i;
                    break;
                }
            }

            // 有换行符
            if (lineEnd != -1) {
                int end = lineEnd;
                // Trims a '\r' only if it lies inside this same window. For example, window
                // "ab\r\ncd" with pos 0 finds lineEnd 3, trims end to 2, returns "ab" and moves
                // pos to 4.
                if (end != pos && buffer[end - 1] == '\r') {
                    end--;
                }

                String res = new String(buffer, pos, end - pos, charset.name());
                pos = lineEnd + 1;
                return res;
            }

            // 无换行符
            ByteArrayOutputStream out = new ByteArrayOutputStream(limit - pos + 80) {
                @Override
                public String toString() {
                    // A '\r' that ended an earlier chunk is the last collected byte, so trimming
                    // it here gives CRLF lines the same result as the single-window path.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, getCharset(LineReader.this).name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            while (true) {
                // Bytes are gathered raw and decoded only in toString, so a multi-byte UTF-8
                // character split across two refills still decodes whole.
                out.write(buffer, pos, limit - pos);
                // Mark unterminated line in case fillBuffer throws EOFException or IOException.
                limit = -1;
                // If this throws, limit stays -1 so isEof reports true. The exception propagates,
                // and the partial line already copied into out is not returned.
                fillBuffer();

                for (int i = pos; i != limit; ++i) {
                    if (buffer[i] == '\n') {
                        int newPos = i + 1;
                        out.write(buffer, pos, i - pos);
                        pos = newPos;
                        // The '\n' itself is not copied, and pos moves past it, so the next call
                        // starts on the following line.
                        return out.toString();
                    }
                }
            }
        }
    }

    public boolean isEof() {
        return limit == -1;
    }

    public static Charset getCharset(LineReader reader) {
        return reader.charset;
    }
}
