/*
 * Wraps each helper that the upstream factory creates in a FileCache, adding the context and
 * schema version from each configuration request plus the cache key and directory fixed at
 * construction.
 */
package app.cache;

import java.io.File;

public class FileCacheFactory implements androidx.sqlite.db.SupportSQLiteOpenHelper.Factory {
    public final File cacheDir;
    public final String cacheKey;
    public final androidx.sqlite.db.SupportSQLiteOpenHelper.Factory upstream;

    public FileCacheFactory(String cacheKey, File cacheDir, androidx.sqlite.db.SupportSQLiteOpenHelper.Factory upstream) {
        this.cacheKey = cacheKey;
        this.cacheDir = cacheDir;
        this.upstream = upstream;
    }

    @Override // x4.c_2.c_3
    public androidx.sqlite.db.SupportSQLiteOpenHelper create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration request) {
        // The upstream helper is built from the same request before it is wrapped.
        return new FileCache(request.context, this.cacheKey, this.cacheDir, request.callback.version, this.upstream.create(request));
    }
}
