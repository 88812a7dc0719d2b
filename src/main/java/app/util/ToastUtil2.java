/*
 * Shows a custom-layout toast and keeps at most one on screen by cancelling the previous toast
 * before showing a new one. The static toast field is shared across calls. showToast inflates and
 * shows views, so it must run on the main thread, and showOnMainThread arranges that by posting to
 * the main-looper handler.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.base3.AppCallbacks;
import base.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class ToastUtil2 {

    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Toast toast;

    public static void showOnMainThreadDefault(String msg, int duration, int mask, Object ignored) {
        // Bit 2 marks the duration as omitted and selects the short duration.
        if ((mask & 2) != 0) {
            duration = Toast.LENGTH_SHORT;
        }
        showOnMainThread(msg, duration);
    }

    public static final void showOnMainThread(String msg, final int duration) {
        Intrinsics.checkNotNullParameter(msg, "msg");

        Runnable run = () -> ToastUtil2.showToast(msg, duration);
        handler.post(run);
    }

    public static final void showToast(String msg, int duration) {
        AppCallbacks.Companion appContext = AppCallbacks.Companion;
        // Inflating with a null parent means the layout's root layout parameters are not applied.
        View view = LayoutInflater.from(appContext.getContext()).inflate(R.layout.dss_base_layout_toast, (ViewGroup) null);
        TextView textView = (TextView) view.findViewById(R.id.tv);
        textView.setText((CharSequence) msg);
        // Cancelling the earlier toast stops rapid calls from queueing up behind each other.
        if (toast != null) {
            toast.cancel();
        }

        toast = new Toast(appContext.getContext());
        if (toast != null) {
            toast.setDuration(duration);
        }

        if (toast != null) {
            // 17 is Gravity.CENTER, which centres the toast on screen with no offset.
            toast.setGravity(17, 0, 0);
        }

        if (toast != null) {
            toast.setView(view);
        }

        if (toast != null) {
            toast.show();
        }
    }

}
