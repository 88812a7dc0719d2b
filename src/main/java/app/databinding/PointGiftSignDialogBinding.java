/*
 * Holds the views of a sign dialog layout: a constraint root, a value text and a more view.
 * inflate creates the layout and passes its root to bind. bind finds both children by id, in
 * order, and either returns the holder or throws a NullPointerException naming the first missing
 * id.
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

import com.taldefen.batteryhappy.R;

public final class PointGiftSignDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final View viewMore;

  public PointGiftSignDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvValue, @NonNull View viewMore) {
    this.rootView = rootView;
    this.tvValue = tvValue;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointGiftSignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointGiftSignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and false, the inflater takes layout params from the parent without attaching;
    // attachToParent true then adds the root itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.pointgift_dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointGiftSignDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to the failed lookup, which the
    // message after the block uses.
    missingId: {
      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.viewMore;
      View viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to hold.
      return new PointGiftSignDialogBinding((ConstraintLayout) rootView, tvValue, viewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
