/*
 * Declares one listener taking the source fragment, a LocalMedia event and an integer action code.
 */
package app.callback;

import androidx.fragment.app.Fragment;

public interface FragmentActionListener {
    void onAction(Fragment from, com.luck.picture.lib.entity.LocalMedia event, int action);
}
