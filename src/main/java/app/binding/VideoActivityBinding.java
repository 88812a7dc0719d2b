/*
 * Binds the video screen layout: a QMUIRoundButton save button, a back icon and a media3
 * PlayerView. btnSave and ivBack are also exposed as saveButton and backIcon, which hold the same
 * objects, while playerView has only one name. Both inflate overloads end in bind, which looks up
 * btnSave, ivBack and playerView in that order. bind throws a NullPointerException naming the
 * first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.res.Id;
import app.res.Layout2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Only the view is bound here; this class attaches no Player to it.
   */
  @NonNull
  public final PlayerView playerView;
  /**
   * Same objects as ivBack and btnSave, assigned in the constructor after the primary fields.
   */
  public final AppCompatImageView backIcon;
  public final QMUIRoundButton saveButton;

  public VideoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnSave, @NonNull AppCompatImageView ivBack,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.playerView = playerView;
    this.backIcon = ivBack;
    this.saveButton = btnSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.app_lib_activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = Id.btnSave;
      QMUIRoundButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = Id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = Id.playerView;
      // PlayerView comes from androidx.media3.ui; the layout must declare playerView with that
      // class for this assignment to pass.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new VideoActivityBinding((ConstraintLayout) rootView, btnSave, ivBack, playerView);
    }
    // id holds the last requested id, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
