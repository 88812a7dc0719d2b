/*
 * Binds a footer with an icon and two items, and routes their clicks to a CartEventHandler. The
 * constructor maps four view slots, clears their tags, creates one ClickListener per view with its
 * own source id, and then calls invalidateAll. executeBindings attaches those listeners only when
 * the full-rebind bit 0x2 is set. handleClick reads the current listener on every click, so
 * setListener never needs to rewire the views. The dirty flags are always read and written under
 * the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// CartFooterBinding：分发图标与两个条目点击事件的数据绑定实现。
public class CartFooterBinding extends TouristActivityHeadCartBinding implements callback.ClickListener.ClickHandler {

    /**
     * Null because every bound view here is found through its binding tag, not through an id map.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat root;
    @Nullable
    public final android.view.View.OnClickListener firstItemClickListener;
    @Nullable
    public final android.view.View.OnClickListener iconClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondItemClickListener;

    public CartFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the number of slots in the bindings array: the root at index 0 plus three children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public CartFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (dorvezo.app.lib.view.ImageVerticalTextView) bindings[3]
            , (dorvezo.app.lib.view.ImageVerticalTextView) bindings[2]
            );
        // The tags have served their purpose once the views are mapped, so each one is cleared.
        this.icon.setTag(null);
        this.root = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.root.setTag(null);
        this.firstItem.setTag(null);
        this.secondItem.setTag(null);
        // Marks the root as belonging to this binding.
        setRootTag(root);
        // These source ids must match the case labels in handleClick: 1 calls onIconClick, 2 calls
        // onSecondItemClick and 3 calls onFirstItemClick.
        firstItemClickListener = new callback.ClickListener(this, 3);
        iconClickListener = new callback.ClickListener(this, 1);
        secondItemClickListener = new callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps any flag set by another thread
        // during this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2, set by invalidateAll, attaches the listeners. The 0x1 bit from setListener
        // does nothing here, because handleClick looks up mListener at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.icon.setOnClickListener(this.iconClickListener);
            this.firstItem.setOnClickListener(this.firstItemClickListener);
            this.secondItem.setOnClickListener(this.secondItemClickListener);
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
                // This assigns rather than ORs, so a pending 0x1 is dropped; 0x2 already covers
                // everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // 设置点击事件处理者
    @Override
    public void setListener(@Nullable com.calvetec.app.ui.tourist.CartActivity.CartEventHandler listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Signals observers of variable id 1 and then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg0) {
        // 按 sourceId 分发点击事件
        boolean listenerJavaLangObjectNull = false;
        com.calvetec.app.ui.tourist.CartActivity.CartEventHandler listener = this.mListener;

        // When no listener is set, every click does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        switch(sourceId) {
            case 1: {
                if(listenerJavaLangObjectNull){
                    listener.onIconClick();
                }
                break;
            }
            case 2: {
                if(listenerJavaLangObjectNull){
                    listener.onSecondItemClick();
                }
                break;
            }
            case 3: {
                if(listenerJavaLangObjectNull){
                    listener.onFirstItemClick();
                }
                break;
            }
        }
    }
    // dirty flag：0x1L 为 listener 变更，0x2L 为全部重新绑定
    public  long mDirtyFlags = 0xffffffffffffffffL;

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
