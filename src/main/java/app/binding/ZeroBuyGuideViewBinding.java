/*
 * Binds the zero-buy guide view: a ConstraintLayout root with a text view and a LinearLayoutCompat
 * content group. inflate creates the layout, and bind fetches the two children by id. bind returns
 * them with the cast root, or throws with the name of the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Id;
import res.Layout;

public final class ZeroBuyGuideViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Filled from Id.tvOK, whose letter case differs from the field name.
   */
  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final LinearLayoutCompat vgContent;

  public ZeroBuyGuideViewBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvOk, @NonNull LinearLayoutCompat vgContent) {
    this.root = root;
    this.tvOk = tvOk;
    this.vgContent = vgContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZeroBuyGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; the addView below does the attaching when requested.
    View root = inflater.inflate(Layout.app_lib_view_zero_buy_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZeroBuyGuideViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before vgContent, so if both are absent the exception names the tvOK id.
      id = Id.tvOK;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = Id.vgContent;
      LinearLayoutCompat vgContent = ViewBindings.findChildViewById(rootView, id);
      if (vgContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ZeroBuyGuideViewBinding((ConstraintLayout) rootView, tvOk, vgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
