/*
 * Data-binding class for the layout used with SmsLoginViewModel. The constructor maps seven views
 * into the parent's fields and the root layout, and creates one click listener. A full rebind
 * attaches that listener to the clear button, and a click asks the current view model to finish
 * the page. The view model setter only records a dirty bit, because no view shows its data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.login.SmsLoginViewModel;
import com.calvetec.lib.network.R;

import callback.ClickListener;
import dalvito.base.mvvm.BaseViewModel;

public class SmsLoginBinding3 extends SmsLoginBinding2 implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids for views without binding expressions fill slots 2 to 6; the root and the clear
        // button in slots 0 and 1 come from their binding tags.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.rvCode, 3);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.etCode, 4);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvDownNumber, 5);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvNotSms, 6);
    }

    public final LinearLayoutCompat mRootLayout;
    public final View.OnClickListener mOnClickListener;

    public SmsLoginBinding3(DataBindingComponent bindingComponent, View root) {
        // Seven slots, covering indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    public SmsLoginBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[4]
            , (AppCompatImageButton) bindings[1]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.btnClear.setTag(null);
        this.mRootLayout = (LinearLayoutCompat) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Id 1 is passed, but handleClick does not check it because this is the only listener.
        mOnClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the full-rebind bit that executeBindings tests; setting only it after
            // construction schedules the first listener pass.
            mDirtyFlags = 0x2L;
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

    /**
     * Bit 0 gates no binding here. The view model is read at click time, so setting it later still
     * takes effect on the next click.
     */
    @Override
    public void setViewModel(SmsLoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the first pass has 0x2, so the listener is attached. A later setViewModel gives
        // 0x1, and 0x1 & 0x2 is zero, so nothing is redone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnClear.setOnClickListener(mOnClickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Read as BaseViewModel because finishPage is all that is called on it.
        BaseViewModel viewModel = this.viewModel;

        // While no view model is set, clicking the clear button does nothing.
        if (viewModel != null) {
            viewModel.finishPage();
        }
    }
    // Bit 0: view model, bit 1: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
