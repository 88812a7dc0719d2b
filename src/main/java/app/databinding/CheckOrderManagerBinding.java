/*
 * Declares the abstract data binding for the check-order manager layout. A concrete subclass
 * passes in the views it found; this constructor stores them and looks up one more view itself.
 * The static inflate methods build an instance from the layout through the data binding library,
 * with no parent and no attachment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.taldefen.batteryhappy.R;

public abstract class CheckOrderManagerBinding extends ViewDataBinding {
  @NonNull
  public final UnreadCountTextView unreadCountAll;

  @NonNull
  public final UnreadCountTextView unreadCountPending;

  /**
   * The only nullable view here, so callers must check it before use.
   */
  @Nullable
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final LinearLayoutCompat vgShop;

  public CheckOrderManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UnreadCountTextView unreadCountAll, UnreadCountTextView unreadCountPending,
      AppCompatTextView title, LinearLayoutCompat bottomBar, ViewPager pager,
      XTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unreadCountAll = unreadCountAll;
    this.unreadCountPending = unreadCountPending;
    this.title = title;
    this.bottomBar = bottomBar;
    this.pager = pager;
    this.tabLayout = tabLayout;
    // vgShop is not a constructor argument; it is searched for under the root, and findViewById
    // yields null when no view there has that id.
    this.vgShop = _root.findViewById(R.id.vgShop);
  }

  @NonNull
  public static CheckOrderManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which is null unless one has been set.
    return CheckOrderManagerBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.zero_buy_activity_check_order_manager, null, false, component);
  }
}
