/*
 * Binds a list-item layout whose ConstraintLayout root holds seventeen required child views. These
 * are image views, text views and containers whose names fall into Add and Sub groups, plus
 * ivLogo, ivQRCode and vgCode. inflate builds the tree from rebate_coupon_record_item and hands it
 * to bind. bind looks each view up by id in a fixed order and constructs the instance only when
 * all seventeen are found. A missing view stops the search and raises a NullPointerException
 * naming that id. Most ids come from the app's R class; ivQRCode's id comes from the tuicore R
 * class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.taldefen.batteryhappy.R;

public final class RebateCouponRecordItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivIconAdd;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivQRCode;

  @NonNull
  public final AppCompatTextView tvContentAdd;

  @NonNull
  public final AppCompatTextView tvDateSub;

  @NonNull
  public final AppCompatTextView tvDateSubUsed;

  @NonNull
  public final AppCompatTextView tvSubMore;

  @NonNull
  public final AppCompatTextView tvTitleAdd;

  @NonNull
  public final AppCompatTextView tvTitleSub;

  @NonNull
  public final AppCompatTextView tvUsd;

  @NonNull
  public final AppCompatTextView tvUsed;

  @NonNull
  public final AppCompatTextView tvValueAdd;

  @NonNull
  public final AppCompatTextView tvValueSub;

  @NonNull
  public final ConstraintLayout vgAdd;

  @NonNull
  public final QMUIRoundFrameLayout vgCode;

  @NonNull
  public final ConstraintLayout vgImgSub;

  @NonNull
  public final LinearLayoutCompat vgSub;

  /**
   * Stores each argument unchanged and does no lookup, so nothing checks that the views belong to
   * rootView. Ten parameters are AppCompatTextView and two are AppCompatImageView, so swapped
   * arguments compile without error and wire views to the wrong fields.
   */
  public RebateCouponRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivIconAdd, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivQRCode, @NonNull AppCompatTextView tvContentAdd,
      @NonNull AppCompatTextView tvDateSub, @NonNull AppCompatTextView tvDateSubUsed,
      @NonNull AppCompatTextView tvSubMore, @NonNull AppCompatTextView tvTitleAdd,
      @NonNull AppCompatTextView tvTitleSub, @NonNull AppCompatTextView tvUsd,
      @NonNull AppCompatTextView tvUsed, @NonNull AppCompatTextView tvValueAdd,
      @NonNull AppCompatTextView tvValueSub, @NonNull ConstraintLayout vgAdd,
      @NonNull QMUIRoundFrameLayout vgCode, @NonNull ConstraintLayout vgImgSub,
      @NonNull LinearLayoutCompat vgSub) {
    this.rootView = rootView;
    this.ivIconAdd = ivIconAdd;
    this.ivLogo = ivLogo;
    this.ivQRCode = ivQRCode;
    this.tvContentAdd = tvContentAdd;
    this.tvDateSub = tvDateSub;
    this.tvDateSubUsed = tvDateSubUsed;
    this.tvSubMore = tvSubMore;
    this.tvTitleAdd = tvTitleAdd;
    this.tvTitleSub = tvTitleSub;
    this.tvUsd = tvUsd;
    this.tvUsed = tvUsed;
    this.tvValueAdd = tvValueAdd;
    this.tvValueSub = tvValueSub;
    this.vgAdd = vgAdd;
    this.vgCode = vgCode;
    this.vgImgSub = vgImgSub;
    this.vgSub = vgSub;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here, so callers always state a parent (or null) and
   * whether to attach.
   */
  @NonNull
  public static RebateCouponRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root itself, which bind needs. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.rebate_coupon_record_item, parent, false);
    // With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView through ViewBindings.findChildViewById, and the result is
   * assigned to its declared type. A view that has the right id but a different class therefore
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static RebateCouponRecordItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in `id`.
    int id;
    missingId: {
      // Lookup order decides the error message. If both ivIconAdd and vgSub were absent, id would
      // still hold ivIconAdd's value when the block is left, so only ivIconAdd is named.
      id = R.id.ivIconAdd;
      QMUIRadiusImageView ivIconAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAdd == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // This id is read from the tuicore library's R class rather than the app's, so the layout's
      // view must carry that id to be found.
      id = com.tencent.qcloud.tuicore.R.id.ivQRCode;
      AppCompatImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.tvContentAdd;
      AppCompatTextView tvContentAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvContentAdd == null) {
        break missingId;
      }

      id = R.id.tvDateSub;
      AppCompatTextView tvDateSub = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSub == null) {
        break missingId;
      }

      id = R.id.tvDateSubUsed;
      AppCompatTextView tvDateSubUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSubUsed == null) {
        break missingId;
      }

      id = R.id.tvSubMore;
      AppCompatTextView tvSubMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMore == null) {
        break missingId;
      }

      id = R.id.tvTitleAdd;
      AppCompatTextView tvTitleAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAdd == null) {
        break missingId;
      }

      id = R.id.tvTitleSub;
      AppCompatTextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      id = R.id.tvUsd;
      AppCompatTextView tvUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvUsd == null) {
        break missingId;
      }

      id = R.id.tvUsed;
      AppCompatTextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.tvValueAdd;
      AppCompatTextView tvValueAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAdd == null) {
        break missingId;
      }

      id = R.id.tvValueSub;
      AppCompatTextView tvValueSub = ViewBindings.findChildViewById(rootView, id);
      if (tvValueSub == null) {
        break missingId;
      }

      id = R.id.vgAdd;
      ConstraintLayout vgAdd = ViewBindings.findChildViewById(rootView, id);
      if (vgAdd == null) {
        break missingId;
      }

      // vgCode is the only QMUIRoundFrameLayout and ivIconAdd the only QMUIRadiusImageView; the
      // layout's views must be of these classes for the assignments to succeed.
      id = R.id.vgCode;
      QMUIRoundFrameLayout vgCode = ViewBindings.findChildViewById(rootView, id);
      if (vgCode == null) {
        break missingId;
      }

      id = R.id.vgImgSub;
      ConstraintLayout vgImgSub = ViewBindings.findChildViewById(rootView, id);
      if (vgImgSub == null) {
        break missingId;
      }

      id = R.id.vgSub;
      LinearLayoutCompat vgSub = ViewBindings.findChildViewById(rootView, id);
      if (vgSub == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast of rootView assumes the layout
      // root is a ConstraintLayout.
      return new RebateCouponRecordItemBinding((ConstraintLayout) rootView, ivIconAdd, ivLogo,
          ivQRCode, tvContentAdd, tvDateSub, tvDateSubUsed, tvSubMore, tvTitleAdd, tvTitleSub,
          tvUsd, tvUsed, tvValueAdd, tvValueSub, vgAdd, vgCode, vgImgSub, vgSub);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
