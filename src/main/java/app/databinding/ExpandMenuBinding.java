/*
 * Holds the views of an expandable menu layout: an expand icon and a menu RecyclerView under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds both children
 * by id in order and returns a binding, or throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldefen.batteryhappy.R;

public final class ExpandMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView expandIconView;

  @NonNull
  public final RecyclerView menuListView;

  public ExpandMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView expandIconView, @NonNull RecyclerView menuListView) {
    this.rootView = rootView;
    this.expandIconView = expandIconView;
    this.menuListView = menuListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to the addView below, so it
    // happens at most once.
    View root = inflater.inflate(R.layout.expand_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandMenuBinding bind(@NonNull View rootView) {
    // Leaves the labeled block as soon as a required child view is missing.
    int id;
    missingId: {
      id = R.id.ivExpand;
      AppCompatImageView expandIconView = ViewBindings.findChildViewById(rootView, id);
      if (expandIconView == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView menuListView = ViewBindings.findChildViewById(rootView, id);
      if (menuListView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails here with ClassCastException.
      return new ExpandMenuBinding((ConstraintLayout) rootView, expandIconView, menuListView);
    }
    // id still holds the last id tried. With ivExpand present and rvMenu absent, the exception
    // names rvMenu's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
