/*
 * A singleton that stores and reads one string under a fixed PreferencesHelper key. The empty
 * string stands for "no token" in both directions.
 */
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
        // Null is stored as "", so saveToken(null) followed by getToken() gives null.
        PreferencesHelper.saveData(KEY, token == null ? "" : token);
    }

    /** The saved token, or null when none has been saved. */
    public final String getToken() {
        String token = PreferencesHelper.getData(KEY);
        // Both a missing entry and a saved empty string come back as null, so callers check only
        // for null.
        return token == null || token.length() == 0 ? null : token;
    }
}
