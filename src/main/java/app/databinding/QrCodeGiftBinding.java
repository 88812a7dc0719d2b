/*
 * Wraps a layout rooted in a ConstraintLayout that shows a QR image, a hand image, several count
 * and notice texts and two container layouts. It has no inflate method, so a caller inflates the
 * view tree itself and passes the root to bind. bind finds all eleven child views by id in a fixed
 * order and returns a binding that holds them, or throws naming the first missing id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tencent.qcloud.tuicore.R;

public final class QrCodeGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout addMoreLayout;

  @NonNull
  public final AppCompatTextView applyCouponText;

  @NonNull
  public final LinearLayoutCompat codeLayout;

  @NonNull
  public final AppCompatTextView freeCountText;

  @NonNull
  public final AppCompatTextView giftPcsText;

  @NonNull
  public final AppCompatImageView handImage;

  @NonNull
  public final AppCompatTextView noGiftText;

  @NonNull
  public final AppCompatTextView noQrText;

  @NonNull
  public final AppCompatTextView orderCountText;

  @NonNull
  public final AppCompatImageView qrImage;

  @NonNull
  public final AppCompatTextView totalCountText;

  /**
   * Parameters come in lookup order rather than field order; seven of them are AppCompatTextViews,
   * so only position tells, say, freeCountText from totalCountText.
   */
  public QrCodeGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView handImage, @NonNull AppCompatImageView qrImage,
      @NonNull AppCompatTextView applyCouponText, @NonNull AppCompatTextView freeCountText,
      @NonNull AppCompatTextView giftPcsText, @NonNull AppCompatTextView noGiftText,
      @NonNull AppCompatTextView noQrText, @NonNull AppCompatTextView orderCountText,
      @NonNull AppCompatTextView totalCountText, @NonNull QMUIRoundLinearLayout addMoreLayout,
      @NonNull LinearLayoutCompat codeLayout) {
    this.rootView = rootView;
    this.addMoreLayout = addMoreLayout;
    this.applyCouponText = applyCouponText;
    this.codeLayout = codeLayout;
    this.freeCountText = freeCountText;
    this.giftPcsText = giftPcsText;
    this.handImage = handImage;
    this.noGiftText = noGiftText;
    this.noQrText = noQrText;
    this.orderCountText = orderCountText;
    this.qrImage = qrImage;
    this.totalCountText = totalCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeGiftBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    // Lookups run in the order written and stop at the first miss, with id still holding that
    // view's id; e.g. if ivHand and ivQR are found but tvClickApplyCoupon is not, the exception
    // names tvClickApplyCoupon and the eight later views are never searched.
    missingId: {
      // The first two ids come from the R class imported at the top and the rest from a fully
      // qualified R class; each must match the id the view carries in the inflated layout, or the
      // lookup returns null.
      id = R.id.ivHand;
      AppCompatImageView handImage = ViewBindings.findChildViewById(rootView, id);
      if (handImage == null) {
        break missingId;
      }

      id = R.id.ivQR;
      AppCompatImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvClickApplyCoupon;
      AppCompatTextView applyCouponText = ViewBindings.findChildViewById(rootView, id);
      if (applyCouponText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvFreeCount;
      AppCompatTextView freeCountText = ViewBindings.findChildViewById(rootView, id);
      if (freeCountText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvGiftPcs;
      AppCompatTextView giftPcsText = ViewBindings.findChildViewById(rootView, id);
      if (giftPcsText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvNoGift;
      AppCompatTextView noGiftText = ViewBindings.findChildViewById(rootView, id);
      if (noGiftText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvNoQR;
      AppCompatTextView noQrText = ViewBindings.findChildViewById(rootView, id);
      if (noQrText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvOrderCount;
      AppCompatTextView orderCountText = ViewBindings.findChildViewById(rootView, id);
      if (orderCountText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvTotalCount;
      AppCompatTextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.vgAddMore;
      QMUIRoundLinearLayout addMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMoreLayout == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.vgCode;
      LinearLayoutCompat codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; a root of any other
      // type throws ClassCastException here.
      return new QrCodeGiftBinding((ConstraintLayout) rootView, handImage, qrImage,
          applyCouponText, freeCountText, giftPcsText, noGiftText, noQrText, orderCountText,
          totalCountText, addMoreLayout, codeLayout);
    }
    // getResourceName turns the int id into its full resource name for the message; if the id is
    // unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
