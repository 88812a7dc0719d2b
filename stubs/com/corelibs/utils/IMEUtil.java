// Stand-in for the corelibs library (not served): opens the soft keyboard.
package com.corelibs.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class IMEUtil {
    private IMEUtil() {
    }

    /** Focuses the view and shows the soft keyboard for it. */
    public static void openIME(View view, Context context) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
