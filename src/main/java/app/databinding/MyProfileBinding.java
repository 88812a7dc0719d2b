/*
 * Holds the views of a layout, a second set of fields that point at the same view objects under
 * other names, and a listener field. A ViewDataBinding subclass passes twenty-nine views to the
 * constructor, which stores each once and then copies sixteen of them into the second set; the
 * subclass also implements setListener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import battery.app.lib.view.AppAuthView;
import battery.app.lib.view.AppAuthView2;

import com.calvetec.app.ui.my.ShareShopActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

public abstract class MyProfileBinding extends ViewDataBinding {
  /**
   * Mutable and not final, unlike the view fields; it is null until setListener is called.
   */
  public ShareShopActivity.ShareActions listener;

  @NonNull
  public final QMUIRadiusImageView avatarImage;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final QMUIRoundButton roundButton;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final UnreadCountTextView unreadCountView;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final UnreadCountTextView unreadCountView2;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final LinearLayoutCompat linearLayout2;

  @NonNull
  public final LinearLayoutCompat linearLayout3;

  @NonNull
  public final LinearLayoutCompat linearLayout4;

  @NonNull
  public final AppAuthView authView;

  @NonNull
  public final AppAuthView2 authView2;

  // The share shop screen reads these views under the names below.
  public final ConstraintLayout walletLayout;
  public final ConstraintLayout bannerLayout;
  public final ConstraintLayout shopLayout;
  public final QMUIRadiusImageView ivAvatar;
  public final AppCompatTextView addressText;
  public final AppCompatTextView pointsText;
  public final AppCompatTextView refundText;
  public final QMUIRoundButton loginButton;
  public final AppCompatImageView ivQr;
  public final AppAuthView viewAuth;
  public final UnreadCountTextView tvMenuCouponCount;
  public final UnreadCountTextView tvMenuZeroCount;
  /**
   * ivMenuZeroIcon holds a text view, not an image view; it is the same object as textView.
   */
  public final AppCompatTextView ivMenuZeroIcon;
  public final AppCompatTextView tvMenuGiftPointValue;
  public final AppCompatTextView tvMenuGiftNew;
  public final AppCompatTextView serviceText;

  /**
   * Many parameters share a type (twelve AppCompatTextViews, four AppCompatImageViews, four
   * LinearLayoutCompats), so a subclass that passes views out of order compiles but puts the wrong
   * view behind both the plain field and its alias; e.g. swapping textView2 and textView11 swaps
   * pointsText and addressText.
   */
  public MyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull QMUIRadiusImageView avatarImage, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatTextView textView, @NonNull AppCompatImageView imageView4,
      @NonNull QMUIRoundButton roundButton, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull UnreadCountTextView unreadCountView,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView7,
      @NonNull AppCompatTextView textView8, @NonNull UnreadCountTextView unreadCountView2,
      @NonNull AppCompatTextView textView9, @NonNull AppCompatTextView textView10,
      @NonNull AppCompatTextView textView11, @NonNull AppCompatTextView textView12,
      @NonNull LinearLayoutCompat linearLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull LinearLayoutCompat linearLayout2, @NonNull LinearLayoutCompat linearLayout3,
      @NonNull LinearLayoutCompat linearLayout4, @NonNull AppAuthView authView,
      @NonNull AppAuthView2 authView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView = textView;
    this.imageView4 = imageView4;
    this.roundButton = roundButton;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.unreadCountView = unreadCountView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.unreadCountView2 = unreadCountView2;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.authView = authView;
    this.authView2 = authView2;
    // From here on each alias gets the same object as a field set above, so both names reach one
    // view and a change through either shows through the other; walletLayout is constraintLayout2,
    // bannerLayout is constraintLayout3 and shopLayout is constraintLayout. Thirteen views, such
    // as imageView and authView2, have no alias.
    this.walletLayout = constraintLayout2;
    this.bannerLayout = constraintLayout3;
    this.shopLayout = constraintLayout;
    // ivAvatar and avatarImage are one view, as are loginButton and roundButton, ivQr and
    // imageView4, and viewAuth and authView.
    this.ivAvatar = avatarImage;
    this.addressText = textView11;
    this.pointsText = textView2;
    this.refundText = textView10;
    this.loginButton = roundButton;
    this.ivQr = imageView4;
    this.viewAuth = authView;
    // Both unread-count views have aliases: tvMenuCouponCount is unreadCountView and
    // tvMenuZeroCount is unreadCountView2.
    this.tvMenuCouponCount = unreadCountView;
    this.tvMenuZeroCount = unreadCountView2;
    this.ivMenuZeroIcon = textView;
    // tvMenuGiftPointValue and tvMenuGiftNew map to textView7 and textView6, the reverse of their
    // declaration order.
    this.tvMenuGiftPointValue = textView7;
    this.tvMenuGiftNew = textView6;
    this.serviceText = textView12;
  }

  /**
   * Implementations set the listener used by the layout's bindings; passing null leaves the field
   * null.
   */
  public abstract void setListener(ShareShopActivity.ShareActions listener);
}
