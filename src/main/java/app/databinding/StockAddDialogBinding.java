/*
 * Concrete data binding for a dialog layout whose root is a QMUIRoundLinearLayout holding a
 * RecyclerView and three text views. The constructor maps the tree into a five-slot array and
 * passes the root (slot 0) to the superclass as container, along with slots 1 to 4. It then
 * requests a first rebind. Nothing is bound from variables: executeBindings only clears the flags,
 * and setViewModel only stores the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.my.erp.StockAddBottomDialogViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.taldefen.batteryhappy.R;

public class StockAddDialogBinding extends StockAddBindingBase {

    /**
     * Slots 1 to 4 are found by id; slot 0 is the root and is absent from this map.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvUnit, 1);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.tvName, 2);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.rv, 3);
        sViewsWithIds.put(R.id.btnConfirm, 4);
    }

    public StockAddDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public StockAddDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the superclass constructor's parameters. bindings[0] is cast to
        // QMUIRoundLinearLayout, so the layout root must have that type.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (QMUIRoundLinearLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(StockAddBottomDialogViewModel viewModel) {
        // The model is only stored, with no flag marked and no rebind requested.
        this.mViewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the 0x2 flag, which is enough to make hasPendingBindings return true until
            // executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
