/*
 * Binds a layout made of a pull-to-refresh container and an auto-loading recycler view into the
 * fields of SplashBinding. The constructor maps the views into a three-slot array and passes slots
 * 1 and 2 to the superclass. The root is kept as slot 0. This class has no binding expressions, so
 * executeBindings only clears the dirty flags, and setViewModel just stores the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.SplashViewModel;

public class PtrRecyclerViewBinding extends SplashBinding  {

    /**
     * Maps the refresh container to slot 1 and the recycler to slot 2; slot 0 is left for the
     * root.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(com.taldefen.batteryhappy.R.id.ptr, 1);
        viewIndexMap.put(com.taldefen.batteryhappy.R.id.recyclerview, 2);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public long dirtyFlags = -1;

    public PtrRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 3 covers slots 0 to 2; it must exceed the highest index in viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    public PtrRecyclerViewBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout) bindings[1]
                , (com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreRecyclerView) bindings[2]
        );
        // The root is read from slot 0 and its tag is cleared once mapping no longer needs it.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind; the pass that follows only clears the flags.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is the whole pass; afterwards
            // hasPendingBindings reports false.
            this.dirtyFlags = 0;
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
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(SplashViewModel viewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested, since no
        // expression here reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a field change never causes a rebind.
        return false;
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the view model is taken only through setViewModel.
        return false;
    }
}
