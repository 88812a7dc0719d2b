package app.callback;

import androidx.fragment.app.Fragment;

/**
 * Callback interface providing a fragment and an index.
 */
public interface FragmentIndexCallback {
    /**
     * Delivers the selected fragment with its index.
     */
    void onFragmentSelected(Fragment fragment, int index);
}
