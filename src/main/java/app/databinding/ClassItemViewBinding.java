/*
 * Binds the class_item_view layout, whose root is itself a single text view, so bind does no child
 * lookup and only checks for null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.taldefen.batteryhappy.R;
import androidx.viewbinding.ViewBinding;

public final class ClassItemViewBinding implements ViewBinding {

    public final AppCompatTextView rootView;

    public final AppCompatTextView textView;

    public ClassItemViewBinding(AppCompatTextView rootView,
                                AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    public static ClassItemViewBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout parameters; the view is
        // attached separately when the caller asks.
        View root = inflater.inflate(R.layout.class_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ClassItemViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // rootView and textView both receive the same object, and a root that is not an
        // AppCompatTextView fails here with ClassCastException.
        return new ClassItemViewBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
    }
}
