/*
 * Abstract base for a data-bound reward layout. It keeps the views passed in by a subclass
 * constructor, looks up three more views by id on the root, and leaves setViewModel for the
 * subclass to implement. Four fields are second names for constructor views: rvReward,
 * vgRewardList, vgRewardCount and btnExchange hold the same references as recyclerView,
 * backgroundLayout, buttonGroup and amountView.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RewardBinding extends ViewDataBinding {
    public final LinearLayoutCompat buttonGroup;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout backgroundLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView amountView;
    public final AppCompatTextView totalView;
    /**
     * Nothing in this class assigns it, so it stays null until something else sets it.
     */
    public com.calvetec.app.ui.shop.fans.RewardViewModel mViewModel;
    public final RecyclerView rvReward;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout vgRewardList;
    public final LinearLayoutCompat vgRewardCount;
    public final AppCompatTextView btnExchange;
    public final View tvFollowGuide;
    public final android.widget.TextView tvNewFansNum;
    public final android.widget.TextView tvNeedChangeNum;

    /**
     * A subclass must pass views in this order: recyclerView, titleView, valueView, amountView,
     * totalView, buttonGroup, backgroundLayout. Any other order puts views into the wrong fields.
     */
    public RewardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, AppCompatTextView titleView, AppCompatTextView valueView
        , AppCompatTextView amountView, AppCompatTextView totalView, LinearLayoutCompat buttonGroup
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout backgroundLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonGroup = buttonGroup;
        this.backgroundLayout = backgroundLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.amountView = amountView;
        this.totalView = totalView;
        // These aliases copy the constructor arguments, so each pair of names always refers to one
        // view.
        this.rvReward = recyclerView;
        this.vgRewardList = backgroundLayout;
        this.vgRewardCount = buttonGroup;
        // amountView is the view whose click runs the view model's exchange.
        this.btnExchange = amountView;
        // findViewById returns null when the layout has no view with that id, so these three
        // fields can be null, unlike the fields assigned from constructor arguments.
        this.tvFollowGuide = _root.findViewById(com.taldefen.batteryhappy.R.id.tvFollowGuide);
        this.tvNewFansNum = _root.findViewById(com.taldefen.batteryhappy.R.id.tvNewFansNum);
        this.tvNeedChangeNum = _root.findViewById(com.taldefen.batteryhappy.R.id.tvNeedChangeNum);
    }

    public abstract void setViewModel(com.calvetec.app.ui.shop.fans.RewardViewModel ViewModel);
}
