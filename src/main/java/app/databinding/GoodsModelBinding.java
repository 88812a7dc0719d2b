/*
 * Finds and holds the views of the pointgift_fragment_goods_model layout under a FrameLayout root:
 * the goods image, name, model text and model list, two money texts, a scroll view, and the bottom
 * and submit groups. The inflate methods create the layout and pass its root to bind. bind runs
 * nine id lookups in order and takes the root itself as container. It then either builds the
 * binding or throws naming the first missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.qcloud.tuicore.R;

public final class GoodsModelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivGoods;

  @NonNull
  public final RecyclerView rvModel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvNeedMoney;

  @NonNull
  public final LinearLayoutCompat vgBottom;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayoutCompat vgSubmit;

  public GoodsModelBinding(@NonNull FrameLayout rootView, @NonNull QMUIRadiusImageView ivGoods,
      @NonNull RecyclerView rvModel, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvGoodsName, @NonNull AppCompatTextView tvModel,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvNeedMoney,
      @NonNull LinearLayoutCompat vgBottom, @NonNull FrameLayout container,
      @NonNull LinearLayoutCompat vgSubmit) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.rvModel = rvModel;
    this.scrollView = scrollView;
    this.tvGoodsName = tvGoodsName;
    this.tvModel = tvModel;
    this.tvMoney = tvMoney;
    this.tvNeedMoney = tvNeedMoney;
    this.vgBottom = vgBottom;
    this.container = container;
    this.vgSubmit = vgSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not generated from a container and the root
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and the view is added afterwards so that bind searches the
    // inflated layout, not the parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.pointgift_fragment_goods_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids below come from three different R classes; each must match the id the layout gives
      // that view, or the lookup returns null and the binding fails.
      id = R.id.ivGoods;
      QMUIRadiusImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.rvModel;
      RecyclerView rvModel = ViewBindings.findChildViewById(rootView, id);
      if (rvModel == null) {
        break missingId;
      }

      id = com.calvetec.lib.network.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvModel;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvMoney;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvNeedMoney;
      AppCompatTextView tvNeedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMoney == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.vgBottom;
      LinearLayoutCompat vgBottom = ViewBindings.findChildViewById(rootView, id);
      if (vgBottom == null) {
        break missingId;
      }

      // container is the root cast to FrameLayout with no lookup, so it is always present and the
      // same object as rootView.
      FrameLayout container = (FrameLayout) rootView;

      id = com.taldefen.batteryhappy.R.id.vgSubmit;
      LinearLayoutCompat vgSubmit = ViewBindings.findChildViewById(rootView, id);
      if (vgSubmit == null) {
        break missingId;
      }

      // The root is cast again; a layout whose top view is not a FrameLayout would already have
      // thrown ClassCastException at the container line.
      return new GoodsModelBinding((FrameLayout) rootView, ivGoods, rvModel, scrollView, tvGoodsName,
          tvModel, tvMoney, tvNeedMoney, vgBottom, container, vgSubmit);
    }
    // Example: if both tvModel and vgSubmit are absent, the tvModel lookup breaks first, so the
    // message names only tvModel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
