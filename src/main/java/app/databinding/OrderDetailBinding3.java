/*
 * Data-binding class for the layout used with OrderDetailViewModel and
 * OrderDetailActivity.Actions. The constructor places nineteen mapped views into the parent's
 * fields and its own four layout fields, and creates six click listeners tagged with ids 1 to 6.
 * executeBindings attaches those listeners on a full rebind. It also writes the view model's
 * analytics text into tvTotal whenever the analytics channel, the view model or everything is
 * dirty. Clicks come back through handleClick, which forwards each id to the current item actions
 * or, for id 1, to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import battery.app.lib.view.AppFrameView;
import battery.app.lib.view.AppFreeGoodsView;

import callback.ClickListener;
import observable.EventChannel;

import com.calvetec.app.ui.my.offline.OrderDetailActivity;
import com.calvetec.app.ui.my.offline.OrderDetailViewModel;
import com.calvetec.app.view.DoAccountsView;
import com.calvetec.app.view.PrintTitleView;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

public class OrderDetailBinding3 extends OrderDetailBinding2 implements ClickListener.ClickHandler {

    /**
     * Only views without binding expressions are listed here, in slots 8 to 18; slots 0 to 7 are
     * taken from binding tags on the views, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.tvCount, 8);
        sViewsWithIds.put(com.calvetec.lib.network.R.id.scrollView, 9);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.printTitleView, 10);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.viewFreeGoods, 11);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.viewFrame, 12);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.rvOrder, 13);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.accountsView, 14);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.viewLineTin, 15);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.vgTin, 16);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.ivSubmitIcon, 17);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvSubmitText, 18);
    }

    public final LinearLayoutCompat mLayoutHeader;
    public final LinearLayoutCompat mLayoutAddress;
    public final LinearLayoutCompat mLayoutPay;
    public final LinearLayoutCompat mLayoutTotal;
    public final View.OnClickListener mOnClickListener6;
    public final View.OnClickListener mOnClickListener4;
    public final View.OnClickListener mOnClickListener2;
    public final View.OnClickListener mOnClickListener5;
    public final View.OnClickListener mOnClickListener3;
    public final View.OnClickListener mOnClickListener1;

    public OrderDetailBinding3(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots cover indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    public OrderDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the analytics channel registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (DoAccountsView) bindings[14]
            , (AppCompatImageView) bindings[17]
            , (PrintTitleView) bindings[10]
            , (RecyclerView) bindings[13]
            , (NestedScrollView) bindings[9]
            , (UnreadCountTextView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (TextView) bindings[18]
            , (LinearLayoutCompat) bindings[7]
            , (LinearLayoutCompat) bindings[3]
            , (LinearLayoutCompat) bindings[6]
            , (LinearLayoutCompat) bindings[16]
            , (AppFrameView) bindings[12]
            , (AppFreeGoodsView) bindings[11]
            , (View) bindings[15]
            );
        // These four layouts are kept on this class and cleared of their binding tags, like the
        // inherited tagged views below.
        this.mLayoutHeader = (LinearLayoutCompat) bindings[0];
        this.mLayoutHeader.setTag(null);
        this.mLayoutAddress = (LinearLayoutCompat) bindings[1];
        this.mLayoutAddress.setTag(null);
        this.mLayoutPay = (LinearLayoutCompat) bindings[2];
        this.mLayoutPay.setTag(null);
        this.mLayoutTotal = (LinearLayoutCompat) bindings[4];
        this.mLayoutTotal.setTag(null);
        this.tvTotal.setTag(null);
        this.layoutInfo.setTag(null);
        this.layoutPrice.setTag(null);
        this.layoutRemark.setTag(null);
        setRootTag(root);
        // Each listener carries the id that handleClick switches on; which view gets which
        // listener is decided in executeBindings.
        mOnClickListener6 = new ClickListener(this, 6);
        mOnClickListener4 = new ClickListener(this, 4);
        mOnClickListener2 = new ClickListener(this, 2);
        mOnClickListener5 = new ClickListener(this, 5);
        mOnClickListener3 = new ClickListener(this, 3);
        mOnClickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone means full rebind. Because 0x10 is inside 0x19, the next pass both
            // attaches all six listeners and rereads the analytics text.
            mDirtyFlags = 16L;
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
        // Local field 0 is the analytics channel; no other observable is registered, so any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnalytics((EventChannel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAnalytics(EventChannel ViewModel_analytics, int fieldId) {
        // fieldId 0 is treated as a change of the whole value; only that marks bit 0 dirty, and
        // other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 2, which no test in executeBindings checks. The item is read when a click arrives,
     * so a new item takes effect on the next click without any view update.
     */
    @Override
    public void setItem(OrderDetailActivity.Actions Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 3 makes the next pass fetch analytics from the new view model and move the slot 0
     * registration to its channel.
     */
    @Override
    public void setViewModel(OrderDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made while views are being
        // updated sets a fresh bit and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventChannel viewModelAnalytics = null;
        String viewModelAnalyticsValue = null;
        OrderDetailViewModel viewModel = this.viewModel;

        // Analytics changed, view model changed or full rebind
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                viewModelAnalytics = viewModel.getAnalytics();
            }
            // Registering even when the channel is null keeps slot 0 in step with the current view
            // model, so an old channel from a replaced view model stops marking this binding
            // dirty.
            updateRegistration(0, viewModelAnalytics);

            if (viewModelAnalytics != null) {
                viewModelAnalyticsValue = viewModelAnalytics.getValue();
            }
        }
        // Listeners are set only on a full rebind, since they never change after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mLayoutAddress.setOnClickListener(mOnClickListener1);
            this.mLayoutPay.setOnClickListener(mOnClickListener2);
            this.mLayoutTotal.setOnClickListener(mOnClickListener4);
            this.layoutInfo.setOnClickListener(mOnClickListener6);
            this.layoutPrice.setOnClickListener(mOnClickListener3);
            this.layoutRemark.setOnClickListener(mOnClickListener5);
        }
        // Example: setViewModel leaves dirtyFlags at 0x8. 0x8 & 0x19 is nonzero, so tvTotal is
        // rewritten, while 0x8 & 0x10 is zero, so listeners are not set again. A null view model
        // or channel writes null text.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotal, viewModelAnalyticsValue);
        }
    }

    /**
     * Reads item and view model once into locals, so one click uses a consistent pair, and a null
     * target makes the click do nothing. Id 1 (address layout) goes to the view model; ids 2, 3,
     * 4, 5 and 6 (pay, price, total, remark and info layouts) go to item.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
        OrderDetailActivity.Actions item = this.item;
        OrderDetailViewModel viewModel = this.viewModel;

        switch(sourceId) {
            case 6: {
                if (item != null) {
                    item.onSubmitClick();
                }
                break;
            }
            case 4: {
                if (item != null) {
                    item.onScanOrSearch();
                }
                break;
            }
            case 2: {
                if (item != null) {
                    item.openDraftList();
                }
                break;
            }
            case 5: {
                if (item != null) {
                    item.showPlaceholderToast();
                }
                break;
            }
            case 3: {
                if (item != null) {
                    item.refreshCustomerState();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.clearCart();
                }
                break;
            }
        }
    }
    // Bit 0: analytics, bit 2: item, bit 3: view model, bit 4: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
