/*
 * Data-binding class for the header layout used with ShopHomeActivity.ShopActions. The constructor
 * places five mapped views and creates three click listeners tagged 1 to 3. A full rebind attaches
 * those listeners to the head image and the two item views. handleClick routes each id to the shop
 * actions object set through setShopHome. No value is bound to text or images, so the dirty flags
 * only gate the listener pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.tencent.qcloud.tuicore.R;

import callback.ClickListener;
import dorvezo.app.lib.view.ImageVerticalTextView;

public class ShopHomeBinding2 extends ShopHeadBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the status view is found by id, in slot 4; slots 0 to 3 come from binding tags on
        // the root and on the views that carry click bindings.
        sViewsWithIds.put(R.id.viewStatus, 4);
    }

    public final LinearLayoutCompat mRootLayout;
    public final ImageVerticalTextView mFirstItem;
    public final ImageVerticalTextView mSecondItem;
    public final View.OnClickListener mOnClickListener2;
    public final View.OnClickListener mOnClickListener3;
    public final View.OnClickListener mOnClickListener1;

    public ShopHomeBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root, the head image, the two items and the status view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ShopHomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (View) bindings[4]
            );
        this.headImage.setTag(null);
        this.mRootLayout = (LinearLayoutCompat) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFirstItem = (ImageVerticalTextView) bindings[2];
        this.mFirstItem.setTag(null);
        this.mSecondItem = (ImageVerticalTextView) bindings[3];
        this.mSecondItem.setTag(null);
        setRootTag(root);
        mOnClickListener2 = new ClickListener(this, 2);
        mOnClickListener3 = new ClickListener(this, 3);
        mOnClickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 means full rebind, and it is the only bit executeBindings tests.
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
     * Setting shopHome marks bit 0, which executeBindings does not test. The object is read on
     * each click, so a replacement is picked up without redrawing anything.
     */
    @Override
    public void setShopHome(ShopHomeActivity.ShopActions shopHome) {
        this.shopHome = shopHome;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 0x2, so the first pass attaches all three
        // listeners. A later setShopHome leaves 0x1, and 0x1 & 0x2 is zero, so the pass leaves the
        // views alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.headImage.setOnClickListener(mOnClickListener1);
            this.mFirstItem.setOnClickListener(mOnClickListener2);
            this.mSecondItem.setOnClickListener(mOnClickListener3);
        }
    }

    /**
     * Id 1 (head image) calls close, id 2 (first item) calls openLookBrand and id 3 (second item)
     * calls shareProduct; while no shopHome is set, clicks are ignored.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
        ShopHomeActivity.ShopActions shopHome = this.shopHome;

        switch(sourceId) {
            case 3: {
                if (shopHome != null) {
                    shopHome.shareProduct();
                }
                break;
            }
            case 2: {
                if (shopHome != null) {
                    shopHome.openLookBrand();
                }
                break;
            }
            case 1: {
                if (shopHome != null) {
                    shopHome.close();
                }
                break;
            }
        }
    }
    // Bit 0: shopHome, bit 1: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
