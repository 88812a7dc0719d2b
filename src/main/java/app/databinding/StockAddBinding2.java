/*
 * Binds a search field and two buttons to a StockAddViewModel and a
 * StockAddActivity.DetailClickHandler, keeping the field two-way bound to the view model's
 * keyword. The setters set dirty bits: 2 for the presenter and 4 for the view model. Changes to
 * the observed keyword set bit 1, and invalidateAll sets bit 8. executeBindings then rebinds the
 * search text for bits 1, 4 or 8, and attaches the text watcher and click listeners only for bit
 * 8. Edits travel back through textWatcher into the keyword field, whose change notice returns
 * through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.my.erp.StockAddActivity;
import com.calvetec.app.ui.my.erp.StockAddViewModel;
import com.calvetec.app.view.ClassView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

import dorvezo.app.lib.view.TitleBarView;
import observable.EventChannel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;

public class StockAddBinding2 extends StockAddBinding implements ClickListener.ClickHandler {

    /**
     * Maps eight ids to slots 4 to 11; the root and slots 1 to 3 come from view tags, giving the
     * 12 slots requested below.
     */
    public static final SparseIntArray sViewsWithIds ;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.titleBarView, 4);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.vgSearch, 5);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.classView, 6);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.rvSelected, 7);
        sViewsWithIds.put(com.calvetec.lib.network.R.id.refreshLayout, 8);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.rvData, 9);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvNumber, 10);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvTotalNumber, 11);
    }

    // Writes the edited search text back into the view model's keyword field
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of searchEdit; when the view model or its keyword field is
            // null, the text is dropped, not stored.
            String textRead = TextViewBindingAdapter.getTextString(searchEdit);
            StockAddViewModel stockItem = mViewModel;
            boolean androidBooleanTrueViewModelNotNull = stockItem != null;

            if(androidBooleanTrueViewModelNotNull) {
                ObservableField<String> keywordField = stockItem.getKeywordState();
                boolean androidBooleanTrueViewModelStockItemNotNull = keywordField != null;

                if(androidBooleanTrueViewModelStockItemNotNull) {
                    keywordField.set(textRead);
                }
            }
        }
    };

    public final LinearLayoutCompat rootLayout;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public long dirtyFlags;

    public StockAddBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds));
    }

    @Override
    public void setPresenter(StockAddActivity.DetailClickHandler presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 2 is in neither mask that executeBindings tests, because the presenter is only
            // read inside handleClick when a click arrives.
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(StockAddViewModel vm) {
        mViewModel = vm;
        synchronized (this) {
            // Bit 4 falls inside mask 13, so a new view model triggers a fresh keyword
            // registration and text update.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String keywordState = null;
        StockAddViewModel vm = mViewModel;
        // 13 is bits 1, 4 and 8. For example, setViewModel alone leaves flags at 4: 13 & 4 = 4, so
        // the text is rebound, while 8 & 4 = 0 leaves the listeners untouched.
        final long temp01 = 13 & dirtyFlags;
        if(temp01 != 0) {
            EventChannel stockItemNotNull = vm != null ? vm.getKeywordState() : null;

            // Registers the keyword observable in slot 0, the only slot since the superclass count
            // is 1. Passing null when there is no view model drops any earlier registration, so an
            // old field stops causing rebinds.
            updateRegistration(0, stockItemNotNull);

            if(stockItemNotNull != null) {
                keywordState = stockItemNotNull.getValue();
            }
        }

        if(temp01 != 0) {
            // A missing view model or keyword field leaves keywordState null, and that null is
            // what gets applied.
            TextViewBindingAdapter.setText(this.searchEdit, keywordState);
        }
        final long temp = 8 & dirtyFlags;

        if(temp != 0) {
            // Attached only on a full invalidation. The three callback slots are left null, and
            // the inverse listener in the fifth position is what carries each text change to
            // textWatcher.
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, this.textWatcher);
            this.tvFirst.setOnClickListener(this.firstClickListener);
            this.tvSecond.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 8 alone; since 13 includes 8, one full pass both rebinds the text and
            // attaches the listeners.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the keyword field.
        switch(localFieldId) {
            case 0:
                return onChangeStockItem((EventChannel) object, fieldId);
            }
        return false;
    }

    public final boolean onChangeStockItem(EventChannel field, int fieldId) {
        switch(fieldId) {
            // Only fieldId 0 sets bit 1 and returns true, which asks ViewDataBinding for a rebind;
            // other ids return false and are ignored.
            case 0:{
                synchronized (this) {
                    dirtyFlags |= 1L;
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                // Case 1 (tvFirst) goes to the presenter, while case 2 (tvSecond) goes to the view
                // model; each call is skipped when its target is null.
                StockAddActivity.DetailClickHandler androidBooleanTruePresenterNotNull = this.mPresenter;

                if(androidBooleanTruePresenterNotNull != null) {
                    androidBooleanTruePresenterNotNull.onConfirmClick();
                }

                break;
            }
            case 2: {
                StockAddViewModel androidBooleanTrueViewModelNotNull = this.mViewModel;

                if(androidBooleanTrueViewModelNotNull != null) {
                    androidBooleanTrueViewModelNotNull.initClasses();
                }

                break;
            }
        }
    }

    public StockAddBinding2(DataBindingComponent component, View view, Object[] objects) {
        // localFieldCount 1 reserves the single observable slot used by updateRegistration; the
        // views go to the superclass in its own parameter order, not slot order.
        super(component, view, 1, (ClassView) objects[6], (AppCompatEditText) objects[1], (SmartRefreshLayout) objects[8], (RecyclerView) objects[9], (RecyclerView) objects[7], (TitleBarView) objects[4], (AppCompatTextView) objects[2], (AppCompatTextView) objects[3], (UnreadCountTextView) objects[10], (AppCompatTextView) objects[11], (QMUIRoundLinearLayout) objects[5]);
        dirtyFlags = -1;
        searchEdit.setTag(null);
        rootLayout = (LinearLayoutCompat) objects[0];
        rootLayout.setTag(null);
        tvFirst.setTag(null);
        tvSecond.setTag(null);
        setRootTag(view);
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        // Runs after the listener fields are assigned, so the first pass has non-null listeners to
        // attach.
        invalidateAll();
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
