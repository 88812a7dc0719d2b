/*
 * Binds a record screen with a ConstraintLayout root to six typed children: a back icon, three
 * text views, a container frame and a status view. inflate creates the tree unattached and calls
 * bind. bind looks up each child in a fixed order and aborts at the first ID not found, throwing
 * with that resource's name. The IDs are read from three different generated R classes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;

public final class PointGiftRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvPointSummary;

  @NonNull
  public final AppCompatTextView tvPointValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final FrameLayout vgContainer;

  @NonNull
  public final View viewStatus;

  public PointGiftRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvPointSummary,
      @NonNull AppCompatTextView tvPointValue, @NonNull AppCompatTextView tvTitle,
      @NonNull FrameLayout vgContainer, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvPointSummary = tvPointSummary;
    this.tvPointValue = tvPointValue;
    this.tvTitle = tvTitle;
    this.vgContainer = vgContainer;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true with a null parent fails at addView, so callers that attach
    // must supply the parent.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.pointgift_activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointGiftRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // Checks run in the order the fields are declared. If ivBack is present but tvPointSummary is
    // absent, id still holds the tvPointSummary ID when the block is left, and that is the name
    // reported.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvPointSummary;
      AppCompatTextView tvPointSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvPointSummary == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvPointValue;
      AppCompatTextView tvPointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointValue == null) {
        break missingId;
      }

      id = com.calvetec.lib.network.R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.vgContainer;
      FrameLayout vgContainer = ViewBindings.findChildViewById(rootView, id);
      if (vgContainer == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root cast requires a ConstraintLayout.
      return new PointGiftRecordBinding((ConstraintLayout) rootView, ivBack, tvPointSummary,
          tvPointValue, tvTitle, vgContainer, viewStatus);
    }
    // getResourceName returns the package:type/name form, so the message names the exact layout ID
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
