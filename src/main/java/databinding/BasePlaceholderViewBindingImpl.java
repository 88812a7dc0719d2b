/*
 * Builds the placeholder binding from an inflated layout. mapBindings collects the views into a
 * four-slot array using the ids in sViewsWithIds, and each stub is wrapped in a ViewStubProxy that
 * points back to this binding. The dirty flag is shared state guarded by the instance lock:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it. A pass then
 * forwards to whichever stub bindings exist, so the page's placeholder views are refreshed along
 * with their parent.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import core.R;

/**
 * Binding for base_placeholder_view: three view stubs for the loading, empty and error views,
 * inflated on demand by the page. No variables; a pass runs the bindings of stubs already inflated.
 */
public class BasePlaceholderViewBindingImpl extends BasePlaceholderViewBinding {

    /**
     * Maps the stub ids to slots in the bindings array; slot 0 is the root, found by its layout tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyViewStub, 1);
        sViewsWithIds.put(R.id.errorViewStub, 2);
        sViewsWithIds.put(R.id.loadingViewStub, 3);
    }

    // 0x1: full rebind; no variables
    public long mDirtyFlags = 0xffffffffffffffffL;

    public BasePlaceholderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at index 0 and the three stubs at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BasePlaceholderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The proxies follow slot order 1, 2, 3 (empty, error, loading), which matches the
        // parameter order of the parent constructor.
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[1])
            , new ViewStubProxy((ViewStub) bindings[2])
            , new ViewStubProxy((ViewStub) bindings[3])
            );
        // Lets a binding inflated from a stub find this one as its parent.
        this.emptyViewStub.setContainingBinding(this);
        this.errorViewStub.setContainingBinding(this);
        this.loadingViewStub.setContainingBinding(this);
        // Tags the root with this binding so it can be looked up from the view. invalidateAll
        // comes last, so the first pass finds the stubs already wired to this parent.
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared in this layout, so no id is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the stub bindings run, so an invalidateAll during the
            // pass leaves this binding pending again.
            mDirtyFlags = 0;
        }
        // A stub inflated into a data-binding layout has its own binding, which is run here.
        if (emptyViewStub.getBinding() != null) {
            executeBindingsOn(emptyViewStub.getBinding());
        }
        if (errorViewStub.getBinding() != null) {
            executeBindingsOn(errorViewStub.getBinding());
        }
        if (loadingViewStub.getBinding() != null) {
            executeBindingsOn(loadingViewStub.getBinding());
        }
    }
}
