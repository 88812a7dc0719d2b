/*
 * Wraps a popup layout whose LinearLayoutCompat root holds one required SearchUserView. inflate
 * loads the layout detached, adds it to a parent only on request, and calls bind. bind checks for
 * the child and either returns a binding or throws with the child's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.calvetec.app.view.SearchUserView;
import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchUserPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SearchUserView searchUserView;

  public SearchUserPopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SearchUserView searchUserView) {
    this.rootView = rootView;
    this.searchUserView = searchUserView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchUserPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved and the caller must
    // attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchUserPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root that bind casts;
    // addView below handles attaching when it is requested.
    View root = inflater.inflate(R.layout.pop_window_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserPopupBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    // The only check is for searchUserView; if it is null, the break leaves id set to its resource
    // for the error path.
    missingId: {
      id = R.id.searchUserView;
      SearchUserView searchUserView = ViewBindings.findChildViewById(rootView, id);
      if (searchUserView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // LinearLayoutCompat, before any binding is built.
      return new SearchUserPopupBinding((LinearLayoutCompat) rootView, searchUserView);
    }
    // Reached only when searchUserView was not found; getResourceName turns the id into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
