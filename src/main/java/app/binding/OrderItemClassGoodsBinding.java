/*
 * Gives typed access to the fifteen child views of the order class goods item, among them a nested
 * RecyclerView and two ConstraintLayout groups. inflate builds the layout and passes its root to
 * bind, which fetches each child by resource id in the order the fields are declared. All fifteen
 * must be found before the constructor runs. On the first lookup that misses, bind skips the rest
 * and throws with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.res.Id;
import res.Layout;

/**
 * Fields are public and final and are set only by the constructor, so callers reach the views
 * directly but cannot swap them for others.
 */
public final class OrderItemClassGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final QMUIRadiusImageView ivGoods;

  @NonNull
  public final AppCompatImageView ivHand;

  @NonNull
  public final RecyclerView rvStock;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPcs;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceOrigin;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  @NonNull
  public final AppCompatTextView tvTotalPriceOrigin;

  @NonNull
  public final ConstraintLayout vgPriceOrigin;

  @NonNull
  public final LinearLayoutCompat vgStock;

  @NonNull
  public final ConstraintLayout vgTotalPriceOrigin;

  @NonNull
  public final View viewPrice;

  /**
   * Takes sixteen references, root first and then the children in field order; bind supplies all
   * of them, found and non-null.
   */
  public OrderItemClassGoodsBinding(@NonNull ConstraintLayout root,
      @NonNull QMUIRadiusImageView ivGoods, @NonNull AppCompatImageView ivHand,
      @NonNull RecyclerView rvStock, @NonNull AppCompatTextView tvModel,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPcs,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceOrigin,
      @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView tvTotalPrice,
      @NonNull AppCompatTextView tvTotalPriceOrigin,
      @NonNull ConstraintLayout vgPriceOrigin, @NonNull LinearLayoutCompat vgStock,
      @NonNull ConstraintLayout vgTotalPriceOrigin, @NonNull View viewPrice) {
    this.root = root;
    this.ivGoods = ivGoods;
    this.ivHand = ivHand;
    this.rvStock = rvStock;
    this.tvModel = tvModel;
    this.tvName = tvName;
    this.tvPcs = tvPcs;
    this.tvPrice = tvPrice;
    this.tvPriceOrigin = tvPriceOrigin;
    this.tvRemark = tvRemark;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceOrigin = tvTotalPriceOrigin;
    this.vgPriceOrigin = vgPriceOrigin;
    this.vgStock = vgStock;
    this.vgTotalPriceOrigin = vgTotalPriceOrigin;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderItemClassGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it is used to create layout params for the root, but the view is not
    // attached at this step.
    View root = inflater.inflate(Layout.app_lib_order_item_class_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemClassGoodsBinding bind(@NonNull View rootView) {
    // Holds the id being searched; after a break it is the id reported in the exception.
    int id;
    // The labeled block replaces fifteen nested ifs: each null result jumps straight past the
    // constructor call to the throw.
    missingId: {
      id = Id.ivGoods;
      QMUIRadiusImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = Id.ivHand;
      AppCompatImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      // The nested list is looked up like any other view; bind does nothing further with it, so
      // giving it an adapter is left to the caller.
      id = Id.rvStock;
      RecyclerView rvStock = ViewBindings.findChildViewById(rootView, id);
      if (rvStock == null) {
        break missingId;
      }

      id = Id.tvModel;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = Id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = Id.tvPcs;
      AppCompatTextView tvPcs = ViewBindings.findChildViewById(rootView, id);
      if (tvPcs == null) {
        break missingId;
      }

      id = Id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = Id.tvPriceOrigin;
      AppCompatTextView tvPriceOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOrigin == null) {
        break missingId;
      }

      id = Id.tvRemark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = Id.tvTotalPrice;
      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = Id.tvTotalPriceOrigin;
      AppCompatTextView tvTotalPriceOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceOrigin == null) {
        break missingId;
      }

      id = Id.vgPriceOrigin;
      ConstraintLayout vgPriceOrigin = ViewBindings.findChildViewById(rootView, id);
      if (vgPriceOrigin == null) {
        break missingId;
      }

      id = Id.vgStock;
      LinearLayoutCompat vgStock = ViewBindings.findChildViewById(rootView, id);
      if (vgStock == null) {
        break missingId;
      }

      id = Id.vgTotalPriceOrigin;
      ConstraintLayout vgTotalPriceOrigin = ViewBindings.findChildViewById(rootView, id);
      if (vgTotalPriceOrigin == null) {
        break missingId;
      }

      id = Id.viewPrice;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share a
      // type, so a swap here would still compile but bind the wrong view.
      return new OrderItemClassGoodsBinding((ConstraintLayout) rootView, ivGoods, ivHand, rvStock,
          tvModel, tvName, tvPcs, tvPrice, tvPriceOrigin, tvRemark, tvTotalPrice, tvTotalPriceOrigin,
          vgPriceOrigin, vgStock, vgTotalPriceOrigin, viewPrice);
    }
    // Example: with ivGoods, ivHand and rvStock present but tvModel missing, the fourth lookup
    // breaks with id equal to Id.tvModel. The message names that entry, and the later views are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
