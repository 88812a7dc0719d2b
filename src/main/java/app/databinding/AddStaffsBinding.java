/*
 * Connects the add-staff layout to a listener and a view model and turns two view clicks into
 * calls on them. The constructor collects the layout's views into a seven-slot array, hands them
 * to the superclass and builds two click callbacks with ids 1 and 2. It then calls invalidateAll,
 * so the next executeBindings attaches those callbacks to countText and emptyIcon. A click on
 * countText reaches handleClick with id 2 and calls show() on the listener. A click on emptyIcon
 * arrives with id 1 and calls finishPage() on the view model. Both are read at click time, so a
 * later setter call takes effect without re-attaching anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import callback.ClickListener.ClickHandler;

public class AddStaffsBinding extends ActivityAddStaffsBinding implements ClickHandler {

    /**
     * Maps the ids of views that have no binding expression to their slots, 3 to 6, in the
     * bindings array; slots 0 to 2 hold the tagged root, emptyIcon and countText.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(com.tencent.qcloud.tuicore.R.id.ivTitle, 3);
        viewIndexMap.put(com.tencent.qcloud.tuicore.R.id.viewLine, 4);
        viewIndexMap.put(com.tencent.qcloud.tuicore.R.id.vgTitle, 5);
        viewIndexMap.put(com.tencent.qcloud.tuicore.R.id.rv, 6);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener1;

    /**
     * Starts as -1, every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 0x4.
     */
    public long dirtyFlags = -1;

    public AddStaffsBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the size of the bindings array, slots 0 to 6; it must cover the highest index
        // in viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexMap));
    }

    public AddStaffsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Each superclass view is taken from a fixed slot, so this order must match viewIndexMap
        // and the tagged views.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
                , (android.view.View) bindings[4]
        );
        // Clears the tags the layout carried for slot lookup, leaving the views' tags free once
        // mapping is done.
        this.countText.setTag(null);
        this.emptyIcon.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Registers this binding on the root view, so the binding can later be found from that
        // view.
        setRootTag(root);
        // The ids 2 and 1 select the branch in handleClick; swapping them swaps what the two views
        // do.
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener1 = new ClickListener(this, 1);
        // Must run after both callbacks exist, because executeBindings reads them once the 0x4 bit
        // is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a setter that runs during this pass
        // marks a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x4 attaches the callbacks, and only invalidateAll sets it; the listener and
        // view model bits 0x1 and 0x2 change nothing here.
        if ((dirtyFlags & 0x4L) != 0) {
            this.countText.setOnClickListener(this.clickListener2);
            this.emptyIcon.setOnClickListener(this.clickListener1);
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
            // Plain assignment, not OR, so any pending 0x1 or 0x2 bits are dropped; only 0x4
            // matters to executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setListener(com.calvetec.app.ui.shop.staffs.AddStaffsActivity.AddStaffDialog listener) {
        // Stored before the flag is raised, so a pass or a click that follows sees the new
        // listener.
        this.mListener = listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.calvetec.app.ui.shop.staffs.AddStaffsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Reports property id 3 as changed to observers of this binding, then schedules a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final void handleClick(int _internalCallbackHandlerInvokedId, View callbackArg_0) {
        switch (_internalCallbackHandlerInvokedId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                com.calvetec.app.ui.shop.staffs.AddStaffsViewModel viewModel = this.mViewModel;

                // A click before any view model is set does nothing rather than throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.finishPage();
                }
                break;
            }
            case 2: {
                boolean listenerJavaLangObjectNull = false;
                com.calvetec.app.ui.shop.staffs.AddStaffsActivity.AddStaffDialog listener = this.mListener;

                // Likewise, with no listener set, a click on countText is ignored.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.show();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a caller setting variables by id sees none accepted.
        return false;
    }
}
