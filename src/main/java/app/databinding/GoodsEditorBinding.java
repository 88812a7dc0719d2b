/*
 * Binds the goods editor layout, whose tab layout and view pager make up the pages. inflate
 * creates the layout, attaches it only when asked, and passes the root to bind. bind looks up
 * tabLayout before viewPager and throws NullPointerException naming the first id it cannot find.
 * The root must be a LinearLayoutCompat for the cast to succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taldefen.batteryhappy.R;

// GoodsEditorBinding：商品编辑页视图绑定；tabLayout 与 viewPager 组成分页。
public final class GoodsEditorBinding implements ViewBinding {
    // 根布局，承载选项卡与页面。
    @NonNull public final LinearLayoutCompat root;
    // 选项卡组件。
    @NonNull public final TabLayout tabLayout;
    // 编辑页容器。
    @NonNull public final ViewPager viewPager;

    public GoodsEditorBinding(@NonNull LinearLayoutCompat root,
                              @NonNull TabLayout tabLayout,
                              @NonNull ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull public LinearLayoutCompat getRoot() { return root; }

    @NonNull
    public static GoodsEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout with no parent and without attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsEditorBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Always false here, so the explicit addView below is the only attachment; the parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.new_activity_goods_editor, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static GoodsEditorBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so the throw can name whichever lookup failed.
        int id;
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) break missingId;
            id = R.id.viewPager;
            ViewPager vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) break missingId;
            // The order of the arguments matches the constructor; the root is cast to
            // LinearLayoutCompat.
            return new GoodsEditorBinding((LinearLayoutCompat) rootView, tabLayout, vp);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
