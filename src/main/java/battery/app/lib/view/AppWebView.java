/*
 * A WebView that reports its own height and the release y position to one registered listener on
 * each touch release, then passes the event on to the usual WebView handling so scrolling and taps
 * keep working.
 */
package battery.app.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

public class AppWebView extends WebView {

    public OnTouchReleaseListener listener;

    // Receives the view height and the y position where the touch was released
    public interface OnTouchReleaseListener {
        void onReleased(int height, int y);
    }

    public AppWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override  // android.webkit.WebView
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP; nothing is reported while no listener is set. The y
        // is truncated to an int and is relative to this view.
        if (motionEvent.getAction() == 1 && this.listener != null) {
            Log.i("appLog", "高度：" + getHeight() + "\n点击：" + motionEvent.getY());
            this.listener.onReleased(getHeight(), (int) motionEvent.getY());
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setListener(OnTouchReleaseListener listener) {
        this.listener = listener;
    }
}
