/*
 * Gives typed access to app_lib_view_return_status_view: the root ConstraintLayout plus tvText,
 * ivClick and ivDone. bind looks up the three children by id in that order and throws on the first
 * one missing. It also casts the root itself, so the layout's root must be a ConstraintLayout or
 * binding fails with a ClassCastException. inflate is the usual entry; bind serves an already
 * inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldefen.batteryhappy.R;

/**
 * View binding of app_lib_view_return_status_view: AppReturnStatusView (the root rootLayout with the
 * text, the click icon and the done icon).
 */
public final class ReturnStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final ImageView ivDone;

  private ReturnStatusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvText,
      @NonNull ImageView ivClick, @NonNull ImageView ivDone) {
    this.rootView = rootView;
    // rootLayout is the same object as rootView, exposing the root under its layout name without a
    // lookup.
    this.rootLayout = rootView;
    this.tvText = tvText;
    this.ivClick = ivClick;
    this.ivDone = ivDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; with attachToParent the root is added by addView, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.app_lib_view_return_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each failed lookup breaks out with id naming that view, and the later lookups are skipped.
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.ivClick;
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      // The root of the layout is the ConstraintLayout rootLayout.
      return new ReturnStatusBinding((ConstraintLayout) rootView, tvText, ivClick, ivDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
