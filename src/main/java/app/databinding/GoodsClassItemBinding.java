/*
 * Holds the icon, goods list and title of one item of the pointgift_goods_class_item layout, whose
 * root is a LinearLayoutCompat. inflate builds that layout and bind resolves the three children by
 * id in order, throwing on the first one absent. Only the three-argument inflate exists, so
 * callers always state the parent and whether to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class GoodsClassItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    public final AppCompatImageView classIcon;
    /**
     * A RecyclerView inside each item, found under rvGoods from a different resource class than
     * the imported R.
     */
    public final RecyclerView goodsList;
    public final  AppCompatTextView classTitle;

    public GoodsClassItemBinding(@NonNull LinearLayoutCompat rootView,
                     AppCompatImageView classIcon,
                     RecyclerView goodsList,
                     AppCompatTextView classTitle) {
        this.rootView = rootView;
        this.classIcon = classIcon;
        this.goodsList = goodsList;
        this.classTitle = classTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsClassItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; the item is attached solely by the
        // addView below when attachToParent is true, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.pointgift_goods_class_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsClassItemBinding bind(@NonNull View rootView) {
        // Keeps the id under lookup; if ivClassIcon resolves but rvGoods does not, the exception
        // names rvGoods.
        int id;
        missingId: {
            id = R.id.ivClassIcon;
            AppCompatImageView classIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivClassIcon);
            if (classIcon == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.rvGoods;
            RecyclerView goodsList = (RecyclerView) ViewBindings.findChildViewById(rootView,
                    com.tencent.qcloud.tuicore.R.id.rvGoods);
            if (goodsList == null) {
                break missingId;
            }

            id = R.id.tvClassTitle;
            AppCompatTextView classTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvClassTitle);
            if (classTitle == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayoutCompat.
            return new GoodsClassItemBinding((LinearLayoutCompat) rootView, classIcon, goodsList,
                    classTitle);
        }
        // Only reached through a break out of the labeled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
