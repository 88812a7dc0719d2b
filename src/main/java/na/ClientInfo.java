/*
 * Adds a User-Agent header naming the app's package and version to each request passing through
 * the OkHttp chain.
 */
package na;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the client's identity on every request: the app version and package it was built with.
 * Registered ahead of HeaderInterceptor, which appends the device and session headers.
 */
public class ClientInfo implements Interceptor {
    private final String version;
    private final String packageName;

    public ClientInfo(String version, String packageName) {
        this.version = version;
        this.packageName = packageName;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header replaces any User-Agent already on the request instead of adding a second one;
        // with package pkg and version 1.2 the value is pkg/1.2 (Android).
        Request request = chain.request().newBuilder()
                .header("User-Agent", packageName + "/" + version + " (Android)")
                .build();
        return chain.proceed(request);
    }
}
