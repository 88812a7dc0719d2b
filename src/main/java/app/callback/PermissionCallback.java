package app.callback;

/**
 * Handed to PermissionHandler.requestAll, which reports the outcome through it.
 */
public interface PermissionCallback {
}
