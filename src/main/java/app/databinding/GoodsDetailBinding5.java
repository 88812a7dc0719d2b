/*
 * Data binding class for a goods detail list item. A static table gives each child id a slot, and
 * mapBindings collects the views into a six-slot array. The second constructor hands them to
 * ListItemBinding, with the root going in last as a QMUIRoundLinearLayout. Dirty flags only mark a
 * rebind as pending: invalidateAll sets them and requests a rebind, executeBindings clears them,
 * and no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.taldefen.batteryhappy.R;

public class GoodsDetailBinding5 extends ListItemBinding {

    // Maps child view ids to their slot in the bindings array; slot 0 is the root.
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        int index = 1;
        sViewIds.put(R.id.tvUnit, index++);
        sViewIds.put(com.tencent.qcloud.tuicore.R.id.ivGoods, index++);
        sViewIds.put(com.tencent.qcloud.tuicore.R.id.tvName, index++);
        sViewIds.put(com.tencent.qcloud.tuicore.R.id.rv, index++);
        sViewIds.put(R.id.btnConfirm, index++);
    }

    public GoodsDetailBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 and the five table ids in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    public GoodsDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With tvUnit in slot 1, ivGoods 2, tvName 3, rv 4 and btnConfirm 5, the superclass gets
        // btnConfirm, ivGoods, rv, tvName, tvUnit and then the root, in that order.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5]
            , (QMUIRadiusImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (QMUIRoundLinearLayout) bindings[0]
            );
        // Clears the tag on the superclass's container view once mapping is done; setRootTag then
        // ties this binding to root.
        this.container.setTag(null);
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
     * Initialized right after super returns, so the constructor's invalidateAll later lowers it
     * from all ones to 0x1. hasPendingBindings stays true until executeBindings zeroes it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
