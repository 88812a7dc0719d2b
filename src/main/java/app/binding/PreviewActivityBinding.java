/*
 * Binds the preview screen layout: a back icon, a RecyclerView and a save text, each reachable
 * under two field names that refer to the same view. The one-argument inflate passes a null parent
 * and no attach. The three-argument form inflates detached, optionally adds the root to parent and
 * calls bind. bind resolves the three ids in order and throws a NullPointerException with the
 * resource name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.Id;
import app.res.Layout2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreviewActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;
  public final AppCompatImageView backIcon;

  @NonNull
  public final RecyclerView rv;
  /**
   * recyclerView is the same RecyclerView as rv; no adapter or layout manager is set by this
   * class.
   */
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvSave;
  public final AppCompatTextView saveText;

  public PreviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.backIcon = ivBack;
    this.rv = rv;
    this.recyclerView = rv;
    this.tvSave = tvSave;
    this.saveText = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the addView branch is skipped and the inflater
    // has no parent from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.app_lib_activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = Id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // rv is requested only after ivBack was found, so a missing ivBack is reported even if rv is
      // missing too.
      id = Id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = Id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // All three children were found; the root cast still requires a ConstraintLayout.
      return new PreviewActivityBinding((ConstraintLayout) rootView, ivBack, rv, tvSave);
    }
    // Uses the resource name of the id whose lookup produced null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
