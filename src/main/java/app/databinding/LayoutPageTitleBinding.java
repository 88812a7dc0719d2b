/*
 * Binds the page title layout, a ConstraintLayout root holding a menu view and a title bar.
 * inflate builds the tree and bind finds the two children by id, menu first, so if both are
 * missing the exception names the menu's id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.taldefen.batteryhappy.R;

import dorvezo.app.lib.view.ImageVerticalTextView;
import dorvezo.app.lib.view.TitleBarView;

public final class LayoutPageTitleBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageVerticalTextView menuView;

  public final TitleBarView titleBar;

  public LayoutPageTitleBinding(ConstraintLayout rootView,
      ImageVerticalTextView menuView, TitleBarView titleBar) {
    this.rootView = rootView;
    this.menuView = menuView;
    this.titleBar = titleBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutPageTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPageTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout parameters during inflation; attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_page_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPageTitleBinding bind(View rootView) {
    // id always holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.viewMenu;
      ImageVerticalTextView menuView = (ImageVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TitleBarView titleBar = (TitleBarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the root of
      // the bound view is not a ConstraintLayout.
      return new LayoutPageTitleBinding((ConstraintLayout) rootView, menuView, titleBar);
    }
    // Reached through break with id still set to the failed lookup, for example R.id.viewTitle
    // when the menu was found but the title bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
