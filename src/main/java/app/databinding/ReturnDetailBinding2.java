/*
 * Concrete data binding for the return detail screen: it wires three click targets to the editor
 * handler and shows a return read from the view model's LiveData. Setters and LiveData changes set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the flags under the
 * lock, then runs each block whose bits are set. Clicks reach handleClick through ClickListener
 * objects, and the goods list, agent, date and total are filled by bindList and bindReturn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.returns.GoodsReturnAdapter;

import callback.ClickListener;

import com.calvetec.app.ui.shop.returngoods.ReturnDetailActivity;
import com.calvetec.app.ui.shop.returngoods.ReturnDetailViewModel;
import com.calvetec.lib.network.bean.ReturnWrapper;
import com.taldefen.batteryhappy.R;

public class ReturnDetailBinding2 extends ReturnDetailBinding implements ClickListener.ClickHandler {

    /**
     * Maps the ids of the title, content, bottom and editor views to slots 6 to 9; slots 0 to 5
     * hold the root and the views found without an entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitle, 6);
        sViewsWithIds.put(R.id.layoutContent, 7);
        sViewsWithIds.put(R.id.layoutBottom, 8);
        sViewsWithIds.put(R.id.vgEditor, 9);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout2;
    @NonNull
    public final FrameLayout titleContainer;
    @NonNull
    public final AppCompatTextView tvLeft;
    @NonNull
    public final AppCompatTextView tvRight;
    // listeners
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener firstClickListener;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which still reaches both blocks of executeBindings because 0x4
                // also lies inside the 0xe mask.
                mDirtyFlags = 0x4L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll; bindList installs the GoodsReturnAdapter that bindReturn
        // later casts, and this block comes first so the adapter exists before the list is set.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvLeft.setOnClickListener(firstClickListener);
            this.tvRight.setOnClickListener(secondClickListener);
            this.contentLayout.setOnClickListener(thirdClickListener);
            bindList(this.itemsLayout.recyclerView);
        }
        // 0x2 viewModel, 0x8 viewModel.liveData: the return shown, and Close / Retry only while
        // there is none (it failed to load), Submit only once there is one.
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: setViewModel sets 0x2; 0x2 & 0x4 is 0, so listeners and adapter stay, while
            // 0x2 & 0xe is 2, so the new model's LiveData is observed and its value shown.
            LiveData<ReturnWrapper> viewModelLiveData = mViewModel != null ? mViewModel.getLiveData() : null;
            // Registers the LiveData as local field 0, replacing any earlier one, so later value
            // changes reach onFieldChange; a null model clears the registration.
            updateLiveDataRegistration(0, viewModelLiveData);
            ReturnWrapper wrapper = viewModelLiveData != null ? viewModelLiveData.getValue() : null;
            bindReturn(this.discountLayout, this.itemsLayout, this.totalInfoLayout, wrapper);
            this.titleContainer.setVisibility(wrapper == null ? View.VISIBLE : View.GONE);
            this.bottomLayout.setVisibility(wrapper == null ? View.GONE : View.VISIBLE);
        }
    }

    /** The goods list of a return, read only. */
    static void bindList(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        GoodsReturnAdapter adapter = new GoodsReturnAdapter();
        adapter.setShowDelete(false);
        recyclerView.setAdapter(adapter);
    }

    /** Shop, date, goods with their counts and the total of a return; nothing changes while it is null. */
    static void bindReturn(AgentDateBinding agentDate, RecyclerBinding goods, TotalNumberBinding total, ReturnWrapper wrapper) {
        // A null wrapper leaves the texts and list as they were; visibility is set by
        // executeBindings either way.
        if (wrapper == null) {
            return;
        }
        // The shop name follows a fixed English label; the list below is set through a cast to
        // GoodsReturnAdapter, so the adapter must be the one bindList installed.
        agentDate.agentText.setText("Return agent: " + wrapper.getShop().getShopName());
        agentDate.dateText.setText(wrapper.getDate());
        ((GoodsReturnAdapter) goods.recyclerView.getAdapter()).setList(wrapper.getData());
        total.totalCountText.setText(String.valueOf(wrapper.getTotalCount()));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Field 0 is viewModel.liveData; any change of its value rebinds the return.
        if (localFieldId == 0 && variableId == 0) {
            synchronized(this) {
                // 0x8 lies inside the 0xe mask, so the next executeBindings reads the new value
                // and reapplies visibility; returning true lets the library schedule that rebind.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setHandler(@Nullable ReturnDetailActivity.EditorHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No block of executeBindings tests 0x1; handleClick reads mHandler when a click
            // happens, so a new handler takes effect without rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ReturnDetailViewModel model) {
        this.mViewModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public ReturnDetailBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public ReturnDetailBinding2(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // 1 is the count of observed local fields, matching the single LiveData at field 0; the
        // included layouts in slots 6 to 8 are bound only when present and otherwise passed as
        // null.
        super(bindingComponent, root, 1
            , (bindings[8] != null ? TotalNumberBinding.bind((View) bindings[8]) : null)
            , (bindings[7] != null ? RecyclerBinding.bind((View) bindings[7]) : null)
            , (bindings[6] != null ? AgentDateBinding.bind((View) bindings[6]) : null)
            , (ConstraintLayout) bindings[5]
            , (LinearLayoutCompat) bindings[9]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleContainer = (FrameLayout) bindings[1];
        this.titleContainer.setTag(null);
        this.contentLayout2 = (ConstraintLayout) bindings[2];
        this.contentLayout2.setTag(null);
        this.tvLeft = (AppCompatTextView) bindings[3];
        this.tvLeft.setTag(null);
        this.tvRight = (AppCompatTextView) bindings[4];
        this.tvRight.setTag(null);
        // contentLayout is a superclass field filled from slot 5, so its tag is cleared here along
        // with those of this class's own views.
        this.contentLayout.setTag(null);
        
        setRootTag(root);
        // listeners
        thirdClickListener = new ClickListener(this, 3);
        // Numbers 1 to 3 match the cases of handleClick: tvLeft gets 1 (onClose), tvRight 2
        // (onRetry) and contentLayout 3 (onSubmit), as assigned in executeBindings.
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View view) {
        // With no handler set, a click on any of the three views does nothing.
        switch(sourceId) {
            case 1: {
                // handler
                ReturnDetailActivity.EditorHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {
                    // Handler.onClose()
                    Handler.onClose();
                }
                break;
            }
            case 2: {
                // handler
                ReturnDetailActivity.EditorHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {
                    // Handler.onRetry()
                    Handler.onRetry();
                }
                break;
            }
            case 3: {
                // handler
                ReturnDetailActivity.EditorHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {
                    // Handler.onSubmit()
                    Handler.onSubmit();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
