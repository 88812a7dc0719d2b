/*
 * Reads the version and package name from the SdkClient singleton once, at construction, and hands
 * both to the parent constructor.
 */
package f7;

import na.SdkClient;

/**
 * The request header interceptor of app.header, built without arguments: the version and package
 * come from SdkClient, which MyApplication initialises with the same pair before building it.
 */
public class HeaderInterceptor extends app.header.HeaderInterceptor {
    public HeaderInterceptor() {
        super(SdkClient.getInstance().getVersion(), SdkClient.getInstance().getPackageName());
    }
}
