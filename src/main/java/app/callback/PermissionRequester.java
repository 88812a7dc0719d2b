/*
 * Declares one permission request taking a fragment, permissions, request code and a ValueCallback
 * result.
 */
package app.callback;

import androidx.fragment.app.Fragment;

public interface PermissionRequester {
    void requestPermissions(Fragment fragment, String[] permissions, int requestCode, ValueCallback callback);
}
