/*
 * Holds the views of a rebate coupon home screen under a ConstraintLayout root: an app bar, a back
 * icon, a coupon list, several coupon and point texts, two linear layouts, a regulation view and a
 * status view. The one-argument inflate delegates to the three-argument one with no parent, which
 * inflates the layout and calls bind. bind looks up thirteen children in a fixed order and either
 * builds the binding or throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.lib.network.R;
import com.google.android.material.appbar.AppBarLayout;

import dorvezo.app.lib.view.ImageVerticalTextView;

public final class RebateCouponHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView backIconView;

  @NonNull
  public final RecyclerView couponListView;

  @NonNull
  public final AppCompatTextView couponTitleText;

  @NonNull
  public final AppCompatTextView couponDateText;

  @NonNull
  public final AppCompatTextView couponDayText;

  @NonNull
  public final AppCompatTextView couponHourText;

  @NonNull
  public final AppCompatTextView pointValueText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayoutCompat headLayout;

  @NonNull
  public final LinearLayoutCompat pointValueLayout;

  @NonNull
  public final ImageVerticalTextView regulationView;

  @NonNull
  public final View statusView;

  /**
   * The constructor only stores the views; bind is the path that checks each one is present before
   * calling it.
   */
  public RebateCouponHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView backIconView,
      @NonNull RecyclerView couponListView, @NonNull AppCompatTextView couponTitleText,
      @NonNull AppCompatTextView couponDateText, @NonNull AppCompatTextView couponDayText,
      @NonNull AppCompatTextView couponHourText, @NonNull AppCompatTextView pointValueText,
      @NonNull AppCompatTextView titleText, @NonNull LinearLayoutCompat headLayout,
      @NonNull LinearLayoutCompat pointValueLayout,
      @NonNull ImageVerticalTextView regulationView, @NonNull View statusView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backIconView = backIconView;
    this.couponListView = couponListView;
    this.couponTitleText = couponTitleText;
    this.couponDateText = couponDateText;
    this.couponDayText = couponDayText;
    this.couponHourText = couponHourText;
    this.pointValueText = pointValueText;
    this.titleText = titleText;
    this.headLayout = headLayout;
    this.pointValueLayout = pointValueLayout;
    this.regulationView = regulationView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RebateCouponHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params written on the root element are not applied, and false
    // keeps addView from being reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RebateCouponHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent provide layout params only. The addView
    // below performs any attaching, so the root is added once.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.rebate_coupon_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RebateCouponHomeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block as soon as a required child view is missing.
    int id;
    missingId: {
      // Each id is stored in id before its search, so the failure path after the block can report
      // the exact view that was missing.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.ivBack;
      AppCompatImageView backIconView = ViewBindings.findChildViewById(rootView, id);
      if (backIconView == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView couponListView = ViewBindings.findChildViewById(rootView, id);
      if (couponListView == null) {
        break missingId;
      }

      // Four coupon texts follow in order (title, date, day and hour), each a separate required
      // view.
      id = com.taldefen.batteryhappy.R.id.tvCouponTitle;
      AppCompatTextView couponTitleText = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvDate;
      AppCompatTextView couponDateText = ViewBindings.findChildViewById(rootView, id);
      if (couponDateText == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.tvDay;
      AppCompatTextView couponDayText = ViewBindings.findChildViewById(rootView, id);
      if (couponDayText == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.tvHour;
      AppCompatTextView couponHourText = ViewBindings.findChildViewById(rootView, id);
      if (couponHourText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvPointValue;
      AppCompatTextView pointValueText = ViewBindings.findChildViewById(rootView, id);
      if (pointValueText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vgHead;
      LinearLayoutCompat headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.vgPointValue;
      LinearLayoutCompat pointValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointValueLayout == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.viewRegulation;
      ImageVerticalTextView regulationView = ViewBindings.findChildViewById(rootView, id);
      if (regulationView == null) {
        break missingId;
      }

      // viewStatus is the last required child. Once it is found, every constructor argument is
      // non-null, matching the @NonNull fields.
      id = com.tencent.qcloud.tuicore.R.id.viewStatus;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; the thirteen found views are passed in the same
      // order as the lookups.
      return new RebateCouponHomeBinding((ConstraintLayout) rootView, appBarLayout, backIconView,
          couponListView, couponTitleText, couponDateText, couponDayText, couponHourText,
          pointValueText, titleText, headLayout, pointValueLayout, regulationView, statusView);
    }
    // For example, if every view up to tvPointValue is found but tvTitle is not, id equals
    // R.id.tvTitle. The message then carries its full resource name in the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
