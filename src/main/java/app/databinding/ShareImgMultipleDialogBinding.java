/*
 * Holds the single share view of a multi-image share dialog, under a frame root. inflate builds
 * the layout and calls bind, which finds the share view by the viewShare id. When that view is
 * absent, bind throws a NullPointerException carrying the id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldefen.batteryhappy.R;

import dorvezo.app.lib.view.ShareImgMultipleView;

public final class ShareImgMultipleDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Named shareView here but found under the viewShare id.
   */
  @NonNull
  public final ShareImgMultipleView shareView;

  public ShareImgMultipleDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShareImgMultipleView shareView) {
    this.rootView = rootView;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareImgMultipleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareImgMultipleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true adds the root afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.new_dialog_share_image_multiple_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareImgMultipleDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewShare;
      ShareImgMultipleView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      // A root other than FrameLayout fails this cast.
      return new ShareImgMultipleDialogBinding((FrameLayout) rootView, shareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
