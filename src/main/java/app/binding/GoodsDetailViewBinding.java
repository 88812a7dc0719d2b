/*
 * Gives typed access to the goods detail layout: product texts, a shop block, a followed block, a
 * Banner carousel and an AppWebView. bind finds fourteen children of the root by id in declaration
 * order and stops at the first one that is absent, throwing a NullPointerException that names its
 * resource. inflate inflates the layout unattached and hands the root to bind. The constructor
 * fills each view field once and then copies ten of them into a second set of alias fields, so
 * both names refer to the same view objects.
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

import battery.app.lib.view.AppWebView;

import com.youth.banner.Banner;

import app.res.Id;
import app.res.Layout2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodsDetailViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to LinearLayoutCompat, so the root
   * must be of that type.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvGoodsDetail;

  @NonNull
  public final AppCompatTextView tvGoodsModel;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvShopTitle;

  @NonNull
  public final AppCompatTextView tvView;

  @NonNull
  public final LinearLayoutCompat vgFollowed;

  @NonNull
  public final LinearLayoutCompat vgGoods;

  /**
   * Unlike the other vg groups, which are LinearLayoutCompat, this group is a ConstraintLayout,
   * and bind reads it as one.
   */
  @NonNull
  public final ConstraintLayout vgShop;

  @NonNull
  public final LinearLayoutCompat vgWeb;

  /**
   * Carousel widget from the com.youth.banner library; bind only finds it, and no adapter or data
   * is set in this class.
   */
  @NonNull
  public final Banner viewBanner;

  /**
   * AppWebView is looked up like any other child; no page is loaded here.
   */
  @NonNull
  public final AppWebView webView;

  // The same views under the names AppGoodsDetailView uses.
  public final Banner bannerView;
  public final AppCompatTextView followText;
  public final LinearLayoutCompat followedLayout;
  public final AppCompatTextView goodsDetailText;
  public final LinearLayoutCompat goodsLayout;
  public final AppCompatTextView goodsModelText;
  public final AppCompatTextView goodsNameText;
  /**
   * shopLayout keeps the ConstraintLayout type of vgShop, while the other layout aliases are
   * LinearLayoutCompat.
   */
  public final ConstraintLayout shopLayout;
  public final AppCompatTextView shopNameText;
  public final LinearLayoutCompat webLayout;

  public GoodsDetailViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatTextView tvFollow,
      @NonNull AppCompatTextView tvGoodsDetail, @NonNull AppCompatTextView tvGoodsModel,
      @NonNull AppCompatTextView tvGoodsName, @NonNull AppCompatTextView tvShopName,
      @NonNull AppCompatTextView tvShopTitle, @NonNull AppCompatTextView tvView,
      @NonNull LinearLayoutCompat vgFollowed, @NonNull LinearLayoutCompat vgGoods,
      @NonNull ConstraintLayout vgShop, @NonNull LinearLayoutCompat vgWeb,
      @NonNull Banner viewBanner, @NonNull AppWebView webView) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.tvFollow = tvFollow;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvGoodsModel = tvGoodsModel;
    this.tvGoodsName = tvGoodsName;
    this.tvShopName = tvShopName;
    this.tvShopTitle = tvShopTitle;
    this.tvView = tvView;
    this.vgFollowed = vgFollowed;
    this.vgGoods = vgGoods;
    this.vgShop = vgShop;
    this.vgWeb = vgWeb;
    this.viewBanner = viewBanner;
    this.webView = webView;
    // Only ten of the fourteen views get an alias; ivNext, tvShopTitle, tvView and webView are
    // reachable under their first names only.
    this.bannerView = viewBanner;
    this.followText = tvFollow;
    this.followedLayout = vgFollowed;
    this.goodsDetailText = tvGoodsDetail;
    this.goodsLayout = vgGoods;
    this.goodsModelText = tvGoodsModel;
    this.goodsNameText = tvGoodsName;
    this.shopLayout = vgShop;
    this.shopNameText = tvShopName;
    this.webLayout = vgWeb;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the layout's own top view even
    // when a parent is given; it only supplies layout params.
    View root = inflater.inflate(Layout2.app_lib_view_goods_detail_view, parent, false);
    // When attachToParent is true, the root is added as parent's last child, which requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters; the first null stops the
      // chain, so later views are never searched.
      id = Id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = Id.tvFollow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = Id.tvGoodsDetail;
      AppCompatTextView tvGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetail == null) {
        break missingId;
      }

      id = Id.tvGoodsModel;
      AppCompatTextView tvGoodsModel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsModel == null) {
        break missingId;
      }

      id = Id.tvGoodsName;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = Id.tvShopName;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = Id.tvShopTitle;
      AppCompatTextView tvShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTitle == null) {
        break missingId;
      }

      id = Id.tvView;
      AppCompatTextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = Id.vgFollowed;
      LinearLayoutCompat vgFollowed = ViewBindings.findChildViewById(rootView, id);
      if (vgFollowed == null) {
        break missingId;
      }

      id = Id.vgGoods;
      LinearLayoutCompat vgGoods = ViewBindings.findChildViewById(rootView, id);
      if (vgGoods == null) {
        break missingId;
      }

      id = Id.vgShop;
      // findChildViewById returns the type inferred from the variable, so a view with this id that
      // is not a ConstraintLayout fails with ClassCastException at this assignment rather than
      // reaching the null check.
      ConstraintLayout vgShop = ViewBindings.findChildViewById(rootView, id);
      if (vgShop == null) {
        break missingId;
      }

      id = Id.vgWeb;
      LinearLayoutCompat vgWeb = ViewBindings.findChildViewById(rootView, id);
      if (vgWeb == null) {
        break missingId;
      }

      id = Id.viewBanner;
      Banner viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = Id.webView;
      AppWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Hands all fourteen views to the constructor, which fills both the primary and the alias
      // fields; the root cast requires a LinearLayoutCompat.
      return new GoodsDetailViewBinding((LinearLayoutCompat) rootView, ivNext, tvFollow,
          tvGoodsDetail, tvGoodsModel, tvGoodsName, tvShopName, tvShopTitle, tvView, vgFollowed,
          vgGoods, vgShop, vgWeb, viewBanner, webView);
    }
    // id was last set to the lookup that returned null; for example, if every view through
    // tvShopName is found but tvShopTitle is not, the resource name ends in id/tvShopTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
