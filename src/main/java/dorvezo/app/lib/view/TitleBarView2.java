/*
 * Title bar with a back icon, a title and a line. It inflates its own binding but reads the same
 * TitleBarView attribute set, so both bars accept the same XML attributes. The constructor applies
 * the title (empty if missing) and line visibility. It makes the back icon finish the Activity
 * only when the context is one, and then paints the bar white. Setters return this for chaining,
 * and unlike TitleBarView there is no method for replacing the back handler.
 */
package dorvezo.app.lib.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.taldefen.batteryhappy.R;

import app.binding.TitleBarView2Binding;

public final class TitleBarView2 extends FrameLayout {
    public final TitleBarView2Binding binding;
    /**
     * Read once in the constructor; later setBarColor calls change the background but not this
     * field.
     */
    public final int backgroundColor;

    /**
     * Reached only from a listener set after an instanceof Activity check, so the cast holds.
     */
    public static final void finishActivity(Context context, View view) {
        ((Activity) context).finish();
    }

    public final TitleBarView2 setBarColor(int i) {
        setBackgroundColor(i);
        return this;
    }

    public final TitleBarView2 setLineVisible(boolean z) {
        View view = this.binding.viewLine;
        // A hidden line is GONE and takes no layout space.
        view.setVisibility(z ? View.VISIBLE : View.GONE);
        return this;
    }

    public final TitleBarView2 setTitle(String title) {
        this.binding.tvTitle.setText(title);
        return this;
    }

    /**
     * Bit 2 of the mask marks attributeSet as omitted, which makes it null.
     */
    public /* synthetic */ TitleBarView2(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    public TitleBarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TitleBarView2Binding inflate = TitleBarView2Binding.inflate(
                LayoutInflater.from(context), this, true);
        this.binding = inflate;
        this.backgroundColor = context.getResources().getColor(android.R.color.white, null);
        TypedArray typedArray = null;
        try {
            // Uses the TitleBarView styleable, so attribute names match the other bar.
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
            String string = typedArray.getString(R.styleable.TitleBarView_titleBarView_title);
            if (string == null) {
                string = "";
            }
            boolean z = typedArray.getBoolean(R.styleable.TitleBarView_titleBarView_show_line, true);
            setTitle(string);
            setLineVisible(z);
            // With any non-Activity context, the back icon gets no listener.
            if (context instanceof Activity) {
                this.binding.ivBack.setOnClickListener(view -> finishActivity(context, view));
            }
            // Applied last because no attribute sets the colour.
            setBarColor(this.backgroundColor);
        } finally {
            if (typedArray != null) {
                // Recycled only after all reads above have finished.
                typedArray.recycle();
            }
        }
    }
}
