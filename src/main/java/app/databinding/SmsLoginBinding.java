/*
 * Binds an SMS login screen to its view model: three observable slots hold the country name,
 * country code and phone number, shown in tvCountdown, tvCountryCode and etCode. Two click
 * listeners send clear and send-code taps to the view model. etCode is two-way: a text watcher
 * writes each edit back into the phone number field. Setters and field changes mark dirty bits,
 * and executeBindings takes and clears them under the lock, rerunning only the blocks whose masks
 * they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvetec.app.ui.login.SmsLoginViewModel;
import com.calvetec.app.ui.login.SmsViewModel;

import callback.ClickListener;
import observable.EventChannel;

@SuppressWarnings("unchecked")
public class SmsLoginBinding extends GeneratedBaseBinding implements ClickListener.ClickHandler {

    /**
     * Maps four views found by id to slots 6 to 9; slots 0 to 5 hold the root and the views whose
     * tags are cleared below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.calvetec.lib.network.R.id.tvTitle, 6);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvMainTitle, 7);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.vgArea, 8);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvConfirmPhone, 9);
    }

    public SmsLoginBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,10,null,sViewsWithIds));
    }
    
    public SmsLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // 3 reserves observable slots 0 to 2 for the fields registered in executeBindings.
        super(bindingComponent, root, 3, (AppCompatTextView) bindings[5],
            (AppCompatEditText) bindings[4], (AppCompatImageButton) bindings[1],
            (TextView) bindings[3], (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7],
            (AppCompatTextView) bindings[6], (LinearLayoutCompat) bindings[8]);
        this.btnSendCode.setTag(null);
        this.etCode.setTag(null);
        this.btnClear.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCountryCode.setTag(null);
        this.tvCountdown.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 select the clear and send-code branches of handleClick.
        this.mCallback9 = new ClickListener(this, 1);
        this.mCallback10 = new ClickListener(this, 2);
        invalidateAll();
    }

	@Override
	public boolean onFieldChange(int fieldId, Object fieldObject, int fieldChangeId) {
		// Slot 0 is country name, 1 country code and 2 phone number, matching the
		// updateRegistration calls; each handler ORs a different bit.
		switch (fieldId) {
        case 0 :
            return onChangePhoneState((EventChannel) fieldObject, fieldChangeId);
        case 1 :
            return onChangeCodeState((EventChannel) fieldObject, fieldChangeId);
        case 2 :
            return onChangeSmsCode((EventChannel) fieldObject, fieldChangeId);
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
			// 16 is 0x10, the full bit, and the only bit that attaches the click listeners and the
			// text watcher.
			mDirtyFlags = 16L;
		}
        requestRebind();
    }
    
	/**
	 * The second parameter is the change id; only 0 marks 0x1, which reruns the country name
	 * block, and returning true makes the library schedule a rebind.
	 */
	public final boolean onChangePhoneState(EventChannel EventChannel, int fieldId) {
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
    
    public final boolean onChangeCodeState(EventChannel EventChannel, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
					synchronized (this) {
						mDirtyFlags |= 0x2L;
					}
					return true;
				}
        }
        return false;
    }
    
	public final boolean onChangeSmsCode(EventChannel EventChannel, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
					synchronized (this) {
						mDirtyFlags |= 0x4L;
					}
					return true;
				}
        }
        return false;
    }
    
	@Override
    public void executeBindings() {
        // Taking and zeroing under the lock lets a change made during the pass mark bits for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String textCountryCode = null;
        String textPhoneNumber = null;
        SmsLoginViewModel vm = viewModel;
        EventChannel vmPhoneNumber = null;
        EventChannel vmCountryName = null;
        EventChannel vmCountryCode = null;
        String vmCountryNameValue = null;
        // 0x1f is the union of all five bits, so this guard passes whenever any flag is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is slot 0's bit 0x1 plus the view model bit 0x8 and the full bit 0x10; a lone
            // country code change sets only 0x2, so 0x2 & 0x19 = 0 skips this block while the 0x1a
            // block runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        vmCountryName = vm.getCountryName();
                    }
                // Registration follows whatever field the current view model returns; a null field
                // drops the listener on the old one.
                updateRegistration(0, vmCountryName);


                    if (vmCountryName != null) {
                        vmCountryNameValue = vmCountryName.get();
                    }
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    vmCountryCode = vm.getCountryCode();
                }
            updateRegistration(1, vmCountryCode);


                if (vmCountryCode != null) {
                    textCountryCode = vmCountryCode.get();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                if (vm != null) {
                    // The edit text is the number field.
                    vmPhoneNumber = vm.getPhoneNumber();
                }
                updateRegistration(2, vmPhoneNumber);


                if (vmPhoneNumber != null) {
                    textPhoneNumber = vmPhoneNumber.get();
                }
            }
        }

        // Listeners and the watcher are attached only when the full bit is set; a setViewModel
        // pass (0x8) leaves them as they are.
        if ((dirtyFlags & 0x10L) != 0) {

                this.btnSendCode.setOnClickListener(this.mCallback10);
                InverseBindingListener etCodeListener = this.etCodeandroidTextAttrChanged;
                // The three nulls leave the before, on and after hooks empty; the inverse listener
                // alone is called on text changes.
                TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, etCodeListener);
            this.btnClear.setOnClickListener(this.mCallback9);
        }

        if ((dirtyFlags & 0x1cL) != 0) {

                // Writing the same text back after an edit does not loop, since setText leaves the
                // view alone when the text is unchanged.
                TextViewBindingAdapter.setText(this.etCode, textPhoneNumber);
        }

        if ((dirtyFlags & 0x1aL) != 0) {

                TextViewBindingAdapter.setText(this.tvCountryCode, textCountryCode);
        }

        if ((dirtyFlags & 0x19L) != 0) {

                TextViewBindingAdapter.setText(this.tvCountdown, vmCountryNameValue);
        }
    }

	
	@Override
	public final void handleClick(int type, View view) {

		SmsLoginViewModel viewModel = null;
		// Types other than 1 and 2 do nothing.
		switch (type) {

			case 1:
				viewModel = this.viewModel;
				
				if (viewModel != null){

					
					viewModel.onClearClick();
					
				}
				break;

			case 2:
				viewModel = this.viewModel;
				
				if (viewModel != null){

					
					viewModel.onSendCodeClick();
					
				}
				break;

		}
	}

	@Override
	    public void setViewModel(@Nullable SmsLoginViewModel viewModel) {
        this.viewModel=viewModel;
        synchronized (this) {
			// 0x8 is in all three field masks, so a new view model rereads and re-registers every
			// field; for example 0x8 & 0x1c = 0x8.
			mDirtyFlags |= 0x8L;
		}
		
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    // 3 is the viewModel variable's id, as in setViewModel.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 3) {
            setViewModel((SmsLoginViewModel) variable);
            return true;
        }
        return false;
    }

    // keeps the view model's SMS code in step with the edit text
    public InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // A null view model or phone number field drops the edit.
            String text = TextViewBindingAdapter.getTextString(etCode);
            
            // The view model is read at edit time, so a later setViewModel redirects edits without
            // rebinding the watcher.
            SmsLoginViewModel viewModel = SmsLoginBinding.this.viewModel;
			boolean viewModelNotNull = viewModel != null;
		
            if (viewModelNotNull) {
                
                ObservableField<String> phoneNumber = viewModel.getPhoneNumber();
				
				boolean phoneNumberNotNull = phoneNumber != null;
			
                if (phoneNumberNotNull) {
                    // Setting the field notifies slot 2, which marks 0x4 through onChangeSmsCode
                    // and leads to the etCode write in executeBindings.
                    phoneNumber.set(text);
                }
            }
        }
    };
    
    public final LinearLayoutCompat rootLayout;

    /**
     * -1 marks the binding pending from construction until the constructor's invalidateAll sets
     * 0x10.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback10;

}
