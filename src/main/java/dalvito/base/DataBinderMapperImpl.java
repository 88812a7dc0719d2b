/*
 * Maps four base layouts to their data-binding classes, in both directions. A static
 * SparseIntArray turns each layout resource into a case index from 1 to 4. getDataBinder switches
 * on that index and builds a binding only when the root view's tag equals the expected
 * "layout/<name>_0" string. layoutIdsByTag gives the reverse lookup from tag to layout for
 * getLayoutId, and collectDependencies supplies two further mapper instances.
 */
package dalvito.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.BaseHeadListPageBindingImpl;
import databinding.BasePageBindingImpl;
import databinding.BasePlaceholderViewBindingImpl;
import databinding.StockInputDialog;

import java.util.ArrayList;
import java.util.List;

import core.R;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are case indices 1 to 4. SparseIntArray.get returns
     * 0 for an absent key, and getDataBinder reads that 0 as a layout this mapper does not handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.base_head_list_page, 1);
        layoutIds.put(R.layout.base_list_page, 2);
        layoutIds.put(R.layout.base_page, 3);
        layoutIds.put(R.layout.base_placeholder_view, 4);
    }

    @Override
    public List collectDependencies() {
        ArrayList list = new ArrayList(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.chad.library.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.base_page gives 3. Any layout not in the table gives 0, so the
        // method skips the switch and returns null instead of throwing.
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            // A handled layout without a root tag throws before any tag string is compared.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (id) {
                case 1: {
                    // The tag must match exactly. A tag such as "layout/base_head_list_page_1"
                    // reaches the IllegalArgumentException below.
                    if ("layout/base_head_list_page_0".equals(tag)) {
                        return new BaseHeadListPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_head_list_page is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/base_list_page_0".equals(tag)) {
                        return new StockInputDialog(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_list_page is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/base_page_0".equals(tag)) {
                        return new BasePageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_page is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/base_placeholder_view_0".equals(tag)) {
                        return new BasePlaceholderViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_placeholder_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts missing from layoutIds.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For multiple root views it returns null on a null or empty array. It throws only when
        // the layout is known and the first view has no tag; every other case returns null.
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }

        return null;
    }

    /** The layout of each root tag "layout/<name>_0" in the table above. */
    public static final java.util.HashMap<String, Integer> layoutIdsByTag = new java.util.HashMap<>();

    static {
        layoutIdsByTag.put("layout/base_head_list_page_0", R.layout.base_head_list_page);
        layoutIdsByTag.put("layout/base_list_page_0", R.layout.base_list_page);
        layoutIdsByTag.put("layout/base_page_0", R.layout.base_page);
        layoutIdsByTag.put("layout/base_placeholder_view_0", R.layout.base_placeholder_view);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the map lookup. A null or unknown tag returns 0, while
        // "layout/base_page_0" returns R.layout.base_page.
        Integer id = tag == null ? null : layoutIdsByTag.get(tag);
        return id == null ? 0 : id;
    }

    /** No BR ids are generated for this build, so none has a name. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
