/*
 * The constructor fills a 32-slot view array from the layout and passes most slots to
 * MyProfileBinding. It keeps slots 0, 3 and 4 in its own fields and builds four ClickListener
 * objects, each carrying the numeric id that handleClick switches on. A full rebind through
 * executeBindings attaches those listeners to their views. setListener only stores the listener,
 * since handleClick reads it afresh on every tap.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickListener;

import com.calvetec.app.ui.my.ShareShopActivity;
import com.taldefen.batteryhappy.R;

/**
 * Binds the share-shop layout and routes its four clickable views to a
 * ShareShopActivity.ShareActions listener through ClickListener ids.
 */
public class ShareShopBinding extends MyProfileBinding implements ClickListener.ClickHandler {

    /**
     * Slots 5 to 31 come from view ids; slots 0 to 4 are absent from this map and are handled one
     * by one in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vgShareContainer, 5);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.tvShopName, 6);
        sViewsWithIds.put(R.id.viewAuth, 7);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.viewAuth2, 8);
        sViewsWithIds.put(R.id.tvResumeCount, 9);
        sViewsWithIds.put(R.id.tvFansCount, 10);
        sViewsWithIds.put(R.id.vgMenus, 11);
        sViewsWithIds.put(R.id.vgMenuGift, 12);
        sViewsWithIds.put(R.id.ivMenuGift, 13);
        sViewsWithIds.put(R.id.tvMenuGiftPointValue, 14);
        sViewsWithIds.put(R.id.tvMenuGift, 15);
        sViewsWithIds.put(R.id.tvMenuGiftNew, 16);
        sViewsWithIds.put(R.id.vgMenuZero, 17);
        sViewsWithIds.put(R.id.ivMenuZero, 18);
        sViewsWithIds.put(R.id.ivMenuZeroIcon, 19);
        sViewsWithIds.put(R.id.tvMenuZero, 20);
        sViewsWithIds.put(R.id.tvMenuZeroNew, 21);
        sViewsWithIds.put(R.id.tvMenuZeroCount, 22);
        sViewsWithIds.put(R.id.vgMenuCoupon, 23);
        sViewsWithIds.put(R.id.ivMenuCoupon, 24);
        sViewsWithIds.put(R.id.tvMenuCoupon, 25);
        sViewsWithIds.put(R.id.tvMenuCouponNew, 26);
        sViewsWithIds.put(R.id.tvMenuCouponCount, 27);
        sViewsWithIds.put(R.id.vgStore, 28);
        sViewsWithIds.put(R.id.tvBossName, 29);
        sViewsWithIds.put(R.id.iv_qr, 30);
        sViewsWithIds.put(R.id.tvVersion, 31);
    }
    /**
     * Bit 0x1 marks a listener change and bit 0x2 a full invalidation; the initial -1 sets both,
     * so a binding is pending from the start.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.core.widget.NestedScrollView mboundView0;
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    // listeners
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Field names do not match the ids given to their ClickListener: mCallback5 carries id 3 and
     * mCallback3 carries id 4. The switch in handleClick, not the field name, decides which action
     * runs.
     */
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback2;

    @SuppressLint("RestrictedApi")
    public ShareShopBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 32 slots cover the highest mapped slot, 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }
    public ShareShopBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow MyProfileBinding's parameter order, not slot order, starting with slot
        // 1.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.tencent.qcloud.tuicore.component.UnreadCountTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.tencent.qcloud.tuicore.component.UnreadCountTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (battery.app.lib.view.AppAuthView) bindings[7]
            , (battery.app.lib.view.AppAuthView2) bindings[8]
            );
        this.avatarImage.setTag(null);
        // Slots 0, 3 and 4 are not passed to the parent, so this class keeps them; 3 and 4 receive
        // click listeners in executeBindings.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.linearLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        // Runs after the listener fields are set, so they exist before any rebind attaches them.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Sets the listener value for listener.
     * @param listener an instance of ShareShopActivity.ShareActions
     */
    @Override
    public void setListener(@Nullable ShareShopActivity.ShareActions listener) {
        // handleClick reads this field on each tap, so the new listener takes effect at once
        // without waiting for a rebind.
        this.listener = listener;
        synchronized (this) {
            // Bit 0x1 on its own does not pass the 0x2 test in executeBindings, so this rebind
            // leaves the click listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; that bit triggers no work
            // anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock so that changes made while binding are kept
        // for the next pass. Example: right after construction the copy is 0x2, the test passes
        // and all four listeners are attached. After only a setListener call the copy is 0x1, 0x1
        // & 0x2 is 0, and nothing is reattached.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.avatarImage.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback3);
            this.linearLayout.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local so that a single listener value is used for the whole dispatch;
        // when no listener has been set, the tap is ignored.
        ShareShopActivity.ShareActions listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // Ids match the ClickListener ids in the constructor: 1 avatar, 2 tools layout, 3
            // mboundView3, 4 mboundView4.
            switch(sourceId) {
                case 1: {
                    // listener.openChangePicture()
                    listener.openChangePicture();
                    break;
                }
                case 4: {
                    // listener.share()
                    listener.share();
                    break;
                }
                case 3: {
                    // listener.openPromoPage()
                    listener.openPromoPage();
                    break;
                }
                case 2: {
                    // listener.openFansOfShop()
                    listener.openFansOfShop();
                    break;
                }
            } // switch

        }
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
