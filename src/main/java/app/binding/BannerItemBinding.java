/*
 * Holds typed references to the views of the banner item layout, built either by inflating that
 * layout or by binding an already inflated root. inflate always inflates without attaching and
 * then calls bind. bind looks up each required child by id in a fixed order and wraps the two
 * included sub-layouts in their own CountDownBinding and VideoPlayerBinding. Each of the three
 * children is also exposed under a second field name that points to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.Id;
import app.res.Layout2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBanner;
  /**
   * Same object as ivBanner, assigned in the constructor, so either name always reaches the same
   * view.
   */
  public final AppCompatImageView bannerIcon;

  @NonNull
  public final CountDownBinding layoutActivity;
  /**
   * Same binding as layoutActivity, and videoLayout below is likewise layoutVideo.
   */
  public final CountDownBinding activityLayout;

  @NonNull
  public final VideoPlayerBinding layoutVideo;
  public final VideoPlayerBinding videoLayout;

  public BannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBanner, @NonNull CountDownBinding layoutActivity,
      @NonNull VideoPlayerBinding layoutVideo) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.bannerIcon = ivBanner;
    this.layoutActivity = layoutActivity;
    this.activityLayout = layoutActivity;
    this.layoutVideo = layoutVideo;
    this.videoLayout = layoutVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the layout's own root rather than
    // parent; when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(Layout2.app_lib_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = Id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = Id.layoutActivity;
      View layoutActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivity == null) {
        break missingId;
      }
      // The child found under layoutActivity is the root of an included layout, so it is wrapped
      // by CountDownBinding rather than stored as a plain View.
      CountDownBinding binding_layoutActivity = CountDownBinding.bind(layoutActivity);

      id = Id.layoutVideo;
      View layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }
      VideoPlayerBinding binding_layoutVideo = VideoPlayerBinding.bind(layoutVideo);

      // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException after
      // all three lookups have succeeded.
      return new BannerItemBinding((ConstraintLayout) rootView, ivBanner, binding_layoutActivity,
          binding_layoutVideo);
    }
    // id still holds the last id tried, so the message names the first missing view; for example,
    // when ivBanner is found but layoutActivity is not, it names layoutActivity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
