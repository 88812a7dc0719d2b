/*
 * Binds the tourist goods-detail screen. The constructor maps five view slots, passes four of them
 * to the parent binding, keeps the coordinator root and creates one click listener, then marks a
 * full rebind. The only bound behaviour is a click on the footer: executeBindings wires it on a
 * full invalidate, and handleClick forwards it to the current listener's openPlatform. The view
 * model is stored, but no binding here reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import battery.app.lib.view.AppGoodsDetailView;

import callback.ClickListener;

import com.calvetec.app.ui.tourist.GoodsDetailActivity;
import com.calvetec.app.ui.tourist.GoodsDetailViewModel;
import com.calvetec.lib.network.R;
import com.google.android.material.appbar.AppBarLayout;

public class TouristGoodsDetailBinding extends GoodsDetailBinding implements ClickListener.ClickHandler {
    /**
     * Slots 2 to 4 are found through this table by id. Slots 0 and 1, the coordinator root and the
     * content layout, are filled by mapBindings without it.
     */
    public static final SparseIntArray ids = new SparseIntArray();
    /**
     * Bit meanings: 0x1 is the listener and 0x4 a full invalidate. Starting at -1 keeps a binding
     * pending until the first pass.
     */
    public long dirtyFlags = -1L;

    static {
        ids.put(R.id.appBarLayout, 2);
        ids.put(com.taldefen.batteryhappy.R.id.viewGoods, 3);
        ids.put(com.taldefen.batteryhappy.R.id.vgContainer, 4);
    }
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    public final View.OnClickListener clickListener;

    public TouristGoodsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, ids));
    }
    public TouristGoodsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has a field
        // to report.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (FrameLayout) bindings[4]
            , (LinearLayoutCompat) bindings[1]
            , (AppGoodsDetailView) bindings[3]
            );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one in use; handleClick does not check it, since only the footer
        // uses this listener.
        clickListener = new ClickListener(this, 1);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel (@Nullable GoodsDetailViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, because executeBindings reads nothing
        // from the view model; storing the reference is enough.
        this.viewModel = ViewModel;
    }
    @Override
    public void setListener (@Nullable GoodsDetailActivity.GoodsDetailListener Listener) {
        this.listener = Listener;
        // No block in executeBindings tests 0x1. handleClick reads the listener when the footer is
        // tapped.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by a setter during this
        // pass survive for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is assigned only on a full invalidate. The constructor triggers one, so
            // the footer gets its listener on the first pass.
            this.footerLayout.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void handleClick(int sourceId , View view) {
        GoodsDetailActivity.GoodsDetailListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // A null listener turns the tap into a no-op.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.openPlatform();
        }
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
