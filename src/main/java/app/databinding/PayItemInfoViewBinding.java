/*
 * Holds typed references to four child views of a pay item layout, an edit text and three other
 * views, together with its ConstraintLayout root. bind looks each one up by id in order and stops
 * at the first one missing, reporting its resource name in a NullPointerException. inflate creates
 * the layout detached, attaches it only on request, and hands it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taldefen.batteryhappy.R;

public final class PayItemInfoViewBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatEditText tvMoneyValue;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvUnit;

    public final View viewLine;

    public PayItemInfoViewBinding(ConstraintLayout root,
                                  AppCompatEditText tvMoneyValue,
                                  AppCompatTextView tvTitle,
                                  AppCompatTextView tvUnit,
                                  View viewLine) {
        this.root = root;
        this.tvMoneyValue = tvMoneyValue;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
        this.viewLine = viewLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PayItemInfoViewBinding bind(View rootView) {
        int id;
        missingId: {
            // The checks run in this order, so when several views are missing, the earliest one is
            // named in the error.
            id = R.id.tvMoneyValue;
            AppCompatEditText tvMoneyValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyValue == null) {
                break missingId;
            }

            // The ids are read from three R classes. Each lookup needs the id value that the
            // layout actually uses.
            id = com.calvetec.lib.network.R.id.tvTitle;
            AppCompatTextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUnit;
            AppCompatTextView tvUnit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.viewLine;
            View viewLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or ClassCastException
            // follows even after every lookup has passed.
            return new PayItemInfoViewBinding((ConstraintLayout) rootView, tvMoneyValue, tvTitle,
                    tvUnit, viewLine);
        }
        // If the id is unknown to the resources, getResourceName throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PayItemInfoViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Parent may be null when attachToParent is false. With true and a null parent, addView
        // would throw.
        View root = inflater.inflate(R.layout.pay_item_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
