/*
 * Abstract base for a stock input bottom dialog binding. It keeps seven views from a subclass as
 * public final fields, one of them a plain View used as dimBackground, and leaves the viewModel
 * field for the abstract setViewModel to fill.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.my.erp.StockAddInputBottomDialogViewModel;

public abstract class StockInputDialogBindingBase extends ViewDataBinding {

    /**
     * Null after construction until setViewModel is called.
     */
    public StockAddInputBottomDialogViewModel viewModel;


    /**
     * dimBackground is typed as a plain View, so any view class can be passed; the other arguments
     * must match their declared widget types at the caller's cast.
     */
    public StockInputDialogBindingBase(Object component, View view, int localFieldCount
        , View dimBackground
        , androidx.appcompat.widget.AppCompatTextView btnConfirm
        , androidx.recyclerview.widget.RecyclerView itemRecycler
        , androidx.core.widget.NestedScrollView scrollContainer
        , androidx.appcompat.widget.AppCompatTextView tvName
        , androidx.appcompat.widget.AppCompatTextView tvUnit
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout contentLayout
        ) {
        super(component, view, localFieldCount);
        this.dimBackground = dimBackground;
        this.btnConfirm = btnConfirm;
        this.itemRecycler = itemRecycler;
        this.scrollContainer = scrollContainer;
        this.tvName = tvName;
        this.tvUnit = tvUnit;
        this.contentLayout = contentLayout;
    }

    public final android.view.View dimBackground;
    public final androidx.appcompat.widget.AppCompatTextView btnConfirm;
    public final androidx.recyclerview.widget.RecyclerView itemRecycler;
    public final androidx.core.widget.NestedScrollView scrollContainer;
    public final androidx.appcompat.widget.AppCompatTextView tvName;
    public final androidx.appcompat.widget.AppCompatTextView tvUnit;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout contentLayout;

    public abstract void setViewModel(StockAddInputBottomDialogViewModel Viewmodel);

}
