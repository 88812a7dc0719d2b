/*
 * Base fragment that adds a helper for reading trimmed EditText input.
 */
package com.taldefen.batteryhappy.base;

import android.os.Bundle;
import android.widget.EditText;

import com.corelibs.base.BaseFragment;

public abstract class IBaseFragment extends BaseFragment {
    /**
     * Leading and trailing whitespace is removed, so "  ab " gives "ab".
     */
    public String getText(EditText tv) {
        return tv.getText().toString().trim();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
