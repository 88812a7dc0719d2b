/*
 * One shared instance whose create builds a service for the given interface through
 * RetrofitFactory, passing null for both other arguments.
 */
package app.http;

import xf.RetrofitFactory;

/**
 * Hands out the app's Retrofit services (RxJava-style ApiService included), built by RetrofitFactory
 * on the app's server and client.
 */
public final class ApiManager {

    private static final ApiManager INSTANCE = new ApiManager();

    private ApiManager() {
    }

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return RetrofitFactory.Companion.create(service, null, null);
    }
}
