/*
 * Wraps the goods-send item layout. inflate creates it under an optional parent, and bind finds
 * its four child views by id, in order: an image view from the QMUI library, then three text
 * views. A complete set goes to the constructor with the root cast to ConstraintLayout. The first
 * lookup that comes back null stops the chain and raises an exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.res.Id;
import res.Layout;

public final class GoodsSendItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final QMUIRadiusImageView ivGoods;

  @NonNull
  public final AppCompatTextView tvGoodsDetail;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvSend;

  public GoodsSendItemBinding(@NonNull ConstraintLayout root,
      @NonNull QMUIRadiusImageView ivGoods, @NonNull AppCompatTextView tvGoodsDetail,
      @NonNull AppCompatTextView tvGoodsName, @NonNull AppCompatTextView tvSend) {
    this.root = root;
    this.ivGoods = ivGoods;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvGoodsName = tvGoodsName;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsSendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching is left to the addView call, so it
    // happens once and only when requested.
    View root = inflater.inflate(Layout.app_lib_item_goods_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSendItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Id.ivGoods;
      // findChildViewById is generic, so the assigned variable sets the expected class; a view of
      // another class under this id would fail with ClassCastException.
      QMUIRadiusImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = Id.tvGoodsDetail;
      AppCompatTextView tvGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetail == null) {
        break missingId;
      }

      id = Id.tvGoodsName;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = Id.tvSend;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new GoodsSendItemBinding((ConstraintLayout) rootView, ivGoods, tvGoodsDetail,
          tvGoodsName, tvSend);
    }
    // Reached only through a break, so id is the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
