/*
 * Binds the order class item layout: a LinearLayoutCompat root holding a RecyclerView and a text
 * view. inflate builds the layout, and bind looks up the RecyclerView first and the text view
 * second. If either is absent it throws, naming the one that failed; otherwise it returns both
 * with the cast root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Id;
import res.Layout;

public final class OrderItemClassBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvClass;

  public OrderItemClassBinding(@NonNull LinearLayoutCompat root, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView tvClass) {
    this.root = root;
    this.rv = rv;
    this.tvClass = tvClass;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static OrderItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching, if requested, is done by addView below.
    View root = inflater.inflate(Layout.app_lib_order_item_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both views are absent the message names rv rather than tvClass.
      id = Id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = Id.tvClass;
      AppCompatTextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      // Casts the passed root; a root of another type throws ClassCastException here.
      return new OrderItemClassBinding((LinearLayoutCompat) rootView, rv, tvClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
