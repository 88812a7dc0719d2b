/*
 * Answers the sign-in question through one shared instance, asking UserHelper.isLogin on each call
 * rather than keeping a result.
 */
package loginstate;

import com.corelibs.utils.UserHelper;

/**
 * Tells whether a user is signed in, from the stored user.
 */
public final class LoginStateChecker {
    public static final LoginStateChecker INSTANCE = new LoginStateChecker();

    private LoginStateChecker() {
    }

    public boolean isLoggedIn() {
        return UserHelper.isLogin();
    }
}
