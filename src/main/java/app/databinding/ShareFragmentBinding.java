/*
 * Wraps an inflated share layout whose root is a ConstraintLayout and holds its close button,
 * progress bar, title and four child layout groups. Both inflate overloads inflate without
 * attaching and finish in bind, which resolves each child by id in a fixed order. The ids come
 * from three resource classes, and bare R here means the imported library's class. The root
 * appears twice, as rootView and containerLayout, so both fields point at the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tuicore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView closeButton;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleText;
    public final LinearLayoutCompat buttonsLayout;
    public final LinearLayoutCompat imageLayout;
    public final LinearLayoutCompat linkLayout;
    public final ConstraintLayout containerLayout;
    public final LinearLayoutCompat userLayout;

    public ShareFragmentBinding(ConstraintLayout rootView,
                                 AppCompatImageView closeButton,
                                 ProgressBar progressBar,
                                 AppCompatTextView titleText,
                                 LinearLayoutCompat buttonsLayout,
                                 LinearLayoutCompat imageLayout,
                                 LinearLayoutCompat linkLayout,
                                 ConstraintLayout containerLayout,
                                 LinearLayoutCompat userLayout) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.buttonsLayout = buttonsLayout;
        this.imageLayout = imageLayout;
        this.linkLayout = linkLayout;
        this.containerLayout = containerLayout;
        this.userLayout = userLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root gets no layout parameters from a container and is not attached.
     */
    public static ShareFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShareFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root; addView
        // below attaches it only on request.
        View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.new_fragment_share, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareFragmentBinding bind(View rootView) {
        // resourceId holds the id of the lookup in progress, so the exception below names the
        // first view that is missing.
        int resourceId = R.id.ivClose;
        AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, resourceId);
        if (closeButton != null) {
            resourceId = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, resourceId);
            if (progressBar != null) {
                resourceId = com.calvetec.lib.network.R.id.tvTitle;
                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, resourceId);
                if (titleText != null) {
                    resourceId = R.id.vgButtons;
                    LinearLayoutCompat buttonsLayout = ViewBindings.findChildViewById(rootView, resourceId);
                    if (buttonsLayout != null) {
                        resourceId = com.taldefen.batteryhappy.R.id.vgImage;
                        LinearLayoutCompat imageLayout = ViewBindings.findChildViewById(rootView, resourceId);
                        if (imageLayout != null) {
                            resourceId = R.id.vgLink;
                            LinearLayoutCompat linkLayout = ViewBindings.findChildViewById(rootView, resourceId);
                            if (linkLayout != null) {
                                // The container needs no lookup because it is the root itself; the
                                // cast throws ClassCastException for any other root type.
                                ConstraintLayout containerLayout = (ConstraintLayout) rootView;
                                resourceId = R.id.vgUser;
                                LinearLayoutCompat userLayout = ViewBindings.findChildViewById(rootView, resourceId);
                                if (userLayout != null) {
                                    // containerLayout is passed both as rootView and as its own
                                    // field.
                                    return new ShareFragmentBinding(containerLayout, closeButton, progressBar, titleText, buttonsLayout, imageLayout, linkLayout, containerLayout, userLayout);
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(resourceId);
        // The message uses getResourceName, so a missing view is named as package:type/entry
        // rather than as a number; for example, a missing vgLink yields its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
