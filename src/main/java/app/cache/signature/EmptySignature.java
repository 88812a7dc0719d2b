/*
 * A stateless cache key that adds no bytes to the disk-cache digest, shared as one INSTANCE that
 * getInstance returns.
 */
package app.cache.signature;

import java.security.MessageDigest;

import image.option.CacheKey;

@SuppressWarnings("all")
public final class EmptySignature implements CacheKey {
    public static final EmptySignature INSTANCE = new EmptySignature();

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
