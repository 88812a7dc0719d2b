/*
 * Binds one picture item of the point gift shop task list. It holds two radius images, two
 * progress icons with start and end texts, three untyped progress views, a reward button, title,
 * example and upload texts, and the add-picture, progress and uploading containers. Only the
 * three-argument inflate exists, so callers always give a parent and say whether to attach. bind
 * looks up all sixteen children in a fixed order and returns a binding only when every one is
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.taldefen.batteryhappy.R;

public final class PointGiftTaskShopPictureItemBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final QMUIRadiusImageView ivExample;

  public final QMUIRadiusImageView ivPicture;

  public final AppCompatImageView ivProgressEnd;

  public final AppCompatImageView ivProgressStart;

  public final AppCompatTextView tvClickUpload;

  public final AppCompatTextView tvEnd;

  public final AppCompatTextView tvExample;

  public final QMUIRoundButton tvReward;

  public final AppCompatTextView tvStart;

  public final AppCompatTextView tvTitle;

  public final LinearLayoutCompat vgAddPicture;

  public final ConstraintLayout vgProgress;

  public final FrameLayout vgUploading;

  public final View viewProgressBlue;

  public final View viewProgressGreen;

  public final View viewProgressRed;

  public PointGiftTaskShopPictureItemBinding(ConstraintLayout rootView,
      QMUIRadiusImageView ivExample, QMUIRadiusImageView ivPicture,
      AppCompatImageView ivProgressEnd, AppCompatImageView ivProgressStart,
      AppCompatTextView tvClickUpload, AppCompatTextView tvEnd,
      AppCompatTextView tvExample, QMUIRoundButton tvReward,
      AppCompatTextView tvStart, AppCompatTextView tvTitle,
      LinearLayoutCompat vgAddPicture, ConstraintLayout vgProgress,
      FrameLayout vgUploading, View viewProgressBlue,
      View viewProgressGreen, View viewProgressRed) {
    this.rootView = rootView;
    this.ivExample = ivExample;
    this.ivPicture = ivPicture;
    this.ivProgressEnd = ivProgressEnd;
    this.ivProgressStart = ivProgressStart;
    this.tvClickUpload = tvClickUpload;
    this.tvEnd = tvEnd;
    this.tvExample = tvExample;
    this.tvReward = tvReward;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.vgAddPicture = vgAddPicture;
    this.vgProgress = vgProgress;
    this.vgUploading = vgUploading;
    this.viewProgressBlue = viewProgressBlue;
    this.viewProgressGreen = viewProgressGreen;
    this.viewProgressRed = viewProgressRed;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PointGiftTaskShopPictureItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout parameters. When attachToParent
    // is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pointgift_task_shop_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PointGiftTaskShopPictureItemBinding bind(View rootView) {
    // id always holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivExample;
      // findChildViewById searches beneath rootView and skips rootView itself. A view with the
      // right id but another class makes this cast throw ClassCastException rather than reaching
      // the missing-id path.
      QMUIRadiusImageView ivExample = (QMUIRadiusImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivExample == null) {
        break missingId;
      }

      // ivPicture's id comes from the tuicore R class and tvTitle's below from the network
      // library's R class. Each lookup only needs the id value to match a view in the inflated
      // layout.
      id = com.tencent.qcloud.tuicore.R.id.ivPicture;
      QMUIRadiusImageView ivPicture = (QMUIRadiusImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivProgressEnd;
      AppCompatImageView ivProgressEnd = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivProgressEnd == null) {
        break missingId;
      }

      id = R.id.ivProgressStart;
      AppCompatImageView ivProgressStart = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivProgressStart == null) {
        break missingId;
      }

      id = R.id.tvClickUpload;
      AppCompatTextView tvClickUpload = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvClickUpload == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      AppCompatTextView tvEnd = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvExample;
      AppCompatTextView tvExample = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      // tvReward is cast to QMUIRoundButton, so the layout must declare that class at this id or
      // the cast fails.
      id = R.id.tvReward;
      QMUIRoundButton tvReward = (QMUIRoundButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvStart;
      AppCompatTextView tvStart = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = com.calvetec.lib.network.R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgAddPicture;
      LinearLayoutCompat vgAddPicture = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vgAddPicture == null) {
        break missingId;
      }

      id = R.id.vgProgress;
      ConstraintLayout vgProgress = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vgProgress == null) {
        break missingId;
      }

      id = R.id.vgUploading;
      // Example: if the layout has no view with R.id.vgUploading, the twelve lookups before it
      // succeed and this one returns null. The break leaves id at R.id.vgUploading, so the three
      // progress views after it are never looked up.
      FrameLayout vgUploading = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vgUploading == null) {
        break missingId;
      }

      id = R.id.viewProgressBlue;
      // The three progress views are kept as plain View with no cast, so any view class in the
      // layout is accepted for them.
      View viewProgressBlue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBlue == null) {
        break missingId;
      }

      id = R.id.viewProgressGreen;
      View viewProgressGreen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewProgressGreen == null) {
        break missingId;
      }

      id = R.id.viewProgressRed;
      View viewProgressRed = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewProgressRed == null) {
        break missingId;
      }

      // Every field is non-null once this constructor runs from bind; the cast needs the item root
      // to be a ConstraintLayout.
      return new PointGiftTaskShopPictureItemBinding((ConstraintLayout) rootView, ivExample,
          ivPicture, ivProgressEnd, ivProgressStart, tvClickUpload, tvEnd, tvExample, tvReward,
          tvStart, tvTitle, vgAddPicture, vgProgress, vgUploading, viewProgressBlue,
          viewProgressGreen, viewProgressRed);
    }
    // getResourceName turns the failed id into its resource name for the message. The
    // NullPointerException reports only the first missing view, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
