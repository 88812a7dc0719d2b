/*
 * Holds the four child views of a point gift record item under a ConstraintLayout root: an icon
 * and three text views. bind resolves them by id in a fixed order and throws, naming the first
 * view that is absent. inflate creates the item unattached so bind receives its root, then adds it
 * to parent when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvetec.lib.network.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class PointgiftRecordItemBinding implements androidx.viewbinding.ViewBinding {
  public final AppCompatTextView contentText;

  public final QMUIRadiusImageView icon;

  public final ConstraintLayout root;

  public final AppCompatTextView titleText;

  public final AppCompatTextView valueText;

  public PointgiftRecordItemBinding(ConstraintLayout root,
      QMUIRadiusImageView icon, AppCompatTextView contentText,
      AppCompatTextView titleText, AppCompatTextView valueText) {
    this.root = root;
    this.icon = icon;
    this.contentText = contentText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static PointgiftRecordItemBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view. For example, if ivIcon and
    // tvContent are present but tvTitle is missing, the message names tvTitle and tvValue is never
    // looked up.
    missingId: {
      id = R.id.ivIcon;
      QMUIRadiusImageView icon = (QMUIRadiusImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView contentText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvValue;
      AppCompatTextView valueText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new PointgiftRecordItemBinding((ConstraintLayout) rootView, icon, contentText,
          titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PointgiftRecordItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so the returned view is the item root. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.pointgift_record_item,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
