/*
 * Abstract data-binding holder for a return-goods home layout with two text inputs, header icons
 * and texts, two unread badges, two side panels with image-and-text items, and a divider. It also
 * holds the click handler and view model that the abstract setters receive. The concrete subclass
 * decides how setting either one updates the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.shop.returngoods.ReturnHomeActivity;
import com.calvetec.app.ui.shop.returngoods.ReturnHomeViewModel;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

import dorvezo.app.lib.view.ImageVerticalTextView;

public abstract class ReturnHomeBinding extends ViewDataBinding {
  /**
   * Assigned through setClickHandler and may be null, since the setter accepts null.
   */
  public ReturnHomeActivity.ReturnActions mClickHandler;

  /**
   * Assigned through setViewModel; null is allowed.
   */
  public ReturnHomeViewModel mViewModel;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageVerticalTextView itemFirst;

  @NonNull
  public final ImageVerticalTextView itemSecond;

  @NonNull
  public final LinearLayoutCompat layoutLeft;

  @NonNull
  public final LinearLayoutCompat layoutRight;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatImageView scanIcon;

  @NonNull
  public final AppCompatTextView textAction;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final UnreadCountTextView unreadBadge;

  @NonNull
  public final UnreadCountTextView unreadBadgeSecond;

  /**
   * View parameters come in a different order from the field declarations, so a subclass must
   * match this signature, not the field list; mClickHandler and mViewModel stay null until their
   * setters run.
   */
  public ReturnHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText nameInput, AppCompatEditText phoneInput, AppCompatImageView backIcon,
      AppCompatImageView scanIcon, AppCompatTextView textTitle, UnreadCountTextView unreadBadge,
      UnreadCountTextView unreadBadgeSecond, AppCompatTextView textAction,
      LinearLayoutCompat layoutLeft, LinearLayoutCompat layoutRight,
      ImageVerticalTextView itemFirst, ImageVerticalTextView itemSecond, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.backIcon = backIcon;
    this.scanIcon = scanIcon;
    this.textTitle = textTitle;
    this.unreadBadge = unreadBadge;
    this.unreadBadgeSecond = unreadBadgeSecond;
    this.textAction = textAction;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.divider = divider;
  }

  /**
   * Implemented by the concrete binding; callers may pass null to clear the handler.
   */
  public abstract void setClickHandler(@Nullable ReturnHomeActivity.ReturnActions clickHandler);

  public abstract void setViewModel(@Nullable ReturnHomeViewModel viewModel);
}
