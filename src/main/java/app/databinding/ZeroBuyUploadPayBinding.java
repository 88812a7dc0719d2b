/*
 * Binds an upload-payment-picture screen with a FrameLayout root: two image slots, a hand icon, an
 * included order section, a scroll view and a submit text. inflate creates the tree unattached,
 * and bind looks up the six children in a fixed order, wrapping the included section with
 * LayoutOrderBinding.bind. The first child not found ends the lookup, and its resource name is
 * thrown in a NullPointerException. The IDs are read from three generated R classes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;
import databinding.LayoutOrderBinding;

public final class ZeroBuyUploadPayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under R.id.iv1; ivSecondImage comes from R.id.iv2.
   */
  @NonNull
  public final QMUIRadiusImageView ivFirstImage;

  @NonNull
  public final QMUIRadiusImageView ivSecondImage;

  @NonNull
  public final AppCompatImageView ivHand;

  /**
   * A binding of the included layout, not the raw view; the section's children are reached through
   * it.
   */
  @NonNull
  public final LayoutOrderBinding layoutOrder;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvSubmit;

  public ZeroBuyUploadPayBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRadiusImageView ivFirstImage, @NonNull QMUIRadiusImageView ivSecondImage,
      @NonNull AppCompatImageView ivHand, @NonNull LayoutOrderBinding layoutOrder,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.ivFirstImage = ivFirstImage;
    this.ivSecondImage = ivSecondImage;
    this.ivHand = ivHand;
    this.layoutOrder = layoutOrder;
    this.scrollView = scrollView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZeroBuyUploadPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZeroBuyUploadPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it below.
    View root = inflater.inflate(R.layout.zero_buy_activity_upload_pay_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZeroBuyUploadPayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // Example: if iv1, iv2 and ivHand exist but layoutOrder does not, id still holds
    // R.id.layoutOrder after the break, and the message ends with that ID's package:type/name.
    missingId: {
      id = R.id.iv1;
      QMUIRadiusImageView ivFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstImage == null) {
        break missingId;
      }

      id = R.id.iv2;
      QMUIRadiusImageView ivSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondImage == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.ivHand;
      AppCompatImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.layoutOrder;
      View layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }
      // Runs only after the include is found, and before scrollView and tvSubmit are checked.
      LayoutOrderBinding binding_layoutOrder = LayoutOrderBinding.bind(layoutOrder);

      id = com.calvetec.lib.network.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout. Here scrollView is a child found by ID, not the root
      // itself.
      return new ZeroBuyUploadPayBinding((FrameLayout) rootView, ivFirstImage, ivSecondImage, ivHand,
          binding_layoutOrder, scrollView, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
