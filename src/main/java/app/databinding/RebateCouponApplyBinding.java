/*
 * View binding for a rebate coupon apply layout whose root is a LinearLayoutCompat. inflate builds
 * the view tree and passes its root to bind. bind finds six required children by id in a fixed
 * order; if any is absent, it throws with that id's resource name. The root is stored twice, as
 * rootView and as contentGroup, and getRoot returns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.qcloud.tuicore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RebateCouponApplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final QMUIRadiusImageView codeImage;

  @NonNull
  public final AppCompatTextView applyText;

  @NonNull
  public final AppCompatTextView giveUpText;

  @NonNull
  public final AppCompatTextView rebateUsdText;

  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final LinearLayoutCompat contentGroup;

  public RebateCouponApplyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeImage, @NonNull QMUIRadiusImageView codeImage,
      @NonNull AppCompatTextView applyText, @NonNull AppCompatTextView giveUpText,
      @NonNull AppCompatTextView rebateUsdText, @NonNull ConstraintLayout couponLayout,
      @NonNull LinearLayoutCompat contentGroup) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.codeImage = codeImage;
    this.applyText = applyText;
    this.giveUpText = giveUpText;
    this.rebateUsdText = rebateUsdText;
    this.couponLayout = couponLayout;
    this.contentGroup = contentGroup;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RebateCouponApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RebateCouponApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false lets parent supply layout params without adding the view. The addView
    // below attaches it only on request, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.rebate_coupon_fragment_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RebateCouponApplyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. For example, if
    // ivCode is absent, bind stops there and the message names ivCode without ever reaching
    // tvApply.
    missingId: {
      // Ids are read from more than one module's R class; bind only needs each one to match a
      // child of rootView.
      id = R.id.ivClose;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.ivCode;
      QMUIRadiusImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvApply;
      AppCompatTextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvGiveUp;
      AppCompatTextView giveUpText = ViewBindings.findChildViewById(rootView, id);
      if (giveUpText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvRebateUsd;
      AppCompatTextView rebateUsdText = ViewBindings.findChildViewById(rootView, id);
      if (rebateUsdText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.vgCoupon;
      ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      // The root view itself also serves as the content group.
      LinearLayoutCompat contentGroup = (LinearLayoutCompat) rootView;

      // Because contentGroup is the root itself, a change made through either field affects the
      // same view. A root that is not a LinearLayoutCompat fails the casts with a
      // ClassCastException.
      return new RebateCouponApplyBinding((LinearLayoutCompat) rootView, closeImage, codeImage,
          applyText, giveUpText, rebateUsdText, couponLayout, contentGroup);
    }
    // getResourceName returns the full package:type/entry name, so the message shows both the id
    // and the package that owns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
