/*
 * Cache-key contract: a key writes itself into a MessageDigest for the disk cache and is compared
 * with equals and hashCode; key text uses UTF-8.
 */
package image.option;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {

    Charset CHARSET = Charset.forName("UTF-8");


    void updateDiskCacheKey(MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
