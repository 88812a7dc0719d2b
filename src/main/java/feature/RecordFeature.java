/*
 * A singleton whose isEnabled reads the login state from UserHelper on every call, so the answer
 * follows logins and logouts with nothing cached.
 */
package feature;

import com.corelibs.utils.UserHelper;

/**
 * Whether the airtime record entry is offered: the records belong to the logged-in shop, so the
 * entry is on only while a user is logged in.
 */
public final class RecordFeature {
    public static final RecordFeature INSTANCE = new RecordFeature();

    private RecordFeature() {
    }

    public final boolean isEnabled() {
        return UserHelper.isLogin();
    }
}
