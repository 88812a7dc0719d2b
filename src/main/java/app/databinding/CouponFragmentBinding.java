/*
 * Holds the coupon screen's views (app bar, image, unread count, frame, vertical text, pager,
 * status and tab bar) as final fields for a subclass to fill at construction. It also keeps the
 * current view model, which the subclass's setViewModel implementation assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import battery.app.lib.view.AppReturnStatusView;

import com.androidkun.xtablayout.XTabLayout;
import com.calvetec.app.ui.coupon.CouponViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

import dorvezo.app.lib.view.ImageVerticalTextView;

public abstract class CouponFragmentBinding extends ViewDataBinding {

  public final AppBarLayout appBarLayout;

  public final QMUIRadiusImageView2 imageView;

  public final UnreadCountTextView unreadCountView;

  public final FrameLayout frameLayout;

  public final ImageVerticalTextView imageVerticalTextView;

  public final ViewPager viewPager;

  public final AppReturnStatusView statusView;

  public final XTabLayout tabLayout;

  /**
   * Null until setViewModel assigns it; subclasses read it when binding.
   */
  public CouponViewModel mViewModel;

  public CouponFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, QMUIRadiusImageView2 imageView,
      UnreadCountTextView unreadCountView, FrameLayout frameLayout,
      ImageVerticalTextView imageVerticalTextView, ViewPager viewPager,
      AppReturnStatusView statusView, XTabLayout tabLayout) {
    // The local field count is passed to ViewDataBinding, which sizes its storage for observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.imageView = imageView;
    this.unreadCountView = unreadCountView;
    this.frameLayout = frameLayout;
    this.imageVerticalTextView = imageVerticalTextView;
    this.viewPager = viewPager;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
  }

  /**
   * The subclass decides how a new view model is stored and whether it marks bindings dirty.
   */
  public abstract void setViewModel(CouponViewModel viewModel);
}
