/*
 * Declares observer callbacks for the start of a permission request and for showing rationale for
 * permissions.
 */
package app.callback;

import androidx.fragment.app.Fragment;

public interface PermissionObserver {
    void onRequestStart(Fragment fragment);

    void onRationale(Fragment fragment, String[] permissions);
}
