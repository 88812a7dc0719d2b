/*
 * Maps Options to the values chosen for them and acts as a CacheKey. Equality and hash follow the
 * map. The digest is fed entry by entry in map order through each Option's own updater. get falls
 * back to the Option's default when no value has been set.
 */
package image.option;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements CacheKey {

    public final ArrayMap<Option, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option key = values.keyAt(i);
            Object value = values.valueAt(i);
            // Each option writes its own key bytes and value, so entries using the default updater
            // leave the digest untouched.
            updateEntry(key, value, messageDigest);
        }
    }

    public Object get(Option key) {
        // containsKey is checked instead of testing for null, so an entry explicitly set to null
        // returns null rather than the default.
        return values.containsKey(key) ? values.get(key) : key.getValue();
    }

    public void putAll(Options options) {
        // Values from the other Options replace existing ones for equal keys.
        values.putAll((androidx.collection.SimpleArrayMap<Option, Object>) options.values);
    }

    public Options set(Option key, Object value) {
        values.put(key, value);
        // Returns this so several set calls can be chained.
        return this;
    }

    public static void updateEntry(
            Option key, Object value, MessageDigest messageDigest) {
        key.update(value, messageDigest);
    }
}
