/*
 * Declares a check that a fragment holds permissions and a request for all of them with a
 * callback.
 */
package app.callback;

import androidx.fragment.app.Fragment;

public interface PermissionHandler {
    boolean hasPermissions(Fragment fragment, String[] perms);

    void requestAll(Fragment fragment, String[] perms, PermissionCallback callback);
}
