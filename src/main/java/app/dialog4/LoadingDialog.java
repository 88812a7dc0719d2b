/*
 * Builds a modal loading dialog from an inflated layout holding a circular progress bar and an
 * optional message line. It ties the bar's animation to the dialog's visibility: show starts the
 * animation once the window is up, and dismiss stops it once the window is gone.
 */
package app.dialog4;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.corelibs.views.CircularBar;

import app.resource.IdRes;
import app.resource.LayoutRes;
import app.resource.StyleRes;

public class LoadingDialog extends Dialog {

    public Context context;
    public CircularBar progressBar;
    public TextView messageView;
    /**
     * The constructor reads this through super(context, theme), so changing it affects only
     * dialogs created afterwards.
     */
    public static int theme = StyleRes.dialog;

    public LoadingDialog(Context context) {
        super(context, theme);
        this.context = context;
        initViews();
        // Must run after initViews, because setMessage reads messageView. A null message sets the
        // text to GONE, so it takes no layout space until a real string arrives.
        setMessage(null);
    }

    public final void initViews() {
        View view = LayoutInflater.from(context).inflate(LayoutRes.dialog_loading, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);

        progressBar = (CircularBar) view.findViewById(IdRes.circle);
        messageView = (TextView) view.findViewById(IdRes.tv_msg);
    }

    public void setMessage(String message) {
        if (message == null) {
            if (messageView.getVisibility() == View.VISIBLE) {
                messageView.setVisibility(View.GONE);
            }
            return;
        }

        if (messageView.getVisibility() == View.GONE) {
            messageView.setVisibility(View.VISIBLE);
        }
        messageView.setText(message);
    }

    public void showCancelable(boolean cancelable) {
        setCancelable(cancelable);
        show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        progressBar.stopAnimation();
    }

    @Override
    public void show() {
        super.show();
        progressBar.startAnimation();
    }
}
