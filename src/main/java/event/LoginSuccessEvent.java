package event;

/**
 * Sent on the RxBus after a successful login, so open screens can refresh for the new user.
 */
public class LoginSuccessEvent {
}
