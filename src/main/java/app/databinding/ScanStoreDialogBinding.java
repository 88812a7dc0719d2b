/*
 * Gives typed access to a dialog layout with three text views: a title, a content text and a
 * confirm button. inflate creates the view tree, and bind finds the three children in order. bind
 * returns the binding or throws a NullPointerException that names the first child missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScanStoreDialogBinding implements ViewBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    public ScanStoreDialogBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
            @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanStoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the caller decides where the root is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanStoreDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_scan_store_dialog, parent, false);
        // parent must be non-null when attachToParent is true, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanStoreDialogBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in this order: btnConfirm, tvContent, tvTitle. id tracks the current one, so
        // if tvContent is missing, the message names tvContent and tvTitle is never looked up.
        missingId: {
            id = R.id.btnConfirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btnConfirm);
            if (btnConfirm == null) {
                break missingId;
            }

            // tvContent and tvTitle use ids from another module's R class, while btnConfirm uses
            // the imported R.
            id = com.calvetec.lib.network.R.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, com.calvetec.lib.network.R.id.tvContent);
            if (tvContent == null) {
                break missingId;
            }

            id = com.calvetec.lib.network.R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, com.calvetec.lib.network.R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws.
            return new ScanStoreDialogBinding((LinearLayoutCompat) rootView, btnConfirm, tvContent,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
