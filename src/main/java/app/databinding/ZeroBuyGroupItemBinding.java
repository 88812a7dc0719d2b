/*
 * Binds a zero-buy group item. inflate creates the item layout, attaches it to the parent only
 * when asked, and passes the root to bind. bind resolves a goods RecyclerView and two text views
 * under a LinearLayoutCompat root. It checks rvGoods, tv1 and tv2 in that order and throws
 * NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;

// ZeroBuyGroupItemBinding：zero_buy_group_item 布局的视图绑定；rvGoods 列出商品。
public final class ZeroBuyGroupItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    /** 商品列表。 */
    @NonNull
    public final RecyclerView rvGoods;

    /**
     * The first text, found under the layout id tv1.
     */
    @NonNull
    public final AppCompatTextView tvFirst;

    /**
     * The second text, found under the layout id tv2.
     */
    @NonNull
    public final AppCompatTextView tvSecond;

    public ZeroBuyGroupItemBinding(@NonNull LinearLayoutCompat rootView,
                                   @NonNull RecyclerView rvGoods,
                                   @NonNull AppCompatTextView tvFirst,
                                   @NonNull AppCompatTextView tvSecond) {
        this.rootView = rootView;
        this.rvGoods = rvGoods;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ZeroBuyGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is fixed here, so the root is attached only through addView below, and only when
        // the parent is non-null.
        View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.zero_buy_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZeroBuyGroupItemBinding bind(@NonNull View rootView) {
        // id is kept outside the block so the throw can report the failed lookup.
        int id;
        missingId:
        {
            id = R.id.rvGoods;
            RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
            if (rvGoods == null) {
                break missingId;
            }

            id = R.id.tv1;
            AppCompatTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvFirst == null) {
                break missingId;
            }

            id = R.id.tv2;
            AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            // The cast needs a LinearLayoutCompat root.
            return new ZeroBuyGroupItemBinding((LinearLayoutCompat) rootView, rvGoods, tvFirst,
                    tvSecond);
        }
        // Example: if tv2 is absent, id still holds R.id.tv2 when the block breaks, so the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
