/*
 * Binds the rounded goods-image card. The constructor maps the root, image and title views into a
 * three-slot array and passes them to the parent binding. The binding has no variables, so a
 * binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldefen.batteryhappy.R;

public class GoodsImageBinding extends RoundedCardBinding {
    /**
     * Maps layout ids to array slots for mapBindings: the image goes to slot 1 and the title to
     * slot 2. Slot 0 is not listed here; it holds the view the constructor casts to the rounded
     * layout.
     */
    public static final SparseIntArray ids = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so a freshly built object reports pending work. The
     * constructor then narrows it to 0x1 through invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        ids.put(R.id.ivGood, 1);
        ids.put(com.calvetec.lib.network.R.id.tvTitle, 2);
    }

    public GoodsImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, ids));
    }
    public GoodsImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0]
            , (org.raphets.roundimageview.RoundImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag that mapBindings matched on, leaving the view's tag free for other uses.
        this.roundLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from data, so a pass only resets the flag. After that,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
