/*
 * Binds an item layout whose root is itself its only view, an AppCompatImageView, so bind does no
 * child lookup and inflate just wraps the inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import res.Layout;

public final class ShareImgMultipleItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView root;

  @NonNull
  public final AppCompatImageView imageView;

  public ShareImgMultipleItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imageView) {
    this.root = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return root;
  }

  @NonNull
  public static ShareImgMultipleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached and is added to parent only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(Layout.app_lib_view_share_img_multiple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareImgMultipleItemBinding bind(@NonNull View rootView) {
    // This explicit check supplies an NPE with the message rootView, since there is no id lookup
    // that could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and imageView hold the same object; the cast throws ClassCastException if the inflated
    // root is another view type.
    AppCompatImageView imageView = (AppCompatImageView) rootView;

    return new ShareImgMultipleItemBinding((AppCompatImageView) rootView, imageView);
  }
}
