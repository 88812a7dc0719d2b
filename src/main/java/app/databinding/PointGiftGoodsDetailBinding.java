/*
 * Holds typed references to the children of the point-gift goods detail layout, built by view
 * binding. inflate creates the tree from that layout and hands the root to bind, which looks up
 * each of the thirteen children in turn and constructs the object only when all of them are found.
 * A missing child stops the lookup and raises an exception naming its id. The fields are final, so
 * the object never changes after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import battery.app.lib.view.AppWebView;

import com.taldefen.batteryhappy.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PointGiftGoodsDetailBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatImageView ivLocation;

  public final AppCompatTextView tvGoodsModel;

  public final AppCompatTextView tvGoodsName;

  public final AppCompatTextView tvLocation;

  public final AppCompatTextView tvMaxCount;

  public final AppCompatTextView tvMoney;

  public final AppCompatTextView tvNoticeContent;

  public final AppCompatTextView tvNoticeTitle;

  public final AppCompatTextView tvShowModel;

  public final ConstraintLayout vgNotice;

  public final LinearLayoutCompat vgWeb;

  public final Banner viewBanner;

  public final AppWebView webView;

  /**
   * Stores what it receives without checks; bind is the path that proves each view exists.
   */
  public PointGiftGoodsDetailBinding(LinearLayoutCompat rootView,
      AppCompatImageView ivLocation, AppCompatTextView tvGoodsModel,
      AppCompatTextView tvGoodsName, AppCompatTextView tvLocation,
      AppCompatTextView tvMaxCount, AppCompatTextView tvMoney,
      AppCompatTextView tvNoticeContent, AppCompatTextView tvNoticeTitle,
      AppCompatTextView tvShowModel, ConstraintLayout vgNotice, LinearLayoutCompat vgWeb,
      Banner viewBanner, AppWebView webView) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.tvGoodsModel = tvGoodsModel;
    this.tvGoodsName = tvGoodsName;
    this.tvLocation = tvLocation;
    this.tvMaxCount = tvMaxCount;
    this.tvMoney = tvMoney;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvShowModel = tvShowModel;
    this.vgNotice = vgNotice;
    this.vgWeb = vgWeb;
    this.viewBanner = viewBanner;
    this.webView = webView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static PointGiftGoodsDetailBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and without layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  public static PointGiftGoodsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached, so bind receives the layout root rather than the parent that
    // attach-mode inflation would return.
    View root = inflater.inflate(R.layout.pointgift_activity_goods_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PointGiftGoodsDetailBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // id is assigned before each search, so when a lookup breaks out of this block it still holds
    // the id that was not found.
    missingId: {
      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.tvGoodsModel;
      AppCompatTextView tvGoodsModel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsModel == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.tvGoodsName;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMaxCount;
      AppCompatTextView tvMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCount == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvNoticeContent;
      AppCompatTextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      AppCompatTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvShowModel;
      AppCompatTextView tvShowModel = ViewBindings.findChildViewById(rootView, id);
      if (tvShowModel == null) {
        break missingId;
      }

      id = R.id.vgNotice;
      ConstraintLayout vgNotice = ViewBindings.findChildViewById(rootView, id);
      if (vgNotice == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.vgWeb;
      LinearLayoutCompat vgWeb = ViewBindings.findChildViewById(rootView, id);
      if (vgWeb == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.viewBanner;
      Banner viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.webView;
      AppWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast throws ClassCastException if
      // the bound view is not a LinearLayoutCompat.
      return new PointGiftGoodsDetailBinding((LinearLayoutCompat) rootView, ivLocation,
          tvGoodsModel, tvGoodsName, tvLocation, tvMaxCount, tvMoney, tvNoticeContent,
          tvNoticeTitle, tvShowModel, vgNotice, vgWeb, viewBanner, webView);
    }
    // For example, a layout without the web container reports a resource name ending in id/vgWeb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
