/*
 * Binds a cart screen whose root is a NestedScrollView to typed fields: a list, an included price
 * section and the scroll view itself. inflate builds the view tree, and bind resolves the children
 * in order, throwing on the first missing ID. The included section is wrapped by
 * QrCodeGiftBinding.bind, so its own children are reached through layoutCartPrice rather than
 * through this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldefen.batteryhappy.R;

public final class GoodsCartBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Wraps the included layout found under R.id.layoutCartPrice, not the raw view.
   */
  @NonNull
  public final QrCodeGiftBinding layoutCartPrice;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final NestedScrollView scrollView;

  public GoodsCartBinding(@NonNull NestedScrollView rootView,
      @NonNull QrCodeGiftBinding layoutCartPrice, @NonNull RecyclerView rvShop,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.layoutCartPrice = layoutCartPrice;
    this.rvShop = rvShop;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the caller must pass a non-null parent,
    // which then receives the root through addView.
    View root = inflater.inflate(R.layout.goods_activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCartBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutCartPrice;
      View layoutCartPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCartPrice == null) {
        break missingId;
      }
      // The include's children are resolved here, before rvShop is looked up.
      QrCodeGiftBinding binding_layoutCartPrice = QrCodeGiftBinding.bind(layoutCartPrice);

      id = R.id.rvShop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      // The root view is the scroll view itself.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // rootView and scrollView end up as the same object, so a change made through either field
      // affects one view.
      return new GoodsCartBinding((NestedScrollView) rootView, binding_layoutCartPrice, rvShop,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
