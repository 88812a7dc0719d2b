/*
 * Holds references to eleven views of a layout, including an edit field, a refresh layout and two
 * recycler views, along with presenter and view model fields. The constructor only stores what it
 * is given, and a subclass implements the two setters that bind the variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.my.erp.StockAddActivity;
import com.calvetec.app.ui.my.erp.StockAddViewModel;
import com.calvetec.app.view.ClassView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

import dorvezo.app.lib.view.TitleBarView;

public abstract class StockAddBinding extends ViewDataBinding {
    @NonNull
    public final com.calvetec.app.view.ClassView classView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchEdit;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView2;
    @NonNull
    public final dorvezo.app.lib.view.TitleBarView titleBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSecond;
    @NonNull
    public final com.tencent.qcloud.tuicore.component.UnreadCountTextView countView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvThird;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout submitLayout;
    /**
     * Both variables are null until set; this class never writes either of them.
     */
    public StockAddActivity.DetailClickHandler mPresenter;
    public StockAddViewModel mViewModel;
    /**
     * Passes the binding component, root and observable slot count to the base class first, then
     * keeps each view argument as given. The base constructor therefore runs before these fields
     * are assigned.
     */
    public StockAddBinding(Object _bindingComponent, View _root, int _localFieldCount, ClassView classView, AppCompatEditText searchEdit, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, RecyclerView recyclerView2, TitleBarView titleBar, AppCompatTextView tvFirst, AppCompatTextView tvSecond, UnreadCountTextView countView, AppCompatTextView tvThird, QMUIRoundLinearLayout submitLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classView = classView;
        this.searchEdit = searchEdit;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.titleBar = titleBar;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.countView = countView;
        this.tvThird = tvThird;
        this.submitLayout = submitLayout;
    }

    /**
     * Abstract: the subclass decides how storing a presenter affects pending bindings.
     */
    public abstract void setPresenter(@Nullable StockAddActivity.DetailClickHandler presenter);

    /**
     * Abstract, like setPresenter; mViewModel is the matching public field.
     */
    public abstract void setViewModel(@Nullable StockAddViewModel viewModel);
}
