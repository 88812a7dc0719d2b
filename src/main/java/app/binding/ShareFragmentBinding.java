/*
 * Binds the share fragment layout: a ConstraintLayout root with a close image, a ProgressBar, a
 * RecyclerView and a title text. Besides the usual inflate with parent and flag, a one-argument
 * inflate builds the layout with no parent and unattached. bind resolves the four children by id
 * in order and returns them. The container field is not looked up; it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Id;
import res.Layout;

public final class ShareFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvButtons;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Refers to the same object as root; bind fills both from rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  public ShareFragmentBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivClose,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvButtons,
      @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout container) {
    this.root = root;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.rvButtons = rvButtons;
    this.tvTitle = tvTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.app_lib_fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = Id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = Id.rvButtons;
      RecyclerView rvButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvButtons == null) {
        break missingId;
      }

      id = Id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast the same way as the root passed below; if the root is not a ConstraintLayout, this
      // line throws ClassCastException first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ShareFragmentBinding((ConstraintLayout) rootView, ivClose, progressBar, rvButtons,
          tvTitle, container);
    }
    // Only the four looked-up children can lead here; container needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
