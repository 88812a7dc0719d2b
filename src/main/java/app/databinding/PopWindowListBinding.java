/*
 * Gives typed access to the pop_window_list layout, a linear root holding one recycler view,
 * rvMenu. Callers either inflate the layout through inflate, which hands the new root to bind, or
 * call bind on a view they already have. bind throws a NullPointerException naming rvMenu when
 * that child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taldefen.batteryhappy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopWindowListBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;

    public final RecyclerView rvMenu;

    public PopWindowListBinding(LinearLayoutCompat rootView,
                                RecyclerView rvMenu) {
        this.rootView = rootView;
        this.rvMenu = rvMenu;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static PopWindowListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopWindowListBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters but the view is not attached here; attachment
        // happens only through the explicit addView below.
        View root = inflater.inflate(R.layout.pop_window_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopWindowListBinding bind(View rootView) {
        int id;
        missingId:
        {
            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, R.id.rvMenu);
            if (rvMenu == null) {
                id = R.id.rvMenu;
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
            return new PopWindowListBinding((LinearLayoutCompat) rootView, rvMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
