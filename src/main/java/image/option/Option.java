/*
 * Describes one named option: a non-empty key, a default value, and an Updater that writes the
 * option's contribution into a disk-cache digest. Options are equal and hash by key alone, so they
 * serve as map keys whatever their default or updater. The key's UTF-8 bytes are encoded on first
 * use and reused for later digest updates.
 */
package image.option;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option {

  /**
   * Writes nothing, so options built with the default updater add nothing to a disk-cache key.
   */
  public static final Updater EMPTY_UPDATER =
          new Updater() {
            @Override
            public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {

            }
          };


  public final String key;

  public final Object value;

  public final Updater updater;
  /**
   * Filled lazily by getKeyBytes. Concurrent first calls may each encode the key, but they store
   * equal arrays.
   */
  public volatile byte[] keyBytes;

  public Option(String key, Object value, Updater updater) {
    // Construction fails on an empty key or a null updater; a null default value is allowed.
    this.key = Preconditions.checkNotEmpty(key);
    this.value = value;
    this.updater = Preconditions.checkNotNull(updater);
  }

  public static Updater defaultUpdater() {
    return EMPTY_UPDATER;
  }

  public static Option of(String key, Object value, Updater updater){
    return new Option(key, value, updater);
  }

  public static Option ofKeyValue(String key, Object value){
    return new Option(key, value, defaultUpdater());
  }

  /**
   * Passes the cached key bytes together with the value being set, not this option's default.
   */
  public void update(Object value, MessageDigest messageDigest) {
    updater.update(getKeyBytes(), value, messageDigest);
  }

  public Object getValue() {
    return value;
  }

  public static Option ofKey(String key) {
    // An option with no default: Options.get returns null for it when no value is set.
    return new Option(key, null, defaultUpdater());
  }

  public final byte[] getKeyBytes(){
    if (keyBytes == null) {
      keyBytes = key.getBytes(CacheKey.CHARSET);
    }
    return keyBytes;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option other = (Option) o;
      // Only the key counts, so two options with the same key but different defaults or updaters
      // are interchangeable as map keys.
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  public interface Updater {

    /**
     * Writes the given value, together with the key bytes, into the digest; implementations decide
     * the byte layout.
     */
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
  }
}
