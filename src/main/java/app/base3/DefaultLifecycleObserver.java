/*
 * Lifecycle observer interface with one annotated method for each event from create to destroy,
 * each method taking the owner that emitted the event. The nested DefaultHooks class holds empty
 * static versions of the same six methods, which take the observer and the owner as explicit
 * arguments.
 */
package app.base3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public interface DefaultLifecycleObserver extends LifecycleObserver {

    /**
     * OnLifecycleEvent marks each method for reflective dispatch by the lifecycle library, and the
     * single LifecycleOwner parameter is the argument that dispatch supplies.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner);

    /**
     * Every method here is static with an empty body, so calling one does nothing.
     */
    abstract class DefaultHooks {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public static void onCreate(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public static void onStart(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public static void onResume(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public static void onPause(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public static void onStop(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public static void onDestroy(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        }

    }

}
