/*
 * Exposes the views of an order-detail screen and holds its view model and action listener for a
 * data-binding subclass. The constructor stores the views passed in by that subclass and looks up
 * one more view by id. setViewModel and setListener are abstract, so storing values into
 * mViewModel and mListener is up to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.coupon.OrderDetailActivity;
import com.calvetec.app.ui.coupon.OrderDetailViewModel;
import com.calvetec.app.view.PrintTitleView;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

public abstract class OrderDetailBinding4 extends ViewDataBinding {
  @Nullable
  public final CouponViewBinding toolbar;

  public OrderDetailViewModel mViewModel;

  public OrderDetailActivity.OrderActions mListener;

  @NonNull
  public final PrintTitleView printTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UnreadCountTextView unreadCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayoutCompat vgOne;

  @NonNull
  public final LinearLayoutCompat vgTwo;

  @NonNull
  public final LinearLayoutCompat vgThree;

  @NonNull
  public final LinearLayoutCompat vgFour;

  /** vgFour is the TIN row (id vgTin); vgExChange is looked up by id. */
  public final LinearLayoutCompat vgTin;

  public final View vgExChange;

  public OrderDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CouponViewBinding toolbar, PrintTitleView printTitle, RecyclerView recyclerView,
      UnreadCountTextView unreadCount, AppCompatTextView tvTitle, LinearLayoutCompat vgOne,
      LinearLayoutCompat vgTwo, LinearLayoutCompat vgThree, LinearLayoutCompat vgFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.printTitle = printTitle;
    this.recyclerView = recyclerView;
    this.unreadCount = unreadCount;
    this.tvTitle = tvTitle;
    this.vgOne = vgOne;
    this.vgTwo = vgTwo;
    this.vgThree = vgThree;
    this.vgFour = vgFour;
    this.vgTin = vgFour;
    // findViewById searches the root and its descendants and returns null if no view has this id.
    // So vgExChange may be null, while the other view fields are passed in.
    this.vgExChange = _root.findViewById(com.taldefen.batteryhappy.R.id.vgExChange);
  }

  public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

  public abstract void setListener(@Nullable OrderDetailActivity.OrderActions listener);

  @Nullable
  public OrderDetailActivity.OrderActions getListener() {
    // Returns whatever is currently in mListener, which is null if no listener has been stored.
    return mListener;
  }
}
