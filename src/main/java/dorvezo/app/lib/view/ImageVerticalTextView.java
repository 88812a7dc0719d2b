/*
 * Compound view that inflates a binding holding an icon and a text view into itself, then fills
 * them from XML attributes: text, text colour and image. Attribute values are read once in the
 * constructor and the TypedArray is recycled in a finally block. The three setters later change
 * the icon resource, text or colour directly on the bound child views, overriding whatever the
 * attributes set.
 */
package dorvezo.app.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taldefen.batteryhappy.R;

import app.binding.ImageVerticalTextBinding;

public final class ImageVerticalTextView extends FrameLayout {
    /**
     * Holds the inflated children; the setters work only through it.
     */
    public final ImageVerticalTextBinding binding;
    /**
     * Used when the textColor attribute is absent, so unstyled instances still get a dark text
     * colour.
     */
    public final int defaultTextColor;

    public ImageVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToParent true, so the layout root becomes a child of this
        // FrameLayout.
        ImageVerticalTextBinding inflate = ImageVerticalTextBinding.inflate(
            LayoutInflater.from(context), this, true);
        this.binding = inflate;
        this.defaultTextColor = Color.parseColor("#1A1A1A");
        // Starts as null so the finally block recycles only if obtainStyledAttributes returned an
        // array.
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ImageVerticalTextView);
            String string = typedArray.getString(R.styleable.ImageVerticalTextView_imageVerticalTextView_text);
            // A missing text attribute gives an empty label rather than passing null to setText.
            if (string == null) {
                string = "";
            }
            Drawable drawable = typedArray.getDrawable(R.styleable.ImageVerticalTextView_imageVerticalTextView_src);
            int color = typedArray.getColor(R.styleable.ImageVerticalTextView_imageVerticalTextView_textColor, this.defaultTextColor);
            TextView textView = this.binding.textView;
            textView.setText(string);
            textView.setTextColor(color);
            // Without a src attribute the icon keeps whatever drawable the layout itself gives it.
            if (drawable != null) {
                this.binding.icon.setImageDrawable(drawable);
            }
        } finally {
            if (typedArray != null) {
                // Recycling must come after every read above; reading from a recycled array is not
                // allowed.
                typedArray.recycle();
            }
        }
    }

    public final void setImageResource(int i) {
        this.binding.icon.setImageResource(i);
    }

    public final void setText(String text) {
        this.binding.textView.setText(text);
    }

    public final void setTextColor(int i) {
        this.binding.textView.setTextColor(i);
    }
}
