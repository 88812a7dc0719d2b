/*
 * Binds the order stock item, a LinearLayoutCompat row with two text views. inflate creates the
 * layout and hands the root to bind. bind finds tvCount, then tvName, by id and returns them with
 * the cast root, or throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Id;
import res.Layout;

public final class OrderStockItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvName;

  public OrderStockItemBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvName) {
    this.root = root;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static OrderStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; only a true attachToParent adds it to parent, and the binding
    // is built after that.
    View root = inflater.inflate(Layout.app_lib_order_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStockItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = Id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new OrderStockItemBinding((LinearLayoutCompat) rootView, tvCount, tvName);
    }
    // Example: if tvCount exists but tvName does not, id was last set to Id.tvName, so that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
