/*
 * Binds the order goods dialog layout. bind looks up the two action texts and the goods list under
 * a root, and the private constructor stores them only once all three exist. inflate creates the
 * tree without attaching it, adds it to the parent if asked, then hands it to bind, so any path
 * gives a complete binding or an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taldefen.batteryhappy.R;

/**
 * View binding of dialog_order_goods: the order goods dialog, its goods list and the set and ignore buttons.
 */
public final class OrderGoodsDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final RecyclerView rvGoods;

  private OrderGoodsDialogBinding(@NonNull View rootView, @NonNull TextView tvSet, @NonNull TextView tvIgnore, @NonNull RecyclerView rvGoods) {
    this.rootView = rootView;
    this.tvSet = tvSet;
    this.tvIgnore = tvIgnore;
    this.rvGoods = rvGoods;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderGoodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderGoodsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a parent, since the root is added by hand after inflation.
    View root = inflater.inflate(R.layout.dialog_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderGoodsDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order set, ignore, list, and the first null breaks out with id still
    // naming that view.
    missingId: {
      id = R.id.tvSet;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvIgnore;
      TextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      return new OrderGoodsDialogBinding(rootView, tvSet, tvIgnore, rvGoods);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
