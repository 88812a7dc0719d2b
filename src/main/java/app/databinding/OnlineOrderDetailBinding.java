/*
 * Wraps the order-detail layout in a view-binding object that holds typed references to its
 * children. inflate builds the view tree and hands the root to bind, which looks each required
 * child up by id under that root, wraps the included price layout in its own CouponViewBinding,
 * and passes everything to the constructor. If a child is missing, bind stops at the first gap and
 * throws with that view's resource name, so a binding returned by bind has every field non-null.
 * Nothing is mutable; callers only read the fields and getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.zerobuy2.FreeGoodsHeadView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.qcloud.tuicore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnlineOrderDetailBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final QMUIRadiusImageView avatar;

  public final AppCompatImageView staffImage;

  public final FrameLayout whatsAppLayout;

  /**
   * A binding for the included price layout rather than a plain view; that layout's own children
   * are reached through it.
   */
  public final CouponViewBinding priceLayout;

  public final RecyclerView orderGoods;

  public final AppCompatTextView checkPrice;

  public final AppCompatTextView checkUnit;

  public final AppCompatTextView nameText;

  public final AppCompatTextView orderNumber;

  public final AppCompatTextView phoneText;

  public final AppCompatTextView staffText;

  public final AppCompatTextView staffName;

  public final AppCompatTextView submitButton;

  public final AppCompatTextView titleText;

  public final LinearLayoutCompat phoneLayout;

  public final View btnSpace;

  public final FreeGoodsHeadView freeGoodsView;

  /**
   * Only stores the references it is given and checks none of them; bind is the path that proves
   * each view is present.
   */
  public OnlineOrderDetailBinding(LinearLayoutCompat rootView,
      QMUIRadiusImageView avatar, AppCompatImageView staffImage,
      FrameLayout whatsAppLayout, CouponViewBinding priceLayout,
      RecyclerView orderGoods, AppCompatTextView checkPrice,
      AppCompatTextView checkUnit, AppCompatTextView nameText,
      AppCompatTextView orderNumber, AppCompatTextView phoneText,
      AppCompatTextView staffText, AppCompatTextView staffName,
      AppCompatTextView submitButton, AppCompatTextView titleText,
      LinearLayoutCompat phoneLayout, View btnSpace,
      FreeGoodsHeadView freeGoodsView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.staffImage = staffImage;
    this.whatsAppLayout = whatsAppLayout;
    this.priceLayout = priceLayout;
    this.orderGoods = orderGoods;
    this.checkPrice = checkPrice;
    this.checkUnit = checkUnit;
    this.nameText = nameText;
    this.orderNumber = orderNumber;
    this.phoneText = phoneText;
    this.staffText = staffText;
    this.staffName = staffName;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.phoneLayout = phoneLayout;
    this.btnSpace = btnSpace;
    this.freeGoodsView = freeGoodsView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static OnlineOrderDetailBinding inflate(LayoutInflater inflater) {
    // With no parent the root is returned detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  public static OnlineOrderDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attaching is done in the next step,
    // because attach-mode inflation returns the parent and bind needs the layout root itself.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.new_activity_online_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnlineOrderDetailBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view just searched
    // for; reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.ivAvatar;
      QMUIRadiusImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.ivStaff;
      AppCompatImageView staffImage = ViewBindings.findChildViewById(rootView, id);
      if (staffImage == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.ivWhatsApp;
      FrameLayout whatsAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppLayout == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.layoutPrice;
      View priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups; if
      // a later view is missing it is dropped along with everything else when the exception is
      // thrown.
      CouponViewBinding priceLayoutBinding = CouponViewBinding.bind(priceLayout);

      id = com.taldefen.batteryhappy.R.id.rvOrderGoods;
      RecyclerView orderGoods = ViewBindings.findChildViewById(rootView, id);
      if (orderGoods == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvCheckPrice;
      AppCompatTextView checkPrice = ViewBindings.findChildViewById(rootView, id);
      if (checkPrice == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvCheckUnit;
      AppCompatTextView checkUnit = ViewBindings.findChildViewById(rootView, id);
      if (checkUnit == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvOrderNumber;
      AppCompatTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvStaff;
      AppCompatTextView staffText = ViewBindings.findChildViewById(rootView, id);
      if (staffText == null) {
        break missingId;
      }

      id = R.id.tvStaffName;
      AppCompatTextView staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = com.calvetec.lib.network.R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.vgPhone;
      LinearLayoutCompat phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.viewBtnSpace;
      View btnSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnSpace == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.viewFreeGoods;
      FreeGoodsHeadView freeGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (freeGoodsView == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so binding a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new OnlineOrderDetailBinding((LinearLayoutCompat) rootView, avatar, staffImage,
          whatsAppLayout, priceLayoutBinding, orderGoods, checkPrice, checkUnit, nameText,
          orderNumber, phoneText, staffText, staffName, submitButton, titleText, phoneLayout,
          btnSpace, freeGoodsView);
    }
    // Turns the numeric id into its resource name for the message; for example, a layout without
    // the goods list reports a name ending in id/rvOrderGoods.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised here, at bind time, rather than later when a null field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
