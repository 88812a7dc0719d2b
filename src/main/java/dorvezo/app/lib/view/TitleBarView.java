/*
 * Title bar that inflates a back icon, a title and a line into itself and configures them from XML
 * attributes. The constructor sets the title (empty if missing) and shows the line unless the
 * attribute says false. When the context is an Activity, it makes the back icon finish that
 * Activity. Last, it paints the bar white. Every setter returns this so calls can be chained, and
 * setOnBackClick replaces the default back handler with a caller-supplied block.
 */
package dorvezo.app.lib.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.taldefen.batteryhappy.R;

import app.binding.TitleBarViewBinding;

public final class TitleBarView extends FrameLayout {
    public final TitleBarViewBinding binding;
    /**
     * Read once in the constructor; later setBarColor calls change the background but not this
     * field.
     */
    public final int backgroundColor;

    /**
     * The cast is reached only from a listener that is set after an instanceof Activity check.
     */
    public static final void finishActivity(Context context, View view) {
        ((Activity) context).finish();
    }

    /**
     * Adapts a Kotlin block to a click listener; the clicked view is ignored.
     */
    public static final void runBlock(Function0<Unit> block, View view) {
        block.invoke();
    }

    public final TitleBarView setBarColor(int i) {
        setBackgroundColor(i);
        return this;
    }

    public final TitleBarView setLineVisible(boolean z) {
        View view = this.binding.viewLine;
        // A hidden line is GONE and takes no layout space.
        view.setVisibility(z ? View.VISIBLE : View.GONE);
        return this;
    }

    public final TitleBarView setTitle(String title) {
        this.binding.tvTitle.setText(title);
        return this;
    }

    /**
     * Replaces the constructor's listener, so back no longer finishes the Activity unless the
     * block does that itself.
     */
    public final TitleBarView setOnBackClick(Function0<Unit> block) {
        this.binding.ivBack.setOnClickListener(view -> runBlock(block, view));
        return this;
    }

    /**
     * Bit 2 of the mask marks attributeSet as omitted: mask 2 passes null, mask 0 passes the given
     * set.
     */
    public /* synthetic */ TitleBarView(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TitleBarViewBinding inflate = TitleBarViewBinding.inflate(
                LayoutInflater.from(context), this, true);
        this.binding = inflate;
        // A null theme is passed, so the colour is resolved without theme attributes.
        this.backgroundColor = context.getResources().getColor(android.R.color.white, null);
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
            String string = typedArray.getString(R.styleable.TitleBarView_titleBarView_title);
            if (string == null) {
                string = "";
            }
            // The line is shown by default when the attribute is absent.
            boolean z = typedArray.getBoolean(R.styleable.TitleBarView_titleBarView_show_line, true);
            setTitle(string);
            setLineVisible(z);
            // With any non-Activity context, the back icon gets no listener here.
            if (context instanceof Activity) {
                this.binding.ivBack.setOnClickListener(view -> finishActivity(context, view));
            }
            // Applied after the attributes because no attribute sets the colour.
            setBarColor(this.backgroundColor);
        } finally {
            if (typedArray != null) {
                // Recycled only after all reads above have finished.
                typedArray.recycle();
            }
        }
    }
}
