/*
 * Binds the share button item, a LinearLayoutCompat holding an image and a text view. bind finds
 * the image under Id.iv and the text under Id.tv. It then passes the cast root twice, as both root
 * and container, so those two fields are one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Id;
import res.Layout;

public final class ShareItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final LinearLayoutCompat container;

  public ShareItemBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView text, @NonNull LinearLayoutCompat container) {
    this.root = root;
    this.icon = icon;
    this.text = text;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true.
    View root = inflater.inflate(Layout.app_lib_fragment_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Id.iv;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Id.tv;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A single cast serves both root and container; a root of another type throws
      // ClassCastException here, after both children were found.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      return new ShareItemBinding(container, icon, text, container);
    }
    // id is Id.iv if the image was missing, and Id.tv if only the text was.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
