/*
 * Abstract data-binding base for a detail screen. It keeps four views found in the layout and two
 * variables, a view model and a listener. Subclasses implement the typed setters that store those
 * variables. The stored listener can be read back through getListener.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import battery.app.lib.view.AppGoodsDetailView;

import com.calvetec.app.ui.coupon.GoodsDetailActivity;
import com.calvetec.app.ui.coupon.GoodsDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class GoodsDetailBinding4 extends ViewDataBinding {
  /**
   * Null until a subclass's setViewModel stores a value.
   */
  public GoodsDetailViewModel mViewModel;

  public GoodsDetailActivity.Presenter mListener;

  public final AppBarLayout appBarLayout;

  public final FrameLayout flContainer;

  public final AppGoodsDetailView goodsDetailView;

  public final LinearLayoutCompat vgContainer;

  /**
   * vgContainer comes before goodsDetailView in this parameter list, unlike the field order, so
   * callers must pass arguments in this order.
   */
  public GoodsDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout flContainer, LinearLayoutCompat vgContainer,
      AppGoodsDetailView goodsDetailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.flContainer = flContainer;
    this.vgContainer = vgContainer;
    this.goodsDetailView = goodsDetailView;
  }

  public abstract void setViewModel(GoodsDetailViewModel viewModel);

  public abstract void setListener(GoodsDetailActivity.Presenter listener);

  public GoodsDetailActivity.Presenter getListener() {
    // Returns null if no listener has been set yet.
    return mListener;
  }
}
