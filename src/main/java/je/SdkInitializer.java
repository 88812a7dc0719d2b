/*
 * A static init that hands the application and IM_SDK_APP_ID to V2TIMManager's initSDK. It keeps
 * no state of its own, so every call goes straight to the SDK.
 */
package je;

import android.app.Application;

import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Starts the third-party SDKs that need the application: the IM SDK, which logout shuts down
 * again with unInitSDK.
 */
public final class SdkInitializer {
    /** The IM SDKAppID; the same value ChatSession logs in with. */
    private static final int IM_SDK_APP_ID = 0;

    private SdkInitializer() {
    }

    public static void init(Application application) {
        V2TIMManager.getInstance().initSDK(application, IM_SDK_APP_ID);
    }
}
