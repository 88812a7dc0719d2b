/*
 * matches compares the given id with the chat SDK's current login user on every call; nothing is
 * cached.
 */
package im;

import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Matches the IM id of the user logged in to chat on this device.
 */
public final class ImIdMatcher {

    public static final ImIdMatcher INSTANCE = new ImIdMatcher();

    private ImIdMatcher() {
    }

    /** True when imId is the chat account now logged in. */
    public boolean matches(String imId) {
        String self = V2TIMManager.getInstance().getLoginUser();
        // A null or empty login user matches nothing, so before chat login every id gives false; a
        // null imId is never equal.
        return self != null && self.length() > 0 && self.equals(imId);
    }
}
