/*
 * Binds one point-gift goods item from pointgift_goods_item. inflate creates the view, adds it to
 * the parent only on request, and hands it to bind. bind finds the image and the two text views by
 * id and returns a binding with the root, or throws naming the first view that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.qcloud.tuicore.R;

public final class PointGiftGoodsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final QMUIRadiusImageView ivGoods;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvMoney;

  public PointGiftGoodsItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIRadiusImageView ivGoods, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvMoney) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PointGiftGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the app's fully qualified R class, because in this file the
    // short name R refers to another module's class.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.pointgift_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointGiftGoodsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // With that import, ivGoods and tvGoodsName use the other module's ids, while tvMoney uses
      // the app's. Each lookup succeeds only if the layout assigns the id used here.
      id = R.id.ivGoods;
      QMUIRadiusImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvMoney;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; a layout with another root
      // type fails here with ClassCastException.
      return new PointGiftGoodsItemBinding((LinearLayoutCompat) rootView, ivGoods, tvGoodsName,
          tvMoney);
    }
    // This line is reached only through a break, so id is the failed lookup, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
