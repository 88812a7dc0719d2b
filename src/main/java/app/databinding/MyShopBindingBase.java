/*
 * Abstract base for the my-shop screen binding. The constructor stores eight views passed by a
 * subclass in final fields. The viewModel and handler fields are left for subclasses to fill
 * through the two abstract setters, and the handler is what click dispatch reads.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.my.MyShopActivity;
import com.calvetec.app.ui.my.MyShopViewModel;

public abstract class MyShopBindingBase extends ViewDataBinding {

    /**
     * Public and mutable, and not set by the constructor, so it stays null until a setter runs.
     */
    public MyShopViewModel viewModel;
    public MyShopActivity.ActionHandler handler;


    /**
     * The parameters llSummary and vgAction are stored as summaryLayout and actionLayout. Callers
     * pass the views by position, so this order fixes which slot lands in which field.
     */
    public MyShopBindingBase(Object component, View view, int localFieldCount
        , com.qmuiteam.qmui.widget.QMUIRadiusImageView avatarImage
        , androidx.recyclerview.widget.RecyclerView recyclerMenu
        , androidx.appcompat.widget.AppCompatTextView shopNameView
        , androidx.appcompat.widget.AppCompatTextView priceView
        , androidx.appcompat.widget.AppCompatTextView priceUnitView
        , androidx.appcompat.widget.AppCompatTextView summaryView
        , androidx.appcompat.widget.LinearLayoutCompat llSummary
        , androidx.appcompat.widget.LinearLayoutCompat vgAction
        ) {
        super(component, view, localFieldCount);
        this.avatarImage = avatarImage;
        this.recyclerMenu = recyclerMenu;
        this.shopNameView = shopNameView;
        this.priceView = priceView;
        this.priceUnitView = priceUnitView;
        this.summaryView = summaryView;
        this.summaryLayout = llSummary;
        this.actionLayout = vgAction;
    }

    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView avatarImage;
    public final androidx.recyclerview.widget.RecyclerView recyclerMenu;
    public final androidx.appcompat.widget.AppCompatTextView shopNameView;
    public final androidx.appcompat.widget.AppCompatTextView priceView;
    public final androidx.appcompat.widget.AppCompatTextView priceUnitView;
    public final androidx.appcompat.widget.AppCompatTextView summaryView;
    public final androidx.appcompat.widget.LinearLayoutCompat summaryLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat actionLayout;

    public abstract void setViewModel(MyShopViewModel Viewmodel);

    public abstract void setHandler(MyShopActivity.ActionHandler Click);

}
