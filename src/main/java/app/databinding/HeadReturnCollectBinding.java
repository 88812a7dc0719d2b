/*
 * Wraps the head-return-collect layout, whose root is a FrameLayout, and finds its single required
 * child, viewHistory, an ImageVerticalTextView. The inflate overloads inflate the layout detached
 * and add it to the parent only when attachToParent is set. bind returns a binding only if the
 * child exists; otherwise it throws a NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taldefen.batteryhappy.R;

import dorvezo.app.lib.view.ImageVerticalTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeadReturnCollectBinding implements ViewBinding {
  public final FrameLayout root;

  public final ImageVerticalTextView viewHistory;

  public HeadReturnCollectBinding(FrameLayout root,
      ImageVerticalTextView viewHistory) {
    this.root = root;
    this.viewHistory = viewHistory;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static HeadReturnCollectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeadReturnCollectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the FrameLayout itself. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.new_activity_head_return_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeadReturnCollectBinding bind(View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.viewHistory;
      // findChildViewById searches the root's descendants by id and yields null when the layout
      // has no such view, which leads to the break below.
      ImageVerticalTextView viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new HeadReturnCollectBinding((FrameLayout) rootView, viewHistory);
    }
    // Reached only through the break, so id still holds R.id.viewHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
