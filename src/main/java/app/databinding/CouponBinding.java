/*
 * Concrete data binding for the coupon fragment layout that binds no expressions: it maps the
 * layout's views into the fields of its superclass and tracks only whether a rebind is pending.
 * The constructor collects the views into an array with mapBindings, hands them to the superclass
 * in its parameter order, then calls invalidateAll; executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import battery.app.lib.view.AppReturnStatusView;

import com.androidkun.xtablayout.XTabLayout;
import com.calvetec.app.ui.coupon.CouponViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.taldefen.batteryhappy.R;

import dorvezo.app.lib.view.ImageVerticalTextView;

public class CouponBinding extends CouponFragmentBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which has no entry
     * here, so there are 9 slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewHelp, 1);
        sViewsWithIds.put(com.calvetec.lib.network.R.id.appBarLayout, 2);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.ivBanner, 3);
        sViewsWithIds.put(R.id.vgUpload, 4);
        sViewsWithIds.put(R.id.viewUpload, 5);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.tvCount, 6);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.xTabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    // Property setters
    @Override
    public void setViewModel(@Nullable CouponViewModel ViewModel) {
        // Only stores the model, with no dirty flag or rebind, since executeBindings reads nothing
        // from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true until the next executeBindings
                // resets it to 0.
                mDirtyFlags = 2l;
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
    public void executeBindings() {
        synchronized(this) {
            // No view takes a value from an expression, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // The superclass gets 0 as the local field count, so nothing is observed and no change
        // asks for a rebind.
        return false;
    }

    public CouponBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    public CouponBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order, e.g. slot 2
        // (appBarLayout) comes first and slot 1 (viewHelp) fifth.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (QMUIRadiusImageView2) bindings[3]
            , (UnreadCountTextView) bindings[6]
            , (FrameLayout) bindings[4]
            , (ImageVerticalTextView) bindings[1]
            , (ViewPager) bindings[8]
            , (AppReturnStatusView) bindings[5]
            , (XTabLayout) bindings[7]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
