/*
 * Declares one listener receiving a fragment with integer action and result codes.
 */
package app.callback;

import androidx.fragment.app.Fragment;

public interface FragmentResultListener {
    void onResult(Fragment fragment, int action, int result);
}
