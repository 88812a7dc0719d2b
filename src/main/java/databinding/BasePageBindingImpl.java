/*
 * Builds the page shell's binding from the root: mapBindings fills a six-slot array using the id
 * table, and the private constructor hands the views to the superclass and wraps the include's
 * root in its own binding. Each invalidation, pending check, lifecycle owner and pass is then
 * passed on to that child binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import core.R;

/**
 * Binding for base_page: the page shell with its top and bottom containers, the refresh layout,
 * the content container and the included placeholder view (base_placeholder_view). The layout has
 * no variables, so a binding pass only runs the included placeholder binding.
 */
public class BasePageBindingImpl extends BaseTitleBarBinding {

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root, found by its layout tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers match the casts in the private constructor: contentContainer in slot 1
        // as a FrameLayout, the bottom and top containers in slots 2 and 3 as LinearLayouts, and
        // refreshLayout in slot 5 as a SmartRefreshLayout.
        sViewsWithIds.put(R.id.contentContainer, 1);
        sViewsWithIds.put(R.id.bottomContainer, 2);
        sViewsWithIds.put(R.id.topContainer, 3);
        // The include's root carries this id; its own binding is built from that view.
        sViewsWithIds.put(R.id.placeholderView, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
    }

    // 0x1: full rebind; no variables
    public long mDirtyFlags = 0xffffffffffffffffL;

    public BasePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private BasePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A layout without the include leaves slot 4 null, and placeholderView is then null in
        // every method below.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , bindings[4] != null ? new BasePlaceholderViewBindingImpl(bindingComponent, (View) bindings[4]) : null
            , (SmartRefreshLayout) bindings[5]
            );
        if (this.placeholderView != null) {
            // Makes the child send its rebind requests through this binding, so both bind in one
            // pass.
            setContainedBinding(this.placeholderView);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The child is reset too, so a full rebind covers the placeholder.
        if (placeholderView != null) {
            placeholderView.invalidateAll();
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
        // The binding counts as pending if either it or the placeholder has work left.
        return placeholderView != null && placeholderView.hasPendingBindings();
    }

    /**
     * No variables are declared in this layout, so no id is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (placeholderView != null) {
            // The placeholder observes live data with the same owner as the page.
            placeholderView.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        if (placeholderView != null) {
            // Runs the child's pending bindings inside this pass.
            executeBindingsOn(placeholderView);
        }
    }
}
