/*
 * Holds the three views of a join dialog under a LinearLayout root: an accept button, a reject
 * button and a title. bind finds each view by id and fails on the first one that is absent. The
 * one-argument inflate returns an unattached view; the three-argument form can also add it to a
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.taldefen.batteryhappy.R;

public final class JoinDialogBinding implements androidx.viewbinding.ViewBinding {
  public final AppCompatButton acceptButton;

  public final LinearLayout root;

  public final AppCompatButton rejectButton;

  public final AppCompatTextView titleText;

  public JoinDialogBinding(LinearLayout root, AppCompatButton acceptButton,
      AppCompatButton rejectButton, AppCompatTextView titleText) {
    this.root = root;
    this.acceptButton = acceptButton;
    this.rejectButton = rejectButton;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static JoinDialogBinding bind(View rootView) {
    int id;
    // A break leaves the block with id set to the view that was not found, so the exception names
    // it. For example, a layout without btnReject fails on that id before the title is looked up.
    missingId: {
      id = R.id.btnAccept;
      AppCompatButton acceptButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.btnReject;
      AppCompatButton rejectButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = com.calvetec.lib.network.R.id.tvTitle;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new JoinDialogBinding((LinearLayout) rootView, acceptButton, rejectButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static JoinDialogBinding inflate(LayoutInflater inflater) {
    // With no parent, the root comes back unattached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  public static JoinDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the root that bind checks.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.join_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
