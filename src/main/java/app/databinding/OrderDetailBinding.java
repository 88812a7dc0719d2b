/*
 * Binds an order detail screen: one observable slot tracks the view model's price tracker, whose
 * value is shown in tvTitle, and six click listeners send taps to the view model or to an action
 * handler. Setters mark dirty bits and request a rebind; executeBindings takes and clears the bits
 * under the lock, then updates only the parts the bits select. The listeners are attached on the
 * full pass that invalidateAll requests, and each reads the current view model or handler when a
 * tap arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.coupon.OrderDetailActivity;
import com.calvetec.app.ui.coupon.OrderDetailViewModel;
import com.calvetec.app.view.PrintTitleView;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

import callback.ClickListener;
import observable.EventChannel;

@SuppressWarnings("unchecked")
public class OrderDetailBinding extends OrderDetailBinding4 implements ClickListener.ClickHandler {

    /**
     * Maps the five views found by id to slots 9 to 13 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static{
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.layoutPrice, 9);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.tvCount, 10);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.printTitleView, 11);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.rvOrder, 12);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.vgTin, 13);
    }

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root)
    {
	this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,14,null,sViewsWithIds));
    }
    
    public OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Passes 1 as the observable slot count for the price tracker; the price layout slot is
        // wrapped in its own CouponViewBinding, or null when that view is absent.
        super(bindingComponent, root, 1,
				bindings[9] != null ? CouponViewBinding.bind((View) bindings[9]) : null,
				(PrintTitleView) bindings[11],
				(RecyclerView) bindings[12], (UnreadCountTextView) bindings[10],
				(AppCompatTextView) bindings[5], (LinearLayoutCompat) bindings[8],
				(LinearLayoutCompat) bindings[3], (LinearLayoutCompat) bindings[7],
				(LinearLayoutCompat) bindings[13]);
        this.vgBack = (LinearLayoutCompat) bindings[0];
        this.vgBack.setTag(null);
        this.vgCall = (LinearLayoutCompat) bindings[1];
        this.vgCall.setTag(null);
        this.vgShare = (LinearLayoutCompat) bindings[2];
        this.vgShare.setTag(null);
        this.vgCamera = (LinearLayoutCompat) bindings[4];
        this.vgCamera.setTag(null);
        this.vgSave = (FrameLayout) bindings[6];
        this.vgSave.setTag(null);
        this.tvTitle.setTag(null);
        this.vgOne.setTag(null);
        this.vgTwo.setTag(null);
        this.vgThree.setTag(null);
        setRootTag(root);
        // Each ClickListener carries the id that handleClick switches on: mCallback10 to
        // mCallback15 get ids 1 to 6 in order.
        this.mCallback14 = new ClickListener(this, 5);
        this.mCallback15 = new ClickListener(this, 6);
        this.mCallback12 = new ClickListener(this, 3);
        this.mCallback13 = new ClickListener(this, 4);
        this.mCallback10 = new ClickListener(this, 1);
        this.mCallback11 = new ClickListener(this, 2);
        // Field initializers have already set mDirtyFlags to -1; this replaces it with 0x10 so the
        // first pass runs every block.
        invalidateAll();
    }

	@Override
	public boolean onFieldChange(int fieldId, Object fieldObject, int fieldChangeId) {
		switch (fieldId) {
        case 0 :
            // Slot 0 is the price tracker registered in executeBindings.
            return onChangePriceTracker((EventChannel) fieldObject, fieldChangeId);
        }
        return false;
    }
    
	@Override
    public boolean hasPendingBindings() {
        synchronized (this) {
			return mDirtyFlags != 0;
		}
    }
    
	@Override
	public void invalidateAll() {
        synchronized (this) {
			// 0x10 is the full-pass bit: executeBindings tests it to attach listeners, and it is
			// part of the 0x19 mask, so the title is refreshed too.
			mDirtyFlags = 0x10L;
		}
        requestRebind();
    }
    
	/**
	 * The second parameter carries the change id, not a slot; only 0 sets bit 0x1, and returning
	 * true makes the library schedule a rebind.
	 */
	public final boolean onChangePriceTracker(EventChannel EventChannel, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
					synchronized (this) {
						mDirtyFlags |= 0x1L;
					}
					return true;
				}
        }
        return false;
    }
    
	@Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock lets a setter that runs during the pass
        // mark bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmTvTitle = null;
        EventChannel vmPriceTracker = null;
        String vmPriceTrackerGetVm = null;
        OrderDetailViewModel vm = mViewModel;

        // 0x19 combines the tracker bit 0x1, the view model bit 0x8 and the full bit 0x10; after
        // setViewModel alone the flags are 0x8, and 0x8 & 0x19 = 0x8 selects this block.
        if ((dirtyFlags & 0x19L) != 0) {



                if (vm != null) {
                    // read viewModel.priceTracker
                    vmPriceTracker = vm.getPriceTracker();
                }
                // Registering even a null tracker moves slot 0 off any earlier tracker, so a
                // replaced view model's tracker no longer marks 0x1.
                updateRegistration(0, vmPriceTracker);

                if (vmPriceTracker != null) {
                    // read viewModel.priceTracker.get()
                    vmPriceTrackerGetVm = vmPriceTracker.get();
                }


                vmTvTitle = vmPriceTrackerGetVm;
        }
        // Only the full bit attaches listeners, so later setViewModel or setListener calls leave
        // them in place.
        if ((dirtyFlags & 0x10L) != 0) {

            this.vgCall.setOnClickListener(mCallback10);
            this.vgShare.setOnClickListener(mCallback11);
            this.vgCamera.setOnClickListener(mCallback13);
            // vgOne, vgTwo and vgThree get ids 6, 3 and 5, so they reach onSubmitClick,
            // openDraftList and onPayClick.
            this.vgOne.setOnClickListener(mCallback15);
            this.vgTwo.setOnClickListener(mCallback12);
            this.vgThree.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null view model or tracker leaves vmTvTitle null, and that null is written to the
            // title as well.
            TextViewBindingAdapter.setText(this.tvTitle, vmTvTitle);
        }
    }

	
	@Override
	public final void handleClick(int type, View view) {

		switch (type) {

			case 1:
				{
					
					// Reading the field into a local once keeps the null check and the call on the
					// same object.
					OrderDetailViewModel viewModel = this.mViewModel;
					boolean isViewModelNotNull = viewModel != null;
					if (isViewModelNotNull) {
						// The false argument is passed to sendClassProducts unchanged.
						viewModel.sendClassProducts(false);
					}
					break;
				}

			case 2:
				{
					// A null handler makes the click a no-op; the handler is read fresh on each
					// click, so setListener needs no rebind of the listeners.
					OrderDetailActivity.OrderActions handler = this.mListener;
					boolean isHandlerNotNull = handler != null;
					if (isHandlerNotNull) {
						handler.showComingSoon();
					}
					break;
				}

			case 3:
				{
					OrderDetailActivity.OrderActions handler = this.mListener;
					boolean isHandlerNotNull = handler != null;
					if (isHandlerNotNull) {
						handler.openDraftList();
					}
					break;
				}

			case 4:
				{
					OrderDetailActivity.OrderActions handler = this.mListener;
					boolean isHandlerNotNull = handler != null;
					if (isHandlerNotNull) {
						handler.requestCameraPermission();
					}
					break;
				}

			case 5:
				{
					OrderDetailActivity.OrderActions handler = this.mListener;
					boolean isHandlerNotNull = handler != null;
					if (isHandlerNotNull) {
						handler.onPayClick();
					}
					break;
				}

			case 6:
				{
					OrderDetailActivity.OrderActions handler = this.mListener;
					boolean isHandlerNotNull = handler != null;
					if (isHandlerNotNull) {
						handler.onSubmitClick();
					}
					break;
				}

		}
	}

	@Override
	    public void setViewModel(@Nullable  OrderDetailViewModel viewModel) {
        
        this.mViewModel=viewModel;
        synchronized (this) {
			// 0x8 reruns the tracker block, where the new view model's tracker is read and
			// registered.
			mDirtyFlags |= 0x8L;
		}
		
        // 3 is the viewModel variable id; setListener below uses 1.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable  OrderDetailActivity.OrderActions handler) {
        this.mListener = handler;
        synchronized (this) {
			// 0x4 is in no mask of executeBindings, so a pass caused by this bit alone changes no
			// view.
			mDirtyFlags |= 0x4L;
		}
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    
    public final LinearLayoutCompat vgBack;
    public final LinearLayoutCompat vgCall;
    public final LinearLayoutCompat vgShare;
    public final LinearLayoutCompat vgCamera;
    
    public final FrameLayout vgSave;
    
    public final View.OnClickListener mCallback14;
    
    public final View.OnClickListener mCallback15;
    
    public final View.OnClickListener mCallback12;
    
    public final View.OnClickListener mCallback13;
    
    public final View.OnClickListener mCallback10;
    
    public final View.OnClickListener mCallback11;
    
    public long mDirtyFlags = -1l;


    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
