/*
 * create copies the app's default client and overrides only the three timeouts. A timeout of 0
 * means no limit in OkHttp.
 */
package http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import xf.RetrofitFactory;

/**
 * Clients with their own timeouts (in seconds) for requests that must fail fast; they keep the
 * app's interceptors, so the server still gets the usual headers.
 */
public final class OkHttpClientFactory {
    private OkHttpClientFactory() {
    }

    public static OkHttpClient create(long connectSeconds, long readSeconds, long writeSeconds) {
        // newBuilder leaves the default client untouched; the copy keeps its interceptors and
        // shares its connection pool.
        return RetrofitFactory.defaultClient().newBuilder()
                .connectTimeout(connectSeconds, TimeUnit.SECONDS)
                .readTimeout(readSeconds, TimeUnit.SECONDS)
                .writeTimeout(writeSeconds, TimeUnit.SECONDS)
                .build();
    }
}
