/*
 * Declares the typed views and variables of an order detail layout for a data-binding subclass
 * that supplies the setters. The constructor stores the views it is given. It then points several
 * second names at those same objects: ivSubmit, tvSubmit, vgTin, viewLineTin and freeTipView each
 * reach the view passed for another parameter. vgExChange is found on the root by name. viewModel
 * and item are plain fields, and item is read back by getItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import battery.app.lib.view.AppFrameView;
import battery.app.lib.view.AppFreeGoodsView;

import com.calvetec.app.ui.my.offline.OrderDetailActivity;
import com.calvetec.app.ui.my.offline.OrderDetailViewModel;
import com.calvetec.app.view.DoAccountsView;
import com.calvetec.app.view.PrintTitleView;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

public abstract class OrderDetailBinding2 extends ViewDataBinding {
    public final DoAccountsView doAccountsView;
    public final AppCompatImageView ivClose;
    public final PrintTitleView printTitleView;
    public final RecyclerView rvList;
    public final NestedScrollView scrollView;
    public final UnreadCountTextView unreadCountView;
    public final AppCompatTextView tvTotal;
    public final TextView tvStatus;
    public final LinearLayoutCompat layoutInfo;
    public final LinearLayoutCompat layoutPrice;
    public final LinearLayoutCompat layoutRemark;
    public final LinearLayoutCompat layoutActions;
    public final AppFrameView frameView;
    public final AppFreeGoodsView freeGoodsView;
    public final View placeholderView;
    // The offline order screen reads these views under the names below.
    public final AppCompatImageView ivSubmit;
    public final TextView tvSubmit;
    public final LinearLayoutCompat vgTin;
    public final View viewLineTin;
    public final AppFrameView freeTipView;
    public final View vgExChange;
    /**
     * Public and not final, so it holds whatever was last assigned; it is null by default.
     */
    public OrderDetailViewModel viewModel;

    public OrderDetailActivity.Actions item;

    public OrderDetailBinding2(Object obj, View v, int i, DoAccountsView doAccountsView, AppCompatImageView ivClose, PrintTitleView printTitleView,
            RecyclerView rvList, NestedScrollView scrollView, UnreadCountTextView unreadCountView, AppCompatTextView tvTotal,
            TextView tvStatus, LinearLayoutCompat layoutInfo, LinearLayoutCompat layoutPrice, LinearLayoutCompat layoutRemark,
            LinearLayoutCompat layoutActions, AppFrameView frameView, AppFreeGoodsView freeGoodsView, View placeholderView) {
        // Passes the binding component, root view and local field count up to ViewDataBinding
        // unchanged.
        super(obj, v, i);
        this.doAccountsView = doAccountsView;
        this.ivClose = ivClose;
        this.printTitleView = printTitleView;
        this.rvList = rvList;
        this.scrollView = scrollView;
        this.unreadCountView = unreadCountView;
        this.tvTotal = tvTotal;
        this.tvStatus = tvStatus;
        this.layoutInfo = layoutInfo;
        this.layoutPrice = layoutPrice;
        this.layoutRemark = layoutRemark;
        this.layoutActions = layoutActions;
        this.frameView = frameView;
        this.freeGoodsView = freeGoodsView;
        this.placeholderView = placeholderView;
        // These assignments share references rather than creating views. For example, ivSubmit and
        // ivClose are the same AppCompatImageView, so a click listener set through one name
        // applies to both.
        this.ivSubmit = ivClose;
        this.tvSubmit = tvStatus;
        this.vgTin = layoutActions;
        this.viewLineTin = placeholderView;
        this.freeTipView = frameView;
        // The only view not taken from a parameter. It is resolved from the root v by its string
        // name after all the other fields are set.
        this.vgExChange = OrderPrintBinding.viewNamed(v, "vgExChange");
    }

    public abstract void setViewModel(OrderDetailViewModel item);


    public abstract void setItem(OrderDetailActivity.Actions item);

    /**
     * Returns the item field as last assigned; it stays null until a setter or a caller stores a
     * value.
     */
    public OrderDetailActivity.Actions getItem() { return item; }
}
