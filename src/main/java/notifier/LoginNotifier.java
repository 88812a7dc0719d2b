/*
 * Keeps the wall-clock time of the most recent login in its single instance; each notifyLogin call
 * overwrites it, so repeated logins leave only the latest time.
 */
package notifier;

/**
 * Told by the login screen each time a login has completed; it records when that happened. The
 * login success event itself is sent through RxBus by the caller.
 */
public final class LoginNotifier {
    public static final LoginNotifier INSTANCE = new LoginNotifier();

    /**
     * Millisecond clock of the last completed login, 0 before the first one.
     */
    private long lastLoginTime;

    private LoginNotifier() {
    }

    public void notifyLogin() {
        lastLoginTime = System.currentTimeMillis();
    }
}
