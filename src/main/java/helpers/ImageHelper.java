/*
 * encode goes by the file system. A string that names an existing regular file is read in full and
 * Base64-encoded; anything else comes back as given, including when reading fails.
 */
package helpers;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Turns a shop photo into the form value the shop-info request takes: a picture picked on the
 * device (a local file) is sent as its Base64 content, a photo already on the server keeps its
 * address.
 */
public final class ImageHelper {
    public static final ImageHelper INSTANCE = new ImageHelper();

    private ImageHelper() {
    }

    public final String encode(String image) {
        if (image == null) {
            // A null photo becomes an empty value.
            return "";
        }
        File file = new File(image);
        // A server path or address is not a regular file, so it is sent back unchanged.
        if (!file.isFile()) {
            return image;
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            // read may return fewer bytes than asked for, so the loop repeats until the buffer is
            // full or the stream ends.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            return image;
        }
        // NO_WRAP keeps the encoding on one line, with no line breaks inside the form value.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
