/*
 * Holds the return-detail screen's parts for a subclass to fill at construction. Three parts are
 * bindings of included layouts (total count, item list and discount rows), and two are containers
 * for content and the bottom bar. It also holds a view model and an editor handler, each assigned
 * through an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.shop.returngoods.ReturnDetailActivity;
import com.calvetec.app.ui.shop.returngoods.ReturnDetailViewModel;

public abstract class ReturnDetailBinding extends ViewDataBinding {

  /**
   * These are bindings of included layouts rather than views, so their own views are reached
   * through each binding's fields.
   */
  public final TotalNumberBinding totalInfoLayout;

  public final RecyclerBinding itemsLayout;

  public final AgentDateBinding discountLayout;

  public final ConstraintLayout contentLayout;

  public final LinearLayoutCompat bottomLayout;

  public ReturnDetailViewModel mViewModel;

  public ReturnDetailActivity.EditorHandler mHandler;

  public ReturnDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TotalNumberBinding totalInfoLayout, RecyclerBinding itemsLayout,
      AgentDateBinding discountLayout, ConstraintLayout contentLayout,
      LinearLayoutCompat bottomLayout) {
    // The local field count tells ViewDataBinding how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.totalInfoLayout = totalInfoLayout;
    this.itemsLayout = itemsLayout;
    this.discountLayout = discountLayout;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
  }

  public abstract void setViewModel(ReturnDetailViewModel viewModel);

  /**
   * The subclass decides how the handler is stored and whether a rebind follows.
   */
  public abstract void setHandler(ReturnDetailActivity.EditorHandler handler);
}
