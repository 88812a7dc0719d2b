package h7;

import com.corelibs.utils.PreferencesHelper;

/**
 * Keeps the push token the messaging service handed out; registration sends it along
 * (PreferencesHelper key "PUSH_TOKEN").
 */
public final class PushTokenManager {
    public static final PushTokenManager INSTANCE = new PushTokenManager();
    private static final String KEY = "PUSH_TOKEN";

    private PushTokenManager() {
    }

    public final void saveToken(String token) {
        PreferencesHelper.saveData(KEY, token == null ? "" : token);
    }
}
