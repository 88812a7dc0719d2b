/*
 * Decodes a GIF from an InputStream by reading the whole stream into memory, wrapping the bytes in
 * a ByteBuffer and passing them, with the caller's width, height and options, to the ByteBuffer
 * decoder given at construction. handles accepts a stream only when animation is not disabled and
 * the header parsers report GIF, and it lends the array pool to that header check. A read failure
 * in readStream becomes a null array, which decode returns as a null resource instead of throwing.
 */
package app.decode;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {

    private static final String TAG = "StreamGifDecoder";
    /**
     * Serves as both the output buffer's starting capacity and the read chunk size, so each read
     * takes at most 16384 bytes.
     */
    private static final int DEFAULT_BUFFER_SIZE = 16384;
    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
    public final ArrayPool byteArrayPool;

    public StreamGifDecoder(
            List<ImageHeaderParser> parsers,
            ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder,
            ArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public Resource<GifDrawable> decode(InputStream source, int width, int height,
                                        Options options) throws IOException {
        byte[] data = readStream(source);
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return gifDecoder.decode(byteBuffer, width, height, options);
    }

    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
        // The && short-circuits: when animation is disabled, getType is never called and the
        // stream is not read at all.
        return !options.get(GifOptions.DISABLE_ANIMATION)
                && com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, source, byteArrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    // Returns null if the stream could not be read.
    public static byte[] readStream(InputStream is) {
        ByteArrayOutputStream byteArrayOutputStream =
                new ByteArrayOutputStream(DEFAULT_BUFFER_SIZE);
        byte[] data;
        try {
            byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
            for (int n = 0; (n = is.read(buffer)) != -1; ) {
                byteArrayOutputStream.write(buffer, 0, n);
            }
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Error reading data from stream", e);
            }
            // Bytes read before the failure are dropped, and this method does not close the
            // stream.
            return null;
        }
        data = byteArrayOutputStream.toByteArray();
        return data;
    }
}
