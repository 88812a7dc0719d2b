/*
 * Inflates or wraps the go-setting dialog layout, whose root is a QMUIRoundLinearLayout, and finds
 * its one required child, the view with id btn, which it exposes as confirmButton. inflate always
 * inflates without attaching and adds the root to the parent itself only when asked to. bind
 * either returns a complete binding or throws a NullPointerException that names the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoSettingDialogBinding implements ViewBinding {
  public final QMUIRoundLinearLayout root;

  public final AppCompatTextView confirmButton;

  public GoSettingDialogBinding(QMUIRoundLinearLayout root,
      AppCompatTextView confirmButton) {
    this.root = root;
    this.confirmButton = confirmButton;
  }

  @Override
  public QMUIRoundLinearLayout getRoot() {
    return root;
  }

  public static GoSettingDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated on its own and is not added to any
    // view group.
    return inflate(inflater, null, false);
  }

  public static GoSettingDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // receives the QMUI layout. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.new_go_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GoSettingDialogBinding bind(View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.btn;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a QMUIRoundLinearLayout; any other root type
      // throws ClassCastException.
      return new GoSettingDialogBinding((QMUIRoundLinearLayout) rootView, confirmButton);
    }
    // getResourceName turns the integer id held in id into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
