/*
 * View binding for a goods item row with a check icon, a free-gift icon, a rounded goods image,
 * five text views and a line view, rooted in a ConstraintLayout. inflate builds the row and hands
 * it to bind, which looks up nine children in a fixed order and creates the holder only when every
 * one is found. The first missing child stops the lookup, and its resource name goes into the
 * thrown NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;

public final class ZeroBuyFreeChooseItemGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivFreeIcon;

  @NonNull
  public final QMUIRadiusImageView ivGoods;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvFree;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvModelName;

  @NonNull
  public final AppCompatTextView tvStockCount;

  @NonNull
  public final View viewLine;

  /**
   * Stores the views exactly as given; bind is the path that checks each one is present before
   * calling this.
   */
  public ZeroBuyFreeChooseItemGoodsBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivFreeIcon,
      @NonNull QMUIRadiusImageView ivGoods, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvFree, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvModelName, @NonNull AppCompatTextView tvStockCount,
      @NonNull View viewLine) {
    this.root = root;
    this.ivCheck = ivCheck;
    this.ivFreeIcon = ivFreeIcon;
    this.ivGoods = ivGoods;
    this.tvCount = tvCount;
    this.tvFree = tvFree;
    this.tvGoodsName = tvGoodsName;
    this.tvModelName = tvModelName;
    this.tvStockCount = tvStockCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZeroBuyFreeChooseItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that addView controls attachment; a null parent with attachToParent
    // true fails at parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.zero_buy_free_choose_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZeroBuyFreeChooseItemGoodsBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      // Lookup order decides which view is reported; for example, if ivCheck is found but
      // ivFreeIcon and tvFree are missing, the message names ivFreeIcon.
      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivFreeIcon;
      AppCompatImageView ivFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeIcon == null) {
        break missingId;
      }

      // Some ids come from a different R class; findChildViewById only needs the integer to match
      // a view under rootView.
      id = com.tencent.qcloud.tuicore.R.id.ivGoods;
      QMUIRadiusImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFree;
      AppCompatTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.tvGoodsName;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.tvModelName;
      AppCompatTextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tvStockCount;
      AppCompatTextView tvStockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCount == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.viewLine;
      // Read as a plain View, so any view type with this id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ZeroBuyFreeChooseItemGoodsBinding((ConstraintLayout) rootView, ivCheck, ivFreeIcon,
          ivGoods, tvCount, tvFree, tvGoodsName, tvModelName, tvStockCount, viewLine);
    }
    // Reached only through a break; getResourceName turns the failed id into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
