/*
 * Abstract data-binding base for the stock-add bottom dialog. It holds the confirm text view, a
 * list, the name and unit text views, a rounded container and the StockAddBottomDialogViewModel
 * variable that a subclass fills in through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.my.erp.StockAddBottomDialogViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class StockAddBindingBase extends ViewDataBinding {
    public final AppCompatTextView btnConfirm;
    public final RecyclerView recyclerView;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvUnit;
    public final QMUIRoundLinearLayout container;

    /**
     * Null until a view model is assigned; code reading it must allow for that.
     */
    public StockAddBottomDialogViewModel mViewModel;

    public StockAddBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView btnConfirm, RecyclerView recyclerView, AppCompatTextView tvName,
        AppCompatTextView tvUnit, QMUIRoundLinearLayout container) {
        // The views arrive already found by the subclass. This class only stores them and never
        // looks them up.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.recyclerView = recyclerView;
        this.tvName = tvName;
        this.tvUnit = tvUnit;
        this.container = container;
    }

    public abstract void setViewModel(
        StockAddBottomDialogViewModel viewModel);

}
