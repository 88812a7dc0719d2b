/*
 * Binds the completed return-detail screen. The constructor maps ten view slots, binds three
 * included layouts, creates one click listener per picture, and then marks everything dirty. The
 * setters for the view model and the result handler set bits in dirtyFlags and request a rebind,
 * and changes to the view model's LiveData arrive through onFieldChange. executeBindings takes and
 * clears the flags under the lock. It wires clicks and the list on a full invalidate, and rebinds
 * the return and its pictures whenever the model or its data changes. handleClick routes taps to
 * the handler's accept or reject.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.media.ImageLoader;

import callback.ClickListener;

import com.calvetec.app.ui.shop.returngoods.ReturnDetailDoneActivity;
import com.calvetec.app.ui.shop.returngoods.ReturnDetailDoneViewModel;
import com.calvetec.lib.network.bean.ReturnWrapper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;

public class ReturnDetailDoneBinding2 extends ReturnDetailDoneBinding implements ClickListener.ClickHandler {
    /**
     * Slots 5 to 9 are located through this table by id. Slots 0 to 4 are not listed here, so
     * mapBindings fills them without it.
     */
    public static final SparseIntArray ids;
    /**
     * Bit meanings: 0x1 is the listener, 0x2 the viewModel, 0x4 a full invalidate and 0x8 the
     * liveData value. Starting at -1 sets every bit until the constructor's invalidateAll narrows
     * the value to 0x4.
     */
    public long dirtyFlags = -1L;

    static {
        ids = new SparseIntArray();
        ids.put(R.id.layoutTitle, 5);
        ids.put(R.id.layoutContent, 6);
        ids.put(R.id.layoutBottom, 7);
        ids.put(R.id.vgPicture, 8);
        ids.put(com.tencent.qcloud.tuicore.R.id.tvDetail, 9);
    }

    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final LinearLayoutCompat vgTop;
    @NonNull
    public final LinearLayoutCompat innerLayout;
    @NonNull
    public final View.OnClickListener clickListenerOne;
    @NonNull
    public final View.OnClickListener clickListenerTwo;

    public ReturnDetailDoneBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The ten slots hold the scroll view, the top layout, two pictures, the inner layout,
        // three included sections, the picture container and the detail text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, ids));
    }
    public ReturnDetailDoneBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field: the LiveData registered in
        // executeBindings. An included layout is bound only when its slot was found; otherwise
        // null is passed on.
        super(bindingComponent, root, 1
            , (QMUIRadiusImageView) bindings[2]
            , (QMUIRadiusImageView) bindings[3]
            , (bindings[7] != null ? TotalNumberBinding.bind((View) bindings[7]) : null)
            , (bindings[6] != null ? RecyclerBinding.bind((View) bindings[6]) : null)
            , (bindings[5] != null ? AgentDateBinding.bind((View) bindings[5]) : null)
            , (AppCompatTextView) bindings[9]
            , (LinearLayoutCompat) bindings[8]
            );
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.nestedScrollView = (NestedScrollView) bindings[0];
        this.nestedScrollView.setTag(null);
        this.vgTop = (LinearLayoutCompat) bindings[1];
        this.vgTop.setTag(null);
        this.innerLayout = (LinearLayoutCompat) bindings[4];
        this.innerLayout.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 tell handleClick which picture was tapped: 1 leads to accept and 2 to
        // reject.
        clickListenerOne = new ClickListener(this, 1);
        clickListenerTwo = new ClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x4 bit is set, yet it runs both blocks of executeBindings, because the 0xe
            // mask includes 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel (@Nullable ReturnDetailDoneViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // This marks the data block dirty. The model is read when executeBindings runs, not
            // here.
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public void setListener (@Nullable ReturnDetailDoneActivity.ResultHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No block in executeBindings tests 0x1. handleClick reads the listener at click time,
            // so a new listener takes effect without a rebind. notifyPropertyChanged(1) tells
            // observers of property id 1.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is viewModel.liveData; any change of its value rebinds the return.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            // Returning true tells the base class that the change matters, so it schedules a
            // rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageOne.setOnClickListener(clickListenerOne);
            this.imageTwo.setOnClickListener(clickListenerTwo);
            // This runs only on a full invalidate, so the listeners and list setup are applied
            // once, not on every data change.
            ReturnDetailBinding2.bindList(this.secondSection.recyclerView);
        }
        // 0x2 viewModel, 0x8 viewModel.liveData: the return shown with its two deduction pictures
        // (the placeholder where one is missing).
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<ReturnWrapper> viewModelLiveData = viewModel != null ? viewModel.getLiveData() : null;
            // This moves the observer to the current LiveData, or drops it when there is none, so
            // replacing the view model stops updates from the old one.
            updateLiveDataRegistration(0, viewModelLiveData);
            ReturnWrapper wrapper = viewModelLiveData != null ? viewModelLiveData.getValue() : null;
            // bindReturn is called even when wrapper is null, for example before the first value
            // arrives.
            ReturnDetailBinding2.bindReturn(this.thirdSection, this.secondSection, this.firstSection, wrapper);
            if (wrapper != null) {
                // Pictures load only once a return exists. The view model must then hold at least
                // two deduction images, because indexes 0 and 1 are read without a size check.
                ImageLoader.loadImage$default(this.imageOne, viewModel.getDeductionImages().get(0), null, com.tencent.qcloud.tuicore.R.drawable.app_lib_place_bg, 2, null);
                ImageLoader.loadImage$default(this.imageTwo, viewModel.getDeductionImages().get(1), null, com.tencent.qcloud.tuicore.R.drawable.app_lib_place_bg, 2, null);
            }
        }
    }
    @Override
    public final void handleClick(int sourceId , View view) {
        // Both locals start from the same field, and each branch rereads this.listener. The
        // handler current at click time is used, and a null handler makes the tap do nothing.
        ReturnDetailDoneActivity.ResultHandler listener = this.listener;
        ReturnDetailDoneActivity.ResultHandler listenerOnReject = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;

        // Source id 1 comes from imageOne's listener and 2 from imageTwo's; any other id does
        // nothing.
        if (sourceId == 1) {
            listener = this.listener;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.onAccept();
            }
        }
        else if (sourceId == 2) {
            listenerOnReject = this.listener;

            listenerJavaLangObjectNull1 = (listenerOnReject) != (null);
            if (listenerJavaLangObjectNull1) {
                listenerOnReject.onReject();
            }
        }
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
