/*
 * Builds one cache key per package name from the installed app's version code and keeps it in a
 * shared concurrent map. getCache reads the map first and only on a miss calls createSignature,
 * which reads PackageInfo through getPackageInfo2 and wraps the string from getVersionCode in an
 * ObjectKey. For example, version code 42 becomes ObjectKey("42").
 */
package app.cache.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import image.option.CacheKey;

@SuppressWarnings("all")
public abstract class AppVersionSignature {
    public static final ConcurrentMap<String, CacheKey> signatureCache = new ConcurrentHashMap();

    @Nullable
    public static PackageInfo getPackageInfo2(@NotNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException exception) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), exception);
            return null;
        }
    }

    public static String getVersionCode(PackageInfo info) {
        // Without package info a random UUID is used, so the key equals no other key built this
        // way; once getCache stores it, it stays fixed for that package name.
        return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
    }

    @NonNull
    public static CacheKey getCache(Context context) {
        String packageName = context.getPackageName();
        CacheKey cacheKey = signatureCache.get(packageName);
        if (cacheKey == null) {
            cacheKey = AppVersionSignature.createSignature(context);
            // Two threads may both miss and build keys; putIfAbsent keeps whichever was stored
            // first, and the other caller returns that one, so all callers share one key per
            // package.
            CacheKey cached = signatureCache.putIfAbsent(packageName, cacheKey);
            if (cached != null)
                cacheKey = cached;
        }
        return cacheKey;
    }

    @NonNull
    public static CacheKey createSignature(Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        String versionCode = getVersionCode(packageInfo);
        return new ObjectKey(versionCode);
    }
}
