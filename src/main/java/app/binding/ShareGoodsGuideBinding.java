/*
 * Holds the confirm text view and the content container of a share-goods guide layout rooted at a
 * ConstraintLayout. inflate builds the layout and passes the root to bind, which resolves both
 * children by id and fails with a NullPointerException naming the first missing id.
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

public final class ShareGoodsGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView ok;

  @NonNull
  public final LinearLayoutCompat contentGroup;

  public ShareGoodsGuideBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView ok,
      @NonNull LinearLayoutCompat contentGroup) {
    this.root = rootView;
    this.ok = ok;
    this.contentGroup = contentGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareGoodsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. When attachToParent is true the root
    // is added explicitly, so parent must then be non-null.
    View root = inflater.inflate(Layout.app_lib_view_share_goods_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareGoodsGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both children are missing the exception names this id and vgContent
      // is never tried.
      id = Id.tvOK;
      AppCompatTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = Id.vgContent;
      LinearLayoutCompat contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ShareGoodsGuideBinding((ConstraintLayout) rootView, ok, contentGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
