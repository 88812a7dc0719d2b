/*
 * Finds and holds every view of the checkout-summary layout, which shows quantities, discount,
 * free gifts, off-price and total price. inflate builds the layout, optionally adds it to a
 * parent, then passes it to bind. bind looks up seventeen children by id in a fixed order. When
 * all are found, it builds the binding around the root. At the first id not found, lookup stops
 * and a NullPointerException names that resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.taldefen.batteryhappy.R;

public final class DoAccountsViewBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it, and bind casts the inflated view to this type.
   */
  public final LinearLayoutCompat rootView;

  public final QMUIRoundLinearLayout addMoreLayout;

  public final AppCompatImageView couponIcon;

  public final LinearLayoutCompat discountLayout;

  public final View dividerView;

  public final AppCompatImageView freeQrIcon;

  public final LinearLayoutCompat freeGiftLayout;

  public final LinearLayoutCompat offPriceLayout;

  public final QMUIRoundLinearLayout scanLayout;

  public final LinearLayoutCompat totalPriceLayout;

  public final AppCompatTextView billQtyText;

  public final AppCompatTextView discountText;

  public final AppCompatTextView freeCountText;

  public final AppCompatTextView freeCount2Text;

  public final AppCompatTextView offPriceText;

  public final AppCompatTextView priceValueText;

  public final AppCompatTextView totalPriceText;

  public final AppCompatTextView totalQtyText;

  /**
   * The argument order differs from the field order, so callers must pass the views in this
   * constructor's order, as bind does.
   */
  public DoAccountsViewBinding(LinearLayoutCompat rootView,
      AppCompatImageView couponIcon, AppCompatImageView freeQrIcon,
      AppCompatTextView billQtyText, AppCompatTextView discountText,
      AppCompatTextView freeCountText, AppCompatTextView freeCount2Text,
      AppCompatTextView offPriceText, AppCompatTextView priceValueText,
      AppCompatTextView totalPriceText, AppCompatTextView totalQtyText,
      QMUIRoundLinearLayout addMoreLayout, LinearLayoutCompat discountLayout,
      LinearLayoutCompat freeGiftLayout, LinearLayoutCompat offPriceLayout,
      QMUIRoundLinearLayout scanLayout, LinearLayoutCompat totalPriceLayout,
      View dividerView) {
    this.rootView = rootView;
    this.addMoreLayout = addMoreLayout;
    this.couponIcon = couponIcon;
    this.discountLayout = discountLayout;
    this.dividerView = dividerView;
    this.freeQrIcon = freeQrIcon;
    this.freeGiftLayout = freeGiftLayout;
    this.offPriceLayout = offPriceLayout;
    this.scanLayout = scanLayout;
    this.totalPriceLayout = totalPriceLayout;
    this.billQtyText = billQtyText;
    this.discountText = discountText;
    this.freeCountText = freeCountText;
    this.freeCount2Text = freeCount2Text;
    this.offPriceText = offPriceText;
    this.priceValueText = priceValueText;
    this.totalPriceText = totalPriceText;
    this.totalQtyText = totalQtyText;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Attaching the view to the parent here requires a non-null parent, because addView is called on
   * it directly.
   */
  public static DoAccountsViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout parameters; attaching
    // is left to the step below.
    View root = inflater.inflate(R.layout.new_do_accounts_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated layout goes through bind, so a layout missing any required id fails
    // here too.
    return bind(root);
  }

  public static DoAccountsViewBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break jumps past the return to the code that reports the missing view; only a full run of
    // lookups reaches the return.
    missingId: {
      id = R.id.ivCoupon;
      // Searches the root's children for the id and returns null when it is absent.
      AppCompatImageView couponIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponIcon == null) {
        break missingId;
      }

      id = R.id.ivFreeQR;
      AppCompatImageView freeQrIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeQrIcon == null) {
        break missingId;
      }

      id = R.id.tvBillQty;
      AppCompatTextView billQtyText = ViewBindings.findChildViewById(rootView, id);
      if (billQtyText == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tvFreeCount;
      AppCompatTextView freeCountText = ViewBindings.findChildViewById(rootView, id);
      if (freeCountText == null) {
        break missingId;
      }

      id = R.id.tvFreeCount2;
      AppCompatTextView freeCount2Text = ViewBindings.findChildViewById(rootView, id);
      if (freeCount2Text == null) {
        break missingId;
      }

      id = R.id.tvOffPrice;
      AppCompatTextView offPriceText = ViewBindings.findChildViewById(rootView, id);
      if (offPriceText == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      AppCompatTextView priceValueText = ViewBindings.findChildViewById(rootView, id);
      if (priceValueText == null) {
        break missingId;
      }

      // This id comes from a different resource class than the others, so the layout must use the
      // id defined there.
      id = com.tencent.qcloud.tuicore.R.id.tvTotalPrice;
      AppCompatTextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.tvTotalQty;
      AppCompatTextView totalQtyText = ViewBindings.findChildViewById(rootView, id);
      if (totalQtyText == null) {
        break missingId;
      }

      id = R.id.vgAddMore;
      QMUIRoundLinearLayout addMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMoreLayout == null) {
        break missingId;
      }

      id = R.id.vgDiscount;
      LinearLayoutCompat discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.vgFreeGift;
      LinearLayoutCompat freeGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeGiftLayout == null) {
        break missingId;
      }

      id = R.id.vgOffPrice;
      LinearLayoutCompat offPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (offPriceLayout == null) {
        break missingId;
      }

      id = R.id.vgScan;
      QMUIRoundLinearLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.vgTotalPrice;
      LinearLayoutCompat totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      // The divider id also comes from that other resource class.
      id = com.tencent.qcloud.tuicore.R.id.viewLine;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayoutCompat; any other root
      // throws ClassCastException after every lookup has succeeded.
      return new DoAccountsViewBinding((LinearLayoutCompat) rootView, couponIcon, freeQrIcon,
          billQtyText, discountText, freeCountText, freeCount2Text, offPriceText, priceValueText,
          totalPriceText, totalQtyText, addMoreLayout, discountLayout, freeGiftLayout,
          offPriceLayout, scanLayout, totalPriceLayout, dividerView);
    }
    // Resolves the last id assigned into a full name of the form package:id/name; for example, a
    // missing ivFreeQR is reported as ...:id/ivFreeQR.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
