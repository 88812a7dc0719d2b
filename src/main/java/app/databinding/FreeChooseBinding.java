/*
 * Finds and holds the views of the zero_buy_fragment_free_choose layout: a close icon, a choice
 * list, a submit text and a title group inside a ConstraintLayout root. Both inflate methods
 * inflate without attaching, add the root to the parent only on request, then call bind. bind
 * looks children up by id and throws with the resource name of the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;

public final class FreeChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvChoose;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout vgTitle;

  public FreeChooseBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvChoose, @NonNull AppCompatTextView tvSubmit,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout vgTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvChoose = rvChoose;
    this.tvSubmit = tvSubmit;
    this.containerLayout = containerLayout;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's R class while most ids come from the imported R class;
    // attach stays false so bind gets the inflated root, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.zero_buy_fragment_free_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.rvChoose;
      RecyclerView rvChoose = ViewBindings.findChildViewById(rootView, id);
      if (rvChoose == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // containerLayout is the root itself, not a child lookup, so it can never be missing and is
      // the same object as rootView.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.vgTitle;
      ConstraintLayout vgTitle = ViewBindings.findChildViewById(rootView, id);
      if (vgTitle == null) {
        break missingId;
      }

      return new FreeChooseBinding((ConstraintLayout) rootView, ivClose, rvChoose, tvSubmit,
          containerLayout, vgTitle);
    }
    // Only a break reaches here; the lookups stop at the first missing view, so one message names
    // one id even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
