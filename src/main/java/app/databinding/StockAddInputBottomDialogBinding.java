/*
 * Data-binding implementation for a stock-input bottom dialog layout that gathers its views but
 * binds no expression. mapBindings fills seven slots, six from the id map and slot 0 with the
 * QMUIRoundFrameLayout, and all seven go to the base class in the order its constructor takes
 * them. invalidateAll marks the binding dirty and requests a rebind, and executeBindings does
 * nothing but clear that mark, so hasPendingBindings is true only between the two.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.my.erp.StockAddInputBottomDialogViewModel;
import com.calvetec.lib.network.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public class StockAddInputBottomDialogBinding extends StockInputDialogBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Maps six ids to slots 1 to 6; slot 0 is not in the map and is read as a
        // QMUIRoundFrameLayout.
        viewIdMap.put(R.id.scrollView, 1);
        viewIdMap.put(com.taldefen.batteryhappy.R.id.tvUnit, 2);
        viewIdMap.put(com.tencent.qcloud.tuicore.R.id.tvName, 3);
        viewIdMap.put(com.tencent.qcloud.tuicore.R.id.rv, 4);
        viewIdMap.put(com.taldefen.batteryhappy.R.id.btnConfirm, 5);
        viewIdMap.put(com.taldefen.batteryhappy.R.id.bgView, 6);
    }

    /**
     * The initial -1 is overwritten in the constructor; afterwards only bit 0x2 is ever set, by
     * invalidateAll, and executeBindings resets it to zero.
     */
    public long mDirtyFlags = -1L;

    public StockAddInputBottomDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    public StockAddInputBottomDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order, for example slot 1, the scroll view, is the
        // fourth argument; check the base constructor's parameter order before reordering these.
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (RecyclerView) bindings[4]
                , (NestedScrollView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (QMUIRoundFrameLayout) bindings[0]
        );
        // contentLayout is a base-class field; its tag is cleared once the super call has run.
        this.contentLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public void setViewModel(StockAddInputBottomDialogViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only clears the flags under the lock.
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
