/*
 * Holds the views of a three-part coupon button row whose parts are check, over and upload. Each
 * part has a FrameLayout container, an unread-count text and a status view. The one-argument
 * inflate inflates without a parent. The three-argument form can attach to a parent, and both pass
 * the new view to bind. bind looks up the nine children in a fixed order: the counts, then the
 * containers, then the status views. It throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import battery.app.lib.view.AppReturnStatusView;

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.taldefen.batteryhappy.R;

public final class ZeroBuyFragmentCouponButtonBinding implements ViewBinding {
  /**
   * The row root; getRoot returns it, and bind casts to this type.
   */
  public final LinearLayoutCompat rootView;

  public final UnreadCountTextView checkCountView;

  public final UnreadCountTextView overCountView;

  public final UnreadCountTextView uploadCountView;

  public final FrameLayout checkLayout;

  public final FrameLayout overLayout;

  public final FrameLayout uploadLayout;

  public final AppReturnStatusView checkStatusView;

  public final AppReturnStatusView overStatusView;

  public final AppReturnStatusView uploadStatusView;

  public ZeroBuyFragmentCouponButtonBinding(LinearLayoutCompat rootView,
      UnreadCountTextView checkCountView, UnreadCountTextView overCountView,
      UnreadCountTextView uploadCountView, FrameLayout checkLayout,
      FrameLayout overLayout, FrameLayout uploadLayout,
      AppReturnStatusView checkStatusView, AppReturnStatusView overStatusView,
      AppReturnStatusView uploadStatusView) {
    this.rootView = rootView;
    this.checkCountView = checkCountView;
    this.overCountView = overCountView;
    this.uploadCountView = uploadCountView;
    this.checkLayout = checkLayout;
    this.overLayout = overLayout;
    this.uploadLayout = uploadLayout;
    this.checkStatusView = checkStatusView;
    this.overStatusView = overStatusView;
    this.uploadStatusView = uploadStatusView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ZeroBuyFragmentCouponButtonBinding inflate(LayoutInflater inflater) {
    // A null parent means the root receives no layout parameters from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  public static ZeroBuyFragmentCouponButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout parameters; the attach
    // below does the adding.
    View root = inflater.inflate(R.layout.zero_buy_fragment_coupon_button, parent, false);
    // attachToParent must only be true with a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZeroBuyFragmentCouponButtonBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break leaves this block for the code that reports the missing view; the return is only
    // reached when all nine views are found.
    missingId: {
      id = R.id.tvCheckCount;
      // The lookup searches the root's children and yields null when the id is absent.
      UnreadCountTextView checkCountView = ViewBindings.findChildViewById(rootView, id);
      if (checkCountView == null) {
        break missingId;
      }

      id = R.id.tvOverCount;
      UnreadCountTextView overCountView = ViewBindings.findChildViewById(rootView, id);
      if (overCountView == null) {
        break missingId;
      }

      id = R.id.tvUploadCount;
      UnreadCountTextView uploadCountView = ViewBindings.findChildViewById(rootView, id);
      if (uploadCountView == null) {
        break missingId;
      }

      id = R.id.vgCheck;
      FrameLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.vgOver;
      FrameLayout overLayout = ViewBindings.findChildViewById(rootView, id);
      if (overLayout == null) {
        break missingId;
      }

      id = R.id.vgUpload;
      FrameLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      // The status views come last, so when a container is missing it is reported even if a status
      // view is missing too.
      id = R.id.viewCheck;
      AppReturnStatusView checkStatusView = ViewBindings.findChildViewById(rootView, id);
      if (checkStatusView == null) {
        break missingId;
      }

      id = R.id.viewOver;
      AppReturnStatusView overStatusView = ViewBindings.findChildViewById(rootView, id);
      if (overStatusView == null) {
        break missingId;
      }

      id = R.id.viewUpload;
      AppReturnStatusView uploadStatusView = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatusView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat, and the views go in the
      // constructor's order: counts, containers, status views.
      return new ZeroBuyFragmentCouponButtonBinding((LinearLayoutCompat) rootView, checkCountView,
          overCountView, uploadCountView, checkLayout, overLayout, uploadLayout, checkStatusView,
          overStatusView, uploadStatusView);
    }
    // For example, if vgOver is missing, id holds R.id.vgOver here and the message ends in
    // id/vgOver.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
