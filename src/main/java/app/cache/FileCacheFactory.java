package app.cache;

import java.io.File;

/**
 * Builds one FileCache for each request, wrapping the factory that upstream returns for that same
 * request.
 */
public class FileCacheFactory implements x4.c_2.c_3 {
    public final File cacheDir;
    public final String cacheKey;
    public final x4.c_2.c_3 upstream;

    public FileCacheFactory(String cacheKey, File cacheDir, x4.c_2.c_3 upstream) {
        this.cacheKey = cacheKey;
        this.cacheDir = cacheDir;
        this.upstream = upstream;
    }

    @Override // x4.c_2.c_3
    public x4.c_2 a(x4.c_2.b_2 request) {
        // The upstream factory is called for every request, so it must not be shared between
        // FileCache instances.
        return new FileCache(request.a, this.cacheKey, this.cacheDir, request.c.a, this.upstream.a(request));
    }
}
