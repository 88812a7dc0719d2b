/*
 * A status block of text with a click icon and a done icon, whose content height, text margins,
 * text size and icon visibility callers can set after inflation. The layout setters change the
 * existing layout params in place and act only when those params are of the expected type:
 * FrameLayout params for the root, ConstraintLayout params for the text.
 */
package battery.app.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ReturnStatusBinding;

public final class AppReturnStatusView extends FrameLayout {

    public final ReturnStatusBinding binding;

    public AppReturnStatusView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ReturnStatusBinding inflate = ReturnStatusBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
    }

    public final void setClickIconVisible(boolean visible) {
        View view = this.binding.ivClick;
        Intrinsics.checkNotNullExpressionValue(view, "ivClick");
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * height is in pixels, as LayoutParams takes it; other params types make the call do nothing,
     * and setLayoutParams is what makes the new height take effect.
     */
    public final void setContentHeight(int height) {
        ViewGroup.LayoutParams params = this.binding.rootLayout.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            params.height = height;
            this.binding.rootLayout.setLayoutParams(params);
        }
    }

    public final void setDoneIconVisible(boolean visible) {
        View view = this.binding.ivDone;
        Intrinsics.checkNotNullExpressionValue(view, "ivDone");
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.binding.tvText.setText(text);
    }

    /**
     * Start and end margins get the same pixel value; setLayoutParams is reapplied so the change
     * triggers a new layout.
     */
    public final void setTextMargin(int margin) {
        ViewGroup.LayoutParams params = this.binding.tvText.getLayoutParams();
        if (params instanceof ConstraintLayout.LayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ConstraintLayout.LayoutParams) params;
            marginParams.setMarginStart(margin);
            marginParams.setMarginEnd(margin);
            this.binding.tvText.setLayoutParams(params);
        }
    }

    /**
     * TextView.setTextSize(float) reads the value as scaled pixels (sp).
     */
    public final void setTextSize(float size) {
        this.binding.tvText.setTextSize(size);
    }
}
