/*
 * Changes a view's size and margins in place through its MarginLayoutParams. Each setter updates
 * the shared params object and reassigns it to the view so the change is laid out.
 */
package ui.preview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ViewMarginAdjuster {
    public final View view;
    public final ViewGroup.MarginLayoutParams layoutParams;

    public ViewMarginAdjuster(View view) {
        this.view = view;
        // The view must already have margin-capable layout params, or this cast throws
        // ClassCastException; inside a LinearLayout, the gravity is forced to START.
        this.layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (this.layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.START;
        }
    }

    public void setHeight(float height) {
        // Float sizes are rounded to whole pixels: 120.5 becomes 121.
        this.layoutParams.height = Math.round(height);
        view.setLayoutParams(this.layoutParams);
    }

    public void setLeftMargin(int marginLeft) {
        this.layoutParams.leftMargin = marginLeft;
        view.setLayoutParams(this.layoutParams);
    }

    public void setTopMargin(int marginTop) {
        layoutParams.topMargin = marginTop;
        view.setLayoutParams(layoutParams);
    }

    public void setWidth(float width) {
        layoutParams.width = Math.round(width);
        view.setLayoutParams(this.layoutParams);
    }
}
