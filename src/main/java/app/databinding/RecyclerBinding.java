/*
 * Wraps a layout whose root is a LinearLayoutCompat and holds its one RecyclerView, found under
 * the rv id. bind either returns the binding or throws, naming rv, if the list is absent. There is
 * no inflate helper, so callers pass a root that is already inflated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    public final RecyclerView recyclerView;

    public RecyclerBinding(@NonNull LinearLayoutCompat rootView,
                     RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // Set before the lookup so the error message can name it; with a single lookup it can only
        // be rv.
        int id;
        missingId: {
            id = R.id.rv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
            if (recyclerView == null) {
                break missingId;
            }

            return new RecyclerBinding((LinearLayoutCompat) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
