/*
 * Abstract data-binding base for a tabbed pager screen, holding two unread count views, an
 * image-and-text view, a ViewPager and an XTabLayout. Its constructor passes the binding
 * component, root and local field count to ViewDataBinding and stores the five views; no variables
 * or binding logic are declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

import dorvezo.app.lib.view.ImageVerticalTextView;

public abstract class TabPagerActivityBinding extends ViewDataBinding {
  public final UnreadCountTextView firstUnreadView;

  public final UnreadCountTextView secondUnreadView;

  public final ImageVerticalTextView verticalTextView;

  public final ViewPager viewPager;

  public final XTabLayout tabLayout;

  public TabPagerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UnreadCountTextView firstUnreadView, UnreadCountTextView secondUnreadView,
      ImageVerticalTextView verticalTextView, ViewPager viewPager, XTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstUnreadView = firstUnreadView;
    this.secondUnreadView = secondUnreadView;
    this.verticalTextView = verticalTextView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }
}
