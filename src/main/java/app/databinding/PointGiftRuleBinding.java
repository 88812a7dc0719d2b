/*
 * Binds the pointgift_activity_rule layout to typed fields. inflate builds the view tree, and bind
 * finds the content and title text views under a NestedScrollView root, throwing with the missing
 * view's resource name if either lookup fails.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.calvetec.lib.network.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PointGiftRuleBinding implements ViewBinding {
  public final NestedScrollView mRoot;

  public final AppCompatTextView mContentView;

  public final AppCompatTextView mTitleView;

  public PointGiftRuleBinding(NestedScrollView root,
      AppCompatTextView content, AppCompatTextView title) {
    this.mRoot = root;
    this.mContentView = content;
    this.mTitleView = title;
  }

  @Override
  public NestedScrollView getRoot() {
    return mRoot;
  }

  public static PointGiftRuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PointGiftRuleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterwards lets the parent supply layout
    // parameters while attaching stays the caller's choice; attachToParent true needs a non-null
    // parent.
    View rootView = inflater.inflate(com.taldefen.batteryhappy.R.layout.pointgift_activity_rule, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  public static PointGiftRuleBinding bind(View rootView) {
    int id;
    // id is updated before each search, so on a break it names the view that was not found; the
    // content view is checked first.
    missingId: {
      id = R.id.tvContent;
      AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PointGiftRuleBinding((NestedScrollView) rootView, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
