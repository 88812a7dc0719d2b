/*
 * A single shared instance gates debug logging on one static flag. When it is registered as a
 * lifecycle observer, it logs the owner's class name on create and destroy under the "pageChange"
 * tag. The other lifecycle callbacks only defer to the interface defaults.
 */
package dalvito.base.util;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.lifecycle.DefaultLifecycleObserver;

import kotlin.jvm.functions.Function0;

public final class LogUtil implements DefaultLifecycleObserver {
    /**
     * Static, so one flag serves every caller in the process; it starts false and changes only
     * through setDebugEnabled or a direct write.
     */
    public static boolean debugEnabled;
    public static final LogUtil INSTANCE = new LogUtil();

    // 懒加载调试信息（仅调试模式执行）
    public final void logLazy(String tag, Function0 block) {
        // The block is invoked only when debugging is on, so building the message costs nothing
        // otherwise; its result is cast to String, so a block that returns another type throws
        // ClassCastException.
        if (!isDebugEnabled()) {
            return;
        }
        Log.d(tag, (String) block.invoke());
    }

    // 调试特定页面生命周期
    public final void logPageChange(String state, Object activity) {
        if (isDebugEnabled()) {
            // The activity must be non-null whenever debugging is on, because its runtime class
            // name is read here.
            Log.d("pageChange", state + " - " + activity.getClass().getName());
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        // Passing the owner logs its concrete class, for example an Activity subclass name.
        logPageChange("onCreate", owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        logPageChange("onDestroy", owner);
    }

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private LogUtil() {}

    public final boolean isDebugEnabled() {
        return debugEnabled;
    }

    public final void setDebugEnabled(boolean debugEnabled) {
        LogUtil.debugEnabled = debugEnabled;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
