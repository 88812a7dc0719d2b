/*
 * Combines another cache key with the night-mode bits of the UI mode, so keys differ between light
 * and dark appearance. obtain pairs the app-version key from AppVersionSignature.getCache with the
 * current configuration. Equality, hash code and the digest all use both parts.
 */
package app.cache.signature;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

import image.option.CacheKey;

@SuppressWarnings("all")
public final class UiModeAwareKey implements CacheKey {
    public final int uiMode;
    public final CacheKey key;

    public UiModeAwareKey(int uiMode, CacheKey key) {
        this.uiMode = uiMode;
        this.key = key;
    }

    public static CacheKey obtain(Context context) {
        CacheKey cacheKey = AppVersionSignature.getCache(context);
        // Masking keeps only the night bits, so other parts of uiMode, such as the mode type,
        // don't produce a different key.
        int currentUiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeAwareKey(currentUiMode, cacheKey);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeAwareKey) {
            UiModeAwareKey other = (UiModeAwareKey) o;
            return uiMode == other.uiMode && key.equals(other.key);
        }
        return false;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);

        // The mode goes into the digest after the wrapped key's bytes, as four bytes in
        // ByteBuffer's default big-endian order.
        byte[] modeBytes = ByteBuffer.allocate(4).putInt(uiMode).array();
        messageDigest.update(modeBytes);
    }

    @Override
    public int hashCode() {
        return Util.hashCode(key, uiMode);
    }
}
