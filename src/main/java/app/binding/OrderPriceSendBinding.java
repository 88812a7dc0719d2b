/*
 * Gives typed access to the fourteen required child views of an order-price layout rooted at a
 * FrameLayout. inflate builds the layout, optionally adds it to a parent, then calls bind. bind
 * resolves each child by id in the same order as the fields are declared and calls the constructor
 * only once every child is found. A missing child stops the lookup and raises a
 * NullPointerException carrying that id's resource name, so a layout edit that removes or renames
 * any of these ids shows up only at runtime. Fields are final and filled once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.res.Id;
import res.Layout;

public final class OrderPriceSendBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * avatar and goods use the QMUI radius image view class, so the layout must declare these ids
   * with that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final QMUIRadiusImageView goods;

  @NonNull
  public final AppCompatTextView button;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView num;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayoutCompat customerGroup;

  @NonNull
  public final LinearLayoutCompat orderGroup;

  /**
   * A LinearLayoutCompat found by id beneath the root; it is a separate view from root, which is
   * the FrameLayout itself.
   */
  @NonNull
  public final LinearLayoutCompat rootGroup;

  /**
   * Typed only as View, so any widget class carrying the viewLine id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View line;

  /**
   * The view with id viewNext must be an AppCompatImageView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView next;

  /**
   * Parameter order must match the call in bind exactly. Six AppCompatTextView parameters sit side
   * by side, so swapping two of them would still compile and wire the wrong widget to a field.
   */
  public OrderPriceSendBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRadiusImageView avatar, @NonNull AppCompatImageView close,
      @NonNull QMUIRadiusImageView goods, @NonNull AppCompatTextView button,
      @NonNull AppCompatTextView goodsName, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView num, @NonNull AppCompatTextView phone,
      @NonNull AppCompatTextView title, @NonNull LinearLayoutCompat customerGroup,
      @NonNull LinearLayoutCompat orderGroup, @NonNull LinearLayoutCompat rootGroup,
      @NonNull View line, @NonNull AppCompatImageView next) {
    this.root = rootView;
    this.avatar = avatar;
    this.close = close;
    this.goods = goods;
    this.button = button;
    this.goodsName = goodsName;
    this.name = name;
    this.num = num;
    this.phone = phone;
    this.title = title;
    this.customerGroup = customerGroup;
    this.orderGroup = orderGroup;
    this.rootGroup = rootGroup;
    this.line = line;
    this.next = next;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderPriceSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating detached lets the root take its layout params from parent.
    // The root is added to parent afterwards only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(Layout.app_lib_view_order_price_send_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPriceSendBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id
    // naming that child. For example, if ivGoods is absent, avatar and close have already been
    // found, the block exits, and the message names ivGoods.
    missingId: {
      id = Id.ivAvatar;
      QMUIRadiusImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = Id.ivClose;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = Id.ivGoods;
      QMUIRadiusImageView goods = ViewBindings.findChildViewById(rootView, id);
      if (goods == null) {
        break missingId;
      }

      id = Id.tvButton;
      AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = Id.tvGoodsName;
      AppCompatTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = Id.tvName;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = Id.tvNum;
      AppCompatTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = Id.tvPhone;
      AppCompatTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = Id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = Id.vgCustomer;
      LinearLayoutCompat customerGroup = ViewBindings.findChildViewById(rootView, id);
      if (customerGroup == null) {
        break missingId;
      }

      id = Id.vgOrder;
      LinearLayoutCompat orderGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderGroup == null) {
        break missingId;
      }

      id = Id.vgRoot;
      LinearLayoutCompat rootGroup = ViewBindings.findChildViewById(rootView, id);
      if (rootGroup == null) {
        break missingId;
      }

      id = Id.viewLine;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = Id.viewNext;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new OrderPriceSendBinding((FrameLayout) rootView, avatar, close, goods, button,
          goodsName, name, num, phone, title, customerGroup, orderGroup, rootGroup, line, next);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
