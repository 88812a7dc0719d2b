/*
 * Gives typed access to a review screen with customer and seller pictures, an embedded order row,
 * and per-side action texts for submit, done, reject and rejected. inflate builds the layout
 * detached, adds it to a parent if asked, and calls bind, which looks up thirteen children in a
 * fixed order. The embedded order row is wrapped in its own OrderItemBinding before the
 * constructor stores everything. Any child not found ends bind with a NullPointerException that
 * names the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZeroBuyCheckPictureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivCustomer1;

  @NonNull
  public final QMUIRadiusImageView ivCustomer2;

  @NonNull
  public final QMUIRadiusImageView ivSeller1;

  @NonNull
  public final QMUIRadiusImageView ivSeller2;

  /**
   * Holds the nested binding for the included order row, not the row view itself.
   */
  @NonNull
  public final OrderItemBinding layoutOrder;

  @NonNull
  public final AppCompatTextView tvDoneCustomer;

  @NonNull
  public final AppCompatTextView tvDoneSeller;

  @NonNull
  public final AppCompatTextView tvRejectCustomer;

  @NonNull
  public final AppCompatTextView tvRejectSeller;

  @NonNull
  public final AppCompatTextView tvRejectedCustomer;

  @NonNull
  public final AppCompatTextView tvRejectedSeller;

  @NonNull
  public final AppCompatTextView tvSubmitCustomer;

  @NonNull
  public final AppCompatTextView tvSubmitSeller;

  public ZeroBuyCheckPictureBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRadiusImageView ivCustomer1, @NonNull QMUIRadiusImageView ivCustomer2,
      @NonNull QMUIRadiusImageView ivSeller1, @NonNull QMUIRadiusImageView ivSeller2,
      @NonNull OrderItemBinding layoutOrder, @NonNull AppCompatTextView tvDoneCustomer,
      @NonNull AppCompatTextView tvDoneSeller, @NonNull AppCompatTextView tvRejectCustomer,
      @NonNull AppCompatTextView tvRejectSeller, @NonNull AppCompatTextView tvRejectedCustomer,
      @NonNull AppCompatTextView tvRejectedSeller, @NonNull AppCompatTextView tvSubmitCustomer,
      @NonNull AppCompatTextView tvSubmitSeller) {
    this.rootView = rootView;
    this.ivCustomer1 = ivCustomer1;
    this.ivCustomer2 = ivCustomer2;
    this.ivSeller1 = ivSeller1;
    this.ivSeller2 = ivSeller2;
    this.layoutOrder = layoutOrder;
    this.tvDoneCustomer = tvDoneCustomer;
    this.tvDoneSeller = tvDoneSeller;
    this.tvRejectCustomer = tvRejectCustomer;
    this.tvRejectSeller = tvRejectSeller;
    this.tvRejectedCustomer = tvRejectedCustomer;
    this.tvRejectedSeller = tvRejectedSeller;
    this.tvSubmitCustomer = tvSubmitCustomer;
    this.tvSubmitSeller = tvSubmitSeller;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZeroBuyCheckPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZeroBuyCheckPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.zero_buy_check_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZeroBuyCheckPictureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivCustomer1;
      // The four picture views must be QMUIRadiusImageView. Another view type under these ids
      // throws ClassCastException rather than the missing-view error.
      QMUIRadiusImageView ivCustomer1 = (QMUIRadiusImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer1 == null) {
        break missingId;
      }

      id = R.id.ivCustomer2;
      QMUIRadiusImageView ivCustomer2 = (QMUIRadiusImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer2 == null) {
        break missingId;
      }

      id = R.id.ivSeller1;
      QMUIRadiusImageView ivSeller1 = (QMUIRadiusImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeller1 == null) {
        break missingId;
      }

      id = R.id.ivSeller2;
      QMUIRadiusImageView ivSeller2 = (QMUIRadiusImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeller2 == null) {
        break missingId;
      }

      id = R.id.layoutOrder;
      // The included row is first found as a plain View, so its absence can be reported under
      // R.id.layoutOrder. It is then passed to OrderItemBinding.bind.
      View layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }
      // The wrapping happens before the remaining lookups, so anything OrderItemBinding.bind
      // throws surfaces before the text views are checked.
      OrderItemBinding binding_layoutOrder = OrderItemBinding.bind(layoutOrder);

      id = R.id.tvDoneCustomer;
      // The eight text views are checked in pairs, customer before seller, for done, reject,
      // rejected and submit. That order decides which id is reported when several are absent.
      AppCompatTextView tvDoneCustomer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDoneCustomer == null) {
        break missingId;
      }

      id = R.id.tvDoneSeller;
      AppCompatTextView tvDoneSeller = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDoneSeller == null) {
        break missingId;
      }

      id = R.id.tvRejectCustomer;
      AppCompatTextView tvRejectCustomer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRejectCustomer == null) {
        break missingId;
      }

      id = R.id.tvRejectSeller;
      AppCompatTextView tvRejectSeller = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRejectSeller == null) {
        break missingId;
      }

      id = R.id.tvRejectedCustomer;
      AppCompatTextView tvRejectedCustomer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedCustomer == null) {
        break missingId;
      }

      id = R.id.tvRejectedSeller;
      AppCompatTextView tvRejectedSeller = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedSeller == null) {
        break missingId;
      }

      id = R.id.tvSubmitCustomer;
      AppCompatTextView tvSubmitCustomer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitCustomer == null) {
        break missingId;
      }

      id = R.id.tvSubmitSeller;
      AppCompatTextView tvSubmitSeller = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitSeller == null) {
        break missingId;
      }

      // binding_layoutOrder, not the raw layoutOrder view, is passed here. The root must be a
      // FrameLayout for the cast to succeed.
      return new ZeroBuyCheckPictureBinding((FrameLayout) rootView, ivCustomer1, ivCustomer2,
          ivSeller1, ivSeller2, binding_layoutOrder, tvDoneCustomer, tvDoneSeller, tvRejectCustomer,
          tvRejectSeller, tvRejectedCustomer, tvRejectedSeller, tvSubmitCustomer, tvSubmitSeller);
    }
    // Example: if only tvRejectSeller is missing, every earlier lookup passes and id is
    // R.id.tvRejectSeller at the break. The message then ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
