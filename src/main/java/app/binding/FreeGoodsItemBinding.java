/*
 * Holds typed references to the views of the free-goods item layout, so callers read them as
 * fields instead of searching the tree each time. inflate builds the layout and hands its root to
 * bind. bind looks up eleven child views by resource id, in the order the fields are declared. It
 * then either passes all of them, with the cast root, to the constructor, or throws naming the
 * first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Id;
import res.Layout;

/**
 * Each field is final and set once in the constructor, so a binding stays tied to the view tree it
 * was created from.
 */
public final class FreeGoodsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSub;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvModelName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  @NonNull
  public final LinearLayoutCompat vgNum;

  @NonNull
  public final LinearLayoutCompat vgPrice;

  @NonNull
  public final View viewLine;

  /**
   * Stores the references as given without checking them; bind is the path that ensures none is
   * null.
   */
  public FreeGoodsItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivSub,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvModelName, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTotalPrice, @NonNull LinearLayoutCompat vgNum,
      @NonNull LinearLayoutCompat vgPrice, @NonNull View viewLine) {
    this.root = root;
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
    this.ivSub = ivSub;
    this.tvCount = tvCount;
    this.tvGoodsName = tvGoodsName;
    this.tvModelName = tvModelName;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.vgNum = vgNum;
    this.vgPrice = vgPrice;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FreeGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params for
    // parent without adding the view yet. The add, if requested, happens on the next line, so the
    // returned binding wraps a root that is already in parent.
    View root = inflater.inflate(Layout.app_lib_free_goods_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeGoodsItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // A break out of this block is the only way to reach the throw below; reaching the return
    // means all eleven lookups found a view.
    missingId: {
      id = Id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = Id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = Id.ivSub;
      AppCompatImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = Id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = Id.tvGoodsName;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = Id.tvModelName;
      AppCompatTextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = Id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = Id.tvTotalPrice;
      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = Id.vgNum;
      LinearLayoutCompat vgNum = ViewBindings.findChildViewById(rootView, id);
      if (vgNum == null) {
        break missingId;
      }

      id = Id.vgPrice;
      LinearLayoutCompat vgPrice = ViewBindings.findChildViewById(rootView, id);
      if (vgPrice == null) {
        break missingId;
      }

      id = Id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here rather than the missing-view error.
      return new FreeGoodsItemBinding((ConstraintLayout) rootView, ivAdd, ivIcon, ivSub, tvCount,
          tvGoodsName, tvModelName, tvTitle, tvTotalPrice, vgNum, vgPrice, viewLine);
    }
    // Example: if ivAdd and ivIcon are found but ivSub is not, id still holds Id.ivSub, so the
    // message names ivSub even if later views are missing too. getResourceName gives the full
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
