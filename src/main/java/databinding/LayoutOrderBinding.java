/*
 * Finds the four text views of the order summary layout under a given root and exposes them
 * together with the root. inflate builds the view tree and hands it to bind, which looks up each
 * id in turn and stops at the first one that is absent. The private constructor runs only after
 * all four are found, so every field is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taldefen.batteryhappy.R;

/**
 * View binding of layout_order: the order summary block of the upload-payment screen: shop, customer, date and quantities.
 */
public final class LayoutOrderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView quantityText;

  /** The whole order row (its root), which opens the shop info. */
  @NonNull
  public final View containerLayout;

  private LayoutOrderBinding(@NonNull View rootView, @NonNull TextView shopNameText, @NonNull TextView customerNameText, @NonNull TextView dateText, @NonNull TextView quantityText) {
    this.rootView = rootView;
    this.shopNameText = shopNameText;
    this.customerNameText = customerNameText;
    this.dateText = dateText;
    this.quantityText = quantityText;
    // The root also serves as the container, so both names reach the same view.
    this.containerLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attach false so that bind works on the layout's own root. When
    // attaching is asked for, the root is added to parent afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path, and id keeps the last id
    // tried, which is the missing one.
    missingId: {
      id = R.id.shopNameText;
      TextView shopNameText = ViewBindings.findChildViewById(rootView, id);
      if (shopNameText == null) {
        break missingId;
      }

      id = R.id.customerNameText;
      TextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      return new LayoutOrderBinding(rootView, shopNameText, customerNameText, dateText, quantityText);
    }
    // Example: if dateText is absent, id still holds R.id.dateText, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
