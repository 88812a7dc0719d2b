// Stand-in for TUIKit's offline push module (source-only, not served): no pushes are sent on this
// device; it only tells the app when it goes to the background or foreground and which activity
// was resumed.
package com.tencent.qcloud.tim.tuiofflinepush;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class TUIOfflinePushService {

    public interface BackgroundForegroundChanged {
        void onBackground();

        void onForeground();

        void onResumeActivity(Activity activity);
    }

    public static BackgroundForegroundChanged backgroundForegroundChangedListener;

    private static Application watched;

    /** Called once with the application by the kit's initializer. */
    public static synchronized void watchActivities(Application application) {
        if (watched == application) {
            return;
        }
        watched = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int started;

            @Override
            public void onActivityStarted(Activity activity) {
                started++;
                if (started == 1 && backgroundForegroundChangedListener != null) {
                    backgroundForegroundChangedListener.onForeground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started--;
                if (started == 0 && backgroundForegroundChangedListener != null) {
                    backgroundForegroundChangedListener.onBackground();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (backgroundForegroundChangedListener != null) {
                    backgroundForegroundChangedListener.onResumeActivity(activity);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
