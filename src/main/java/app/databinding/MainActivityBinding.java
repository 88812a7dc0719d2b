/*
 * Data binding for a screen whose root LinearLayoutCompat holds three ConstraintLayout tabs, a
 * radio group, message, home and profile views, and count badges. The constructor maps the
 * inflated tree into an 18-slot array and passes the slots to the superclass. It also creates
 * three ClickListener objects built with this binding and source ids 1 to 3. executeBindings
 * attaches those listeners to the tabs when the 0x4 flag set by invalidateAll is pending.
 * handleClick then reads the current navigator on each click and forwards to the matching
 * Navigator method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calvetec.app.MainActivity;
import com.calvetec.app.MainViewModel;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

import callback.ClickListener;

public class MainActivityBinding extends MainBinding implements ClickListener.ClickHandler {

    /**
     * Maps view ids to their slot in the bindings array. Slots 4 to 17 are found by id; slot 0
     * (the root) and slots 1 to 3 (the tab ConstraintLayouts) are not in this map.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.vgContainer, 4);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.vgEnv, 5);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.vgRadio, 6);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.rbTest, 7);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.rbOnline, 8);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvCloseEnv, 9);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.ivMessage, 10);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvMessage, 11);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.tvCount, 12);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.ivHome, 13);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvHome, 14);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.ivMy, 15);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvMy, 16);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvShopCount, 17);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;
    // listeners
    public final android.view.View.OnClickListener thirdClickListener;
    public final android.view.View.OnClickListener firstClickListener;
    public final android.view.View.OnClickListener secondClickListener;

    public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest slot index, 17, plus one; a view added to the map with a larger index
        // would need this size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    /**
     * The slot order passed to super must match the superclass constructor's parameter order. Each
     * cast throws ClassCastException if the mapped view has another type.
     */
    public MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[15]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[7]
            , (AppCompatTextView) bindings[9]
            , (UnreadCountTextView) bindings[12]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[16]
            , (UnreadCountTextView) bindings[17]
            , (FrameLayout) bindings[4]
            , (LinearLayoutCompat) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (RadioGroup) bindings[6]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.clTab1.setTag(null);
        this.clTab2.setTag(null);
        this.clTab3.setTag(null);
        // setRootTag stores this binding on the root view, so the data binding utilities can find
        // it again from that view.
        setRootTag(root);
        // listeners
        thirdClickListener = new ClickListener(this, 3);
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        // Called last, once every field is assigned, so the first rebind it requests sees complete
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    public void setTabListener(@Nullable MainActivity.Navigator TabListener) {
        this.mTabListener = TabListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(MainViewModel viewModel) {
        // The model is only stored: no flag is marked, and executeBindings never reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // Source ids cross over to Navigator methods: 1 calls onTab2Click and 2 calls onTab1Click.
        // executeBindings pairs them back by giving clTab1 the id-2 listener and clTab2 the id-1
        // listener. A tap on clTab1 therefore ends in onTab1Click, clTab2 in onTab2Click, and
        // clTab3 in onTab3Click.
        switch(sourceId)
        {
            case 1: {
                // localize variables for thread safety
                // tabListener
                MainActivity.Navigator tabListener = this.mTabListener;
                // tabListener != null
                boolean tabListenerJavaLangObjectNull = false;



                tabListenerJavaLangObjectNull = (tabListener) != (null);
                // While no navigator is set, a tap does nothing.
                if (tabListenerJavaLangObjectNull) {

                    tabListener.onTab2Click();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // tabListener
                MainActivity.Navigator tabListener = this.mTabListener;
                // tabListener != null
                boolean tabListenerJavaLangObjectNull = false;



                tabListenerJavaLangObjectNull = (tabListener) != (null);
                if (tabListenerJavaLangObjectNull) {

                    tabListener.onTab1Click();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // tabListener
                MainActivity.Navigator tabListener = this.mTabListener;
                // tabListener != null
                boolean tabListenerJavaLangObjectNull = false;



                tabListenerJavaLangObjectNull = (tabListener) != (null);
                if (tabListenerJavaLangObjectNull) {

                    tabListener.onTab3Click();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a flag set by another thread
        // after this point survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x4 flag, set by invalidateAll, wires the click listeners. A pass caused by
        // setTabListener alone (0x1) changes no view but still clears the flag.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clTab1.setOnClickListener(this.secondClickListener);
            this.clTab2.setOnClickListener(this.firstClickListener);
            this.clTab3.setOnClickListener(this.thirdClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabListener
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        // Reports true while any flag is set, for example after invalidateAll until
        // executeBindings clears it.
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
            // The assignment replaces any pending flags with 0x4; executeBindings reads no other
            // bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
