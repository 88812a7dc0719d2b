/*
 * Abstract data-binding base for the sell order screen. It holds the app bar, search field, two
 * images, refresh layout, class icon view, two lists, three text views, an unread count view, an
 * action button, a bottom layout and two round containers. The constructor hands the binding
 * component, root and local field count to ViewDataBinding, stores each view positionally and then
 * gives three of them a second name. A concrete subclass supplies the view model and click proxy
 * through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.my.offline.SellOrderActivity;
import com.calvetec.app.ui.my.offline.SellOrderViewModel;
import com.calvetec.app.view.ClassIconView;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

public abstract class SellOrderBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final AppCompatEditText searchEditText;

  public final AppCompatImageView firstImage;

  public final AppCompatImageView secondImage;

  public final SmartRefreshLayout refreshLayout;

  public final ClassIconView classIconView;

  public final RecyclerView firstRecyclerView;

  public final RecyclerView secondRecyclerView;

  public final AppCompatTextView firstTextView;

  public final AppCompatTextView secondTextView;

  public final UnreadCountTextView unreadCountView;

  public final QMUIRoundButton actionButton;

  public final AppCompatTextView thirdTextView;

  public final LinearLayoutCompat bottomLayout;

  public final QMUIRoundFrameLayout secondRoundLayout;

  public final QMUIRoundLinearLayout firstRoundLayout;

  // The sell order screen reads these views under their layout ids.
  public final AppCompatEditText etSearch;
  public final AppCompatImageView ivCart;
  public final UnreadCountTextView tvCount;

  /**
   * The constructor never sets mViewModel or mPresenter, so both are null until something assigns
   * them.
   */
  public SellOrderViewModel mViewModel;

  public SellOrderActivity.ClickProxy mPresenter;

  public SellOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatEditText searchEditText, AppCompatImageView firstImage,
      AppCompatImageView secondImage, SmartRefreshLayout refreshLayout,
      ClassIconView classIconView, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView,
      AppCompatTextView firstTextView, AppCompatTextView secondTextView,
      UnreadCountTextView unreadCountView, QMUIRoundButton actionButton,
      AppCompatTextView thirdTextView, LinearLayoutCompat bottomLayout,
      QMUIRoundFrameLayout secondRoundLayout, QMUIRoundLinearLayout firstRoundLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.searchEditText = searchEditText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.refreshLayout = refreshLayout;
    this.classIconView = classIconView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.unreadCountView = unreadCountView;
    this.actionButton = actionButton;
    this.thirdTextView = thirdTextView;
    this.bottomLayout = bottomLayout;
    this.secondRoundLayout = secondRoundLayout;
    this.firstRoundLayout = firstRoundLayout;
    // These assignments share references: etSearch is searchEditText, ivCart is secondImage and
    // tvCount is unreadCountView. State changed through one name shows through the other, and
    // firstImage has no second name.
    this.etSearch = searchEditText;
    this.ivCart = secondImage;
    this.tvCount = unreadCountView;
  }

  /**
   * Both setters are abstract, so how a new view model or click proxy reaches the views is decided
   * in the subclass.
   */
  public abstract void setViewModel(SellOrderViewModel viewModel);

  public abstract void setPresenter(SellOrderActivity.ClickProxy presenter);
}
