/*
 * View binding for a share-image dialog whose FrameLayout root holds one ShareImgSingleView.
 * inflate builds the layout tree, and bind finds that single required child by id. When the child
 * is absent, bind throws a NullPointerException carrying the id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taldefen.batteryhappy.R;

import dorvezo.app.lib.view.ShareImgSingleView;

public final class ShareImageDialogBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;

    public final ShareImgSingleView shareImageView;

    public ShareImageDialogBinding(FrameLayout rootView,
            ShareImgSingleView shareImageView) {
        this.rootView = rootView;
        this.shareImageView = shareImageView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ShareImageDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShareImageDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the new root is returned, adding it to parent only when asked;
        // attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.new_dialog_share_image_single_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareImageDialogBinding bind(View rootView) {
        // id holds the view being looked up, so the error names the missing one.
        int id;
        missingId: {
            // viewShare is the only lookup, so it is the only id the error can name.
            id = R.id.viewShare;
            ShareImgSingleView shareImageView = (ShareImgSingleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shareImageView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws.
            return new ShareImageDialogBinding((FrameLayout) rootView, shareImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
