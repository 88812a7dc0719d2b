/*
 * Data binding class for a shop page with tabs over a pager. A static table gives five child ids
 * slots 1 to 5, and mapBindings fills a six-slot array with the LinearLayoutCompat root in slot 0.
 * The second constructor passes the views to TabPagerBinding in that class's own argument order.
 * invalidateAll marks a rebind pending and requests it, executeBindings only clears the mark, and
 * no variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.qcloud.tuicore.R;

public class ShopTabBinding extends TabPagerBinding {

    // Maps child view ids to their slot in the bindings array; slot 0 is the root.
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        int index = 1;
        sViewIds.put(R.id.xTabLayout, index++);
        sViewIds.put(com.taldefen.batteryhappy.R.id.vgNumber, index++);
        sViewIds.put(R.id.tvShopName, index++);
        sViewIds.put(com.taldefen.batteryhappy.R.id.tvFansCount, index++);
        sViewIds.put(com.taldefen.batteryhappy.R.id.viewPager, index++);
    }

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ShopTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids registered in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    public ShopTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are xTabLayout 1, vgNumber 2, tvShopName 3, tvFansCount 4 and viewPager 5. The
        // superclass therefore receives tvFansCount, tvShopName, vgNumber, the pager and then the
        // tab layout.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (LinearLayoutCompat) bindings[2]
            , (ViewPager) bindings[5]
            , (XTabLayout) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Set to all ones by its initializer right after super; the constructor's invalidateAll then
     * lowers it to 0x1. hasPendingBindings reports true until executeBindings zeroes it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
