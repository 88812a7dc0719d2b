/*
 * Holds typed references to one row of zero_buy_free_choose_item_goods_2. inflate builds the row,
 * adds it to the parent only on request, and passes it to bind. bind resolves six required
 * children by id in a fixed order. It returns a binding holding them with the ConstraintLayout
 * root, or throws naming the first one it could not find.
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

public final class ZeroBuyFreeChooseGoodsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivFreeIcon;

  @NonNull
  public final QMUIRadiusImageView ivGoods;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvModelName;

  public ZeroBuyFreeChooseGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivFreeIcon,
      @NonNull QMUIRadiusImageView ivGoods, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvGoodsName, @NonNull AppCompatTextView tvModelName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivFreeIcon = ivFreeIcon;
    this.ivGoods = ivGoods;
    this.tvCount = tvCount;
    this.tvGoodsName = tvGoodsName;
    this.tvModelName = tvModelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZeroBuyFreeChooseGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the row, because attachToParent is applied by hand below.
    // The parent only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.zero_buy_free_choose_item_goods_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZeroBuyFreeChooseGoodsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Checks run in field order, so when several children are missing the exception names the
    // earliest one; for example, ivCheck is reported before tvCount.
    missingId: {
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

      // ivGoods through tvModelName use ids from another module's R class, while the first two use
      // the app's. Each lookup succeeds only if the layout assigns that same id.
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

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ZeroBuyFreeChooseGoodsItemBinding((ConstraintLayout) rootView, ivCheck, ivFreeIcon,
          ivGoods, tvCount, tvGoodsName, tvModelName);
    }
    // This line is reached only by a break, so id still holds the failed lookup, and
    // getResourceName names that view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
