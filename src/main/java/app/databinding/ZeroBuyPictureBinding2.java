/*
 * Wraps an inflated layout with a LinearLayoutCompat root that holds a text input, two rounded
 * images, a scroll view and a submit text. The one-argument inflate passes a null parent. Both
 * overloads inflate without attaching, add the root to the parent when asked, and finish in bind.
 * bind resolves each child by id in a fixed order and throws, naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZeroBuyPictureBinding2 implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatEditText etContent;
    public final QMUIRadiusImageView imageView1;
    public final QMUIRadiusImageView imageView2;
    public final NestedScrollView scrollView;
    public final AppCompatTextView submitButton;

    public ZeroBuyPictureBinding2(LinearLayoutCompat rootView,
                                   AppCompatEditText etContent,
                                   QMUIRadiusImageView imageView1,
                                   QMUIRadiusImageView imageView2,
                                   NestedScrollView scrollView,
                                   AppCompatTextView submitButton) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ZeroBuyPictureBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZeroBuyPictureBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the root is returned rather than the parent; it still takes
        // layout parameters from a non-null parent.
        View root = inflater.inflate(R.layout.zero_buy_activity_finish_picture, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZeroBuyPictureBinding2 bind(View rootView) {
        // Each step stores the id before the lookup, so if etContent and iv1 are found but iv2 is
        // not, resourceId still names iv2 at the throw.
        int resourceId = R.id.etContent;
        AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, resourceId);
        if (etContent != null) {
            resourceId = R.id.iv1;
            QMUIRadiusImageView imageView1 = ViewBindings.findChildViewById(rootView, resourceId);
            if (imageView1 != null) {
                resourceId = R.id.iv2;
                QMUIRadiusImageView imageView2 = ViewBindings.findChildViewById(rootView, resourceId);
                if (imageView2 != null) {
                    // Ids come from three resource classes; the scroll view is a child found by
                    // id, not the root.
                    resourceId = com.calvetec.lib.network.R.id.scrollView;
                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, resourceId);
                    if (scrollView != null) {
                        resourceId = com.tencent.qcloud.tuicore.R.id.tvSubmit;
                        AppCompatTextView submitButton = ViewBindings.findChildViewById(rootView, resourceId);
                        if (submitButton != null) {
                            // The root cast requires a LinearLayoutCompat root; any other type
                            // throws ClassCastException.
                            return new ZeroBuyPictureBinding2((LinearLayoutCompat) rootView, etContent, imageView1, imageView2, scrollView, submitButton);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(resourceId);
        // getResourceName turns the int id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
