/*
 * Holds the views of an order list item under a ConstraintLayout root. Only bind is offered, so
 * the caller inflates the layout and passes in its root. bind looks up seven children by id in a
 * fixed order, stops at the first missing one and throws with its resource name. The root also
 * serves as containerLayout, and detailView is a second reference to detailText.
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

import com.tencent.qcloud.tuicore.R;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView nextIconView;

  @NonNull
  public final AppCompatTextView customerNameText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView shopNameText;

  @NonNull
  public final LinearLayoutCompat summaryLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  /** The detail text under the name the picture screen reads. */
  public final AppCompatTextView detailView;

  public OrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView nextIconView, @NonNull AppCompatTextView customerNameText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView shopNameText,
      @NonNull LinearLayoutCompat summaryLayout, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.nextIconView = nextIconView;
    this.customerNameText = customerNameText;
    this.dateText = dateText;
    this.detailText = detailText;
    this.priceText = priceText;
    this.shopNameText = shopNameText;
    this.summaryLayout = summaryLayout;
    this.containerLayout = containerLayout;
    // detailView and detailText hold the same view object, so text or listeners set through either
    // one act on that single view.
    this.detailView = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Leaves the labeled block as soon as a required child view is missing.
    int id;
    missingId: {
      // Ids come from two resource classes, and the lookup order decides which id is reported when
      // several are missing. For example, with both ivNext and tvPrice absent, only ivNext is
      // named.
      id = R.id.ivNext;
      AppCompatImageView nextIconView = ViewBindings.findChildViewById(rootView, id);
      if (nextIconView == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvCustomerName;
      AppCompatTextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvDate;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      AppCompatTextView shopNameText = ViewBindings.findChildViewById(rootView, id);
      if (shopNameText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.vgSummary;
      LinearLayoutCompat summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      // No lookup is done here: the container is the root view itself, so it can never be missing.
      // The cast needs a ConstraintLayout root.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new OrderItemBinding((ConstraintLayout) rootView, nextIconView, customerNameText,
          dateText, detailText, priceText, shopNameText, summaryLayout, containerLayout);
    }
    // id holds the id of the failed lookup, because each id is assigned just before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
