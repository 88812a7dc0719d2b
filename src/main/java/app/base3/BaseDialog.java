/*
 * Abstract dialog on the base_Dialog theme whose onCreate sets the content from createView, sizes
 * the window to a fraction of the screen width, and then calls the onSetup hook.
 */
package app.base3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 基础弹窗，可通过[onSetup]初始化
 */

public abstract class BaseDialog extends Dialog {
    public final double widthRatio;

    public BaseDialog(Context context) {
        super(context, ThemeStyles.base_Dialog);
        this.widthRatio = 0.8;
    }

    public double getWidthRatio() {
        return widthRatio;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createView());
        applyWidth();
        onSetup();
    }

    public void applyWidth() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // With the default ratio of 0.8 on a 1080-pixel-wide display this gives 864; the int
            // cast drops any fraction.
            windowParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * getWidthRatio());
            window.setAttributes(windowParams);
        }
    }

    public abstract View createView();

    public void onSetup(){}
}
