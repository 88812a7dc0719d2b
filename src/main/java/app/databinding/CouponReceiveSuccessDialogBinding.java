/*
 * Binds the new_dialog_coupon_receive_success layout to typed fields. inflate builds the view
 * tree, then bind looks up the icon and content views by id and wraps them with the root, throwing
 * if either view is absent. getRoot returns that root cast to FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tuicore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CouponReceiveSuccessDialogBinding implements ViewBinding {
  public final FrameLayout mRootView;

  public final AppCompatImageView mIconView;

  public final AppCompatTextView mContentView;

  public CouponReceiveSuccessDialogBinding(FrameLayout rootView,
      AppCompatImageView icon, AppCompatTextView content) {
    this.mRootView = rootView;
    this.mIconView = icon;
    this.mContentView = content;
  }

  @Override
  public FrameLayout getRoot() {
    return mRootView;
  }

  public static CouponReceiveSuccessDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CouponReceiveSuccessDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done separately below, so
    // attachToParent true requires a non-null parent.
    View rootView = inflater.inflate(com.taldefen.batteryhappy.R.layout.new_dialog_coupon_receive_success, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  public static CouponReceiveSuccessDialogBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labeled block leaves id
    // holding the first view that was not found, which the error message below names.
    missingId: {
      id = R.id.iv;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.calvetec.lib.network.R.id.tvContent;
      AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new CouponReceiveSuccessDialogBinding((FrameLayout) rootView, icon, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
