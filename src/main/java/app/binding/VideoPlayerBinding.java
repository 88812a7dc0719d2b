/*
 * Binds a video player layout rooted at a ConstraintLayout, resolving a play image view, a media3
 * PlayerView and a round QMUI container by id. No inflate method is offered, so the layout must be
 * inflated elsewhere and its root passed to bind. play and fullGroup each have a second field name
 * that refers to the same view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import app.res.Id;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView play;
  public final AppCompatImageView ivPlay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final QMUIRoundLinearLayout fullGroup;
  public final QMUIRoundLinearLayout vgFull;

  public VideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView play, @NonNull PlayerView playerView,
      @NonNull QMUIRoundLinearLayout fullGroup) {
    this.root = rootView;
    this.play = play;
    this.ivPlay = play;
    this.playerView = playerView;
    this.fullGroup = fullGroup;
    this.vgFull = fullGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id among ivPlay, playerView and vgFull ends the block and is named in the
    // exception; ids after it are not looked up.
    missingId: {
      id = Id.ivPlay;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = Id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = Id.vgFull;
      QMUIRoundLinearLayout fullGroup = ViewBindings.findChildViewById(rootView, id);
      if (fullGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new VideoPlayerBinding((ConstraintLayout) rootView, play, playerView, fullGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
