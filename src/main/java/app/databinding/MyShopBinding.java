/*
 * Data binding for the my-shop screen. mapBindings fills nine slots, 4 to 8 by id and the rest
 * from the layout, and the constructor passes eight views to MyShopBindingBase. Three
 * callback.ClickListener objects with ids 1 to 3 are attached in executeBindings to the avatar
 * image, summary text and summary layout when dirty bit 0x4 is set, which invalidateAll does.
 * Clicks return through handleClick, which reads the handler field at click time. It calls
 * onPhotoClick for ids 1 and 2 and openShopInformation for id 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.my.MyShopActivity;
import com.calvetec.app.ui.my.MyShopViewModel;

public class MyShopBinding extends MyShopBindingBase implements callback.ClickListener.ClickHandler {

    public static final SparseIntArray sViewIdMap =
            new SparseIntArray();
    static {
        sViewIdMap.put(com.tencent.qcloud.tuicore.R.id.tvShopName, 4);
        sViewIdMap.put(com.taldefen.batteryhappy.R.id.vgSummary, 5);
        sViewIdMap.put(com.tencent.qcloud.tuicore.R.id.tvPrice, 6);
        sViewIdMap.put(com.taldefen.batteryhappy.R.id.tvPriceUnit, 7);
        sViewIdMap.put(com.taldefen.batteryhappy.R.id.rvMenu, 8);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;

    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    public final android.view.View.OnClickListener onHeaderClickListener;
    public final android.view.View.OnClickListener onSearchClickListener;
    public final android.view.View.OnClickListener onScanClickListener;

    public MyShopBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIdMap));
    }

    public MyShopBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 are not in sViewIdMap, so the avatar, summary text and summary layout
        // come from the layout's binding markers, and their tags are cleared below. The casts
        // follow MyShopBindingBase's parameters: slot 6 is the price text, 7 the unit and 4 the
        // shop name.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            );
        this.avatarImage.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryView.setTag(null);
        this.summaryLayout.setTag(null);
        setRootTag(root);
        // Each listener carries its source id back to handleClick, and that id decides which
        // handler method runs.
        this.onHeaderClickListener = new callback.ClickListener(this, 1);
        this.onSearchClickListener = new callback.ClickListener(this, 2);
        this.onScanClickListener = new callback.ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void setViewModel(MyShopViewModel Viewmodel) {
        // Only stores the view model: no dirty bit is set and no rebind is requested.
        this.viewModel = Viewmodel;
    }

    @Override
    public void setHandler(MyShopActivity.ActionHandler Click) {
        this.handler = Click;
        // Sets bit 0x1 under the lock; executeBindings acts on bit 0x4 only, so attaching the
        // listeners does not depend on this call.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                MyShopActivity.ActionHandler handler = this.handler;
                boolean handlerJavaLangObjectNull = false;


                // A click while no handler is set does nothing.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onPhotoClick();
                }
                break;
            }
            case 2: {
                MyShopActivity.ActionHandler handler = this.handler;
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onPhotoClick();
                }
                break;
            }
            case 3: {
                MyShopActivity.ActionHandler handler = this.handler;
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.openShopInformation();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached once per full invalidation. They need no refresh when the handler
        // changes, because handleClick looks it up on each click.
        boolean dirtyFlagsAny = ((dirtyFlags & 0x4L) != 0);
        if (dirtyFlagsAny) {
            this.avatarImage.setOnClickListener(this.onHeaderClickListener);
            this.summaryView.setOnClickListener(this.onSearchClickListener);
            this.summaryLayout.setOnClickListener(this.onScanClickListener);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
          default: 
            return false;
        }
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
