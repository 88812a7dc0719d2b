/*
 * Binds one study center list item, rooted at a ConstraintLayout, to typed references for an
 * image, two text views and a plain view. inflate builds the item and passes it to bind, which can
 * also wrap an item view created elsewhere. bind stops at the first child it cannot find and
 * throws a NullPointerException naming it, so a binding it builds never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;

public final class StudyCenterListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final QMUIRadiusImageView ivImg;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvViewed;

  /**
   * Declared as a plain View, so a view of any class under this id is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View viewRead;

  public StudyCenterListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivImg, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvViewed, @NonNull View viewRead) {
    this.root = rootView;
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
    this.tvViewed = tvViewed;
    this.viewRead = viewRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudyCenterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the item layout parameters suited to
    // that container. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.study_center_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterListItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order ivImg, tvTitle, tvViewed, viewRead. If tvTitle and viewRead are
    // both absent, the message names tvTitle.
    missingId: {
      id = R.id.ivImg;
      QMUIRadiusImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = com.calvetec.lib.network.R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewed;
      AppCompatTextView tvViewed = ViewBindings.findChildViewById(rootView, id);
      if (tvViewed == null) {
        break missingId;
      }

      id = R.id.viewRead;
      View viewRead = ViewBindings.findChildViewById(rootView, id);
      if (viewRead == null) {
        break missingId;
      }

      return new StudyCenterListItemBinding((ConstraintLayout) rootView, ivImg, tvTitle, tvViewed,
          viewRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
