// Stand-in for the corelibs library (not served): the full-screen soft-keyboard resize workaround
// (Android issue 5497). The caller reaches it through the shrunk member name b.
package com.corelibs.views.navigation;

import android.app.Activity;

import com.corelibs.utils.SoftKeyboardFixerForFullscreen;

public final class AndroidBug5497Workaround {
    private AndroidBug5497Workaround() {
    }

    /** Installs the workaround on the activity; call after setContentView. */
    public static void b(Activity activity) {
        SoftKeyboardFixerForFullscreen.assistActivity(activity);
    }
}
