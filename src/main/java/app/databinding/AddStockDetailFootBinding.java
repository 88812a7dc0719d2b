/*
 * Wraps a footer layout that holds a single confirm text view and gives typed access to it. A
 * caller either calls inflate, which builds the view tree and hands its root to bind, or passes an
 * already-inflated root straight to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddStockDetailFootBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView tvConfirm;

    public AddStockDetailFootBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView tvConfirm) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddStockDetailFootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets the parent supply layout params; attaching
        // is done by hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.foot_add_stock_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddStockDetailFootBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump to the throw below while id still names the
        // missing view; the cast on success also requires the root to be a FrameLayout.
        missingId: {
            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            return new AddStockDetailFootBinding((FrameLayout) rootView, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
