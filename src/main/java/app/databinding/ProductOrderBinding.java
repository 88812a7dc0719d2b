/*
 * Binds the product-order layout onto views declared in ContactListBinding, with no bound
 * variables or expressions. The constructor fills a 15-slot view array from the layout and hands
 * the slots to the parent in its parameter order. It then marks the binding dirty so that a rebind
 * is scheduled; executeBindings only clears that flag.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.taldefen.batteryhappy.R;

public class ProductOrderBinding extends ContactListBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is not in this map; the
     * constructor passes it to the parent as a FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calvetec.lib.network.R.id.scrollView, 1);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.ivGoods, 2);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.tvModel, 3);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.tvGoodsName, 4);
        sViewsWithIds.put(R.id.tvGoodsDesc, 5);
        sViewsWithIds.put(com.calvetec.lib.network.R.id.barrier, 6);
        sViewsWithIds.put(R.id.vgRvTitle, 7);
        sViewsWithIds.put(R.id.rvModel, 8);
        sViewsWithIds.put(R.id.etContent, 9);
        sViewsWithIds.put(R.id.vgBottom, 10);
        sViewsWithIds.put(R.id.vgAddMore, 11);
        sViewsWithIds.put(R.id.vgCart, 12);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.tvCount, 13);
        sViewsWithIds.put(R.id.bgView, 14);
    }
    /**
     * Starts at -1 so that a binding is pending even before invalidateAll runs; 0 means nothing is
     * pending.
     */
    public long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public ProductOrderBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The slot count of 15 must exceed the highest slot in sViewsWithIds, which is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    public ProductOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 6 comes
        // first and slot 0 near the end.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.tencent.qcloud.tuicore.component.UnreadCountTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            );
        // Clears this view's tag before the root is tagged with this binding; invalidateAll then
        // schedules the first rebind.
        this.rightLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // No local field is observed, since the field count passed up is 0, so every change is
        // reported as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing in the layout depends on a variable, so the only work is clearing the
            // pending flag.
            this.dirtyFlags = 0;
        }
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
