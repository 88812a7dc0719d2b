/*
 * View binding for a zero-buy application dialog with a failure icon, a content text and a submit
 * text. inflate builds the layout, and bind looks up the three views in order, throwing a
 * NullPointerException that names the first one missing. ivApplyFailure refers to the same icon as
 * applyFailureIcon, so either name reaches it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.taldefen.batteryhappy.R;

public final class ZeroBuyApplyDialogBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayoutCompat rootView;

    public final AppCompatImageView applyFailureIcon;

    public final AppCompatTextView contentText;

    public final AppCompatTextView submitText;
    /**
     * Holds a copy of the applyFailureIcon reference under the layout id's name; being final, it
     * never diverges from that field.
     */
    public final AppCompatImageView ivApplyFailure;

    public ZeroBuyApplyDialogBinding(LinearLayoutCompat rootView,
            AppCompatImageView applyFailureIcon, AppCompatTextView contentText,
            AppCompatTextView submitText) {
        this.rootView = rootView;
        this.applyFailureIcon = applyFailureIcon;
        this.contentText = contentText;
        this.submitText = submitText;
        this.ivApplyFailure = applyFailureIcon;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ZeroBuyApplyDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZeroBuyApplyDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the new root is returned; a null parent with attachToParent true
        // makes addView throw.
        View root = inflater.inflate(R.layout.zero_buy_dialog_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZeroBuyApplyDialogBinding bind(View rootView) {
        // id holds the view being looked up, so the error names the missing one.
        int id;
        missingId: {
            id = R.id.ivApplyFailure;
            AppCompatImageView applyFailureIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (applyFailureIcon == null) {
                break missingId;
            }

            // tvContent and tvSubmit come from two other packages' R classes; the lookup uses
            // their int values the same way.
            id = com.calvetec.lib.network.R.id.tvContent;
            AppCompatTextView contentText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.tvSubmit;
            AppCompatTextView submitText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayoutCompat.
            return new ZeroBuyApplyDialogBinding((LinearLayoutCompat) rootView, applyFailureIcon,
                    contentText, submitText);
        }
        // id still holds the failing lookup, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
