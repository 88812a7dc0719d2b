/*
 * Gives typed access to a footer layout with a single submit text view. inflate creates the view
 * tree and passes the root to bind, which finds tvSubmit or throws a NullPointerException naming
 * the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tuicore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UploadPayOrderDoneFootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvSubmit;

    public UploadPayOrderDoneFootBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvSubmit) {
        this.rootView = rootView;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadPayOrderDoneFootBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and unattached, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadPayOrderDoneFootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.zero_buy_upload_pay_order_done_foot, parent,
                false);
        if (attachToParent) {
            // parent is dereferenced here, so it must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadPayOrderDoneFootBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // R here is the imported library's R class, so the layout must use that class's
            // tvSubmit id; the layout itself is named through a different, fully qualified R
            // class.
            id = R.id.tvSubmit;
            AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, R.id.tvSubmit);
            if (tvSubmit == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new UploadPayOrderDoneFootBinding((ConstraintLayout) rootView, tvSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
