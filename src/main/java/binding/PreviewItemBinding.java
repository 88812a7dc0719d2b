/*
 * Gives a PhotoView built in code the ViewBinding shape, so preview pages go through the same
 * inflate and getRoot calls as bindings of layout files.
 */
package binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;

/**
 * One page of the image preview pager: a zoomable photo view filling the page, which is also the
 * root. The view is built in code, so there is no layout to inflate.
 */
public final class PreviewItemBinding implements ViewBinding {
    @NonNull
    public final PhotoView photoView;

    public PreviewItemBinding(@NonNull PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public PhotoView getRoot() {
        return photoView;
    }

    /**
     * The page takes the parent's full size; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PhotoView photoView = new PhotoView(inflater.getContext());
        // The params are RecyclerView's own type, so the RecyclerView holding the page can use
        // them as they are; since the view is the root, they set the page size.
        photoView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // When false, the view stays detached and the caller adds it, as an adapter does with the
        // returned root.
        if (attachToParent) {
            parent.addView(photoView);
        }
        return new PreviewItemBinding(photoView);
    }
}
