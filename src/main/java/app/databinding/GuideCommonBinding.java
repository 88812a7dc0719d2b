/*
 * View binding for a guide layout rooted in a ConstraintLayout, with an image, finish and retry
 * texts, and a button group beneath it. inflate creates the views and hands the root to bind. bind
 * looks up each required child by id in a fixed order and either builds the binding or throws,
 * naming the first view it could not find.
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

import com.tencent.qcloud.tuicore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuideCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView finishText;

  @NonNull
  public final AppCompatTextView retryText;

  @NonNull
  public final LinearLayoutCompat buttonGroup;

  public GuideCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView finishText,
      @NonNull AppCompatTextView retryText, @NonNull LinearLayoutCompat buttonGroup) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.finishText = finishText;
    this.retryText = retryText;
    this.buttonGroup = buttonGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. The view is
    // added afterwards only when asked, and parent must then be non-null.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.new_activity_guide_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideCommonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found. For
    // example, if tvRetry is absent, the exception names tvRetry and the vgButton lookup is
    // skipped.
    missingId: {
      id = R.id.iv;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvFinish;
      AppCompatTextView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvRetry;
      AppCompatTextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.vgButton;
      LinearLayoutCompat buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast fails with a ClassCastException.
      return new GuideCommonBinding((ConstraintLayout) rootView, ivImage, finishText, retryText,
          buttonGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
