/*
 * Data-binding implementation for a zero-buy layout made of an app bar and three lists inside a
 * coordinator. It reads five slots from mapBindings, hands four to the base class, keeps the
 * coordinator root, and uses one dirty bit that invalidateAll sets and executeBindings clears. It
 * takes no variables: setVariable accepts none and no view-model setter is overridden here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.R;
import com.google.android.material.appbar.AppBarLayout;

public class ZeroBuyBinding extends ShopListBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Ids fill slots 1 to 4; slot 0, not in the map, is read as the coordinator root.
        viewIdMap.put(R.id.appBarLayout, 1);
        viewIdMap.put(com.taldefen.batteryhappy.R.id.rvShop, 2);
        viewIdMap.put(com.taldefen.batteryhappy.R.id.rvZeroBuy, 3);
        viewIdMap.put(com.tencent.qcloud.tuicore.R.id.rvGoods, 4);
    }
    // views
    public final CoordinatorLayout coordinator;

    /**
     * The initial -1 is overwritten in the constructor; afterwards 0x1 is the only bit ever set.
     */
    public long mDirtyFlags = -1L;

    public ZeroBuyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    public ZeroBuyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three lists go in as slots 4, 2 and 3, so the base constructor's parameter order,
        // not slot order, decides which list each base field receives.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[3]
        );
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);

        setRootTag(root);
        // Sets the dirty bit so a first pass runs; with nothing bound, that pass only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        // No view depends on data here, so clearing the flags is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
