/*
 * Abstract Application base that stores itself as the static context in onCreate and turns debug
 * logging on or off from the subclass's isDebugMode. currentActivity reads the top of
 * ActivityStack, and onActivityRecreated restarts the app from the subclass's splash class. The
 * fragment bases in this package read getSecondaryObserver and attach it to their own lifecycles.
 */
package app.base3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleObserver;

import app.util.ActivityStack;

import dalvito.base.util.LogUtil;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppCallbacks extends Application {

    public static final Companion Companion = new Companion();
    public static Context context;
    public static AppCallbacks application;
    public LifecycleObserver primaryObserver;
    public LifecycleObserver secondaryObserver;

    public void onCreate() {
        super.onCreate();
        // Must run before any getContext call, because Companion.getContext throws while the
        // static field is still null.
        Companion.setContext(this);
        LogUtil.INSTANCE.setDebugEnabled(isDebugMode());
    }

    public abstract boolean isDebugMode();

    public abstract Class<?> getSplashClass();

    public static Context getContext() {
        return Companion.getContext();
    }

    public final Activity currentActivity() {
        int size = ActivityStack.activities.size();
        // The last element of the stack counts as the foreground activity; an empty stack returns
        // null instead of indexing at -1.
        return size == 0 ? null : (Activity) ActivityStack.activities.get(size - 1);
    }

    public final void onActivityRecreated(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, getSplashClass());
        // CLEAR_TASK together with NEW_TASK drops every activity in the task, so the splash screen
        // starts on an empty back stack, and finish then closes the caller as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public LifecycleObserver getPrimaryObserver() {
        return primaryObserver;
    }

    public LifecycleObserver getSecondaryObserver() {
        return secondaryObserver;
    }

    public static final class Companion {

        public Companion() {}

        public final Context getContext() {
            Context context = AppCallbacks.context;
            if (context != null) {
                return context;
            }

            Intrinsics.throwUninitializedPropertyAccessException("context");
            return null;
        }

        public final void setContext(Context context) {
            AppCallbacks.context = context;
        }

    }

}
