/*
 * Binds a shop home layout without applying any data to it. It collects the layout's views and
 * keeps a view model reference, but observes nothing and sets no view properties. The dirty mask
 * only records whether a pass is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.shop.ShopHomeViewModel;
import com.calvetec.lib.network.R;

public class ShopHomeBinding extends ShopHomeFragmentBinding  {

    /**
     * Maps the ids of the views in this layout to their index in the bindings array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Ids for slots 1 to 8 of the bindings array; slot 0 is the root layout. The constructor
        // passes these slots on in the order the superclass expects, not in slot order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.viewShop, 2);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.ivBanner, 3);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.viewClass, 4);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.vgContainer, 5);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.ivTop, 6);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.ivCart, 7);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.tvCount, 8);
    }

    public ShopHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    public ShopHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (com.tencent.qcloud.tuicore.component.UnreadCountTextView) bindings[8]
                , (android.widget.FrameLayout) bindings[5]
                , (com.calvetec.app.view.ClassIconView) bindings[4]
                , (battery.app.lib.view.AppShopHomeView) bindings[2]
        );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves flag 0x4 set, so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void setViewModel(@Nullable ShopHomeViewModel viewModel) {
        // Only stores the reference, with no flag set and no rebind requested; executeBindings
        // never reads the view model.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole pass, since nothing is applied to the views.
            mDirtyFlags = 0L;
        }
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
