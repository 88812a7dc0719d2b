/*
 * Data binding class for a banner list layout. The static table gives each child id a slot,
 * mapBindings fills an array of views by those slots, and the second constructor passes them in a
 * fixed order to BannerListBinding. mDirtyFlags only marks a pending rebind: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and no variable or observable field is
 * handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.R;
import com.youth.banner.Banner;

public class BannerBinding extends BannerListBinding {

    // Maps child view ids to their slot in the bindings array; slot 0 is the root.
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        int index = 1;
        sViewIds.put(R.id.rv, index++);
        sViewIds.put(R.id.viewBanner, index++);
        sViewIds.put(com.taldefen.batteryhappy.R.id.btn, index++);
        sViewIds.put(R.id.ivClick, index++);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public BannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 for the root plus one for each of the four ids in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    public BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table order: rv is 1, viewBanner 2, btn 3 and ivClick 4. The superclass
        // therefore receives btn's view as the text, ivClick as the image, then the list and the
        // banner.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (RecyclerView) bindings[1]
            , (Banner) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag once mapping is done; setRootTag then ties this binding to
        // root.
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
     * The initializer runs just after the super call returns, so the constructor's invalidateAll
     * then replaces this all-ones value with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
