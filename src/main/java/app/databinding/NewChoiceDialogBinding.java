/*
 * Holds typed, final references to the five required children of a dialog layout rooted at a
 * FrameLayout: an image view, a QMUIRoundButton and three text views. inflate creates the layout
 * without attaching it, optionally adds it to the parent, and hands the root to bind. bind looks
 * each child up by id and either builds the binding or throws naming the first missing id. The ids
 * come from several generated R classes, as the qualified names in bind show.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.qcloud.tuicore.R;

public final class NewChoiceDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final QMUIRoundButton tvCancel;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvTitle;

  public NewChoiceDialogBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView ivStatus,
      @NonNull QMUIRoundButton tvCancel, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvOk, @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.ivStatus = ivStatus;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog's root, not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.new_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewChoiceDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivStatus, tvCancel, tvContent, tvOk, tvTitle. id is updated before
    // each one, so a break leaves it on the first absent view, for example tvOk when only that
    // view is missing.
    missingId: {
      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvCancel;
      QMUIRoundButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.calvetec.lib.network.R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOk;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = com.calvetec.lib.network.R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so binding a tree with another root type throws
      // ClassCastException rather than the missing-view exception.
      return new NewChoiceDialogBinding((FrameLayout) rootView, ivStatus, tvCancel, tvContent, tvOk,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
