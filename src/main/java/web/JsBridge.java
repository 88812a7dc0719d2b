/*
 * Keeps the activity given at construction in a final field, so the bridge always refers to that
 * one activity.
 */
package web;

import android.app.Activity;

/**
 * The object the app's web pages reach as "Android" from their scripts. It is bound to the
 * activity showing the page; no page method is exported to scripts yet.
 */
public final class JsBridge {
    public final Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }
}
