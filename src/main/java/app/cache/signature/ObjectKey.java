/*
 * Wraps one object as a cache key. Equality and hash code come from the wrapped object, and the
 * disk-cache digest gets the bytes of its toString in the interface's CHARSET.
 */
package app.cache.signature;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

import image.option.CacheKey;

@SuppressWarnings("all")
public final class ObjectKey implements CacheKey {
    public final Object object;

    public ObjectKey(Object object) {
        // Null is rejected here, so equals, hashCode and updateDiskCacheKey can dereference object
        // without checks.
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }
}
