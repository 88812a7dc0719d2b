/*
 * View binding for a picture layout rooted in a FrameLayout, with two rounded images and an
 * included order item layout. bind finds iv1, iv2 and layoutOrder under the root in that order,
 * binds the included view with OrderItemBinding.bind, and builds the binding; a missing view makes
 * it throw, naming that id. Each view is stored under two field names that refer to the same
 * object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZeroBuyPictureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIRadiusImageView firstImage;

  @NonNull
  public final QMUIRadiusImageView secondImage;

  /**
   * Holds a nested binding rather than a view; the included layout's views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final OrderItemBinding orderLayout;

  /** The same views under the names the screen reads. */
  public final QMUIRadiusImageView iv1;

  public final QMUIRadiusImageView iv2;

  public final OrderItemBinding orderInfo;

  public ZeroBuyPictureBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRadiusImageView firstImage, @NonNull QMUIRadiusImageView secondImage,
      @NonNull OrderItemBinding orderLayout) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.orderLayout = orderLayout;
    this.iv1 = firstImage;
    this.iv2 = secondImage;
    this.orderInfo = orderLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZeroBuyPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZeroBuyPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added to parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.zero_buy_view_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZeroBuyPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv1;
      QMUIRadiusImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv2;
      QMUIRadiusImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.layoutOrder;
      View layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }
      // Only the include's root is checked here; what happens with its children is decided inside
      // OrderItemBinding.bind.
      OrderItemBinding orderLayout = OrderItemBinding.bind(layoutOrder);

      return new ZeroBuyPictureBinding((FrameLayout) rootView, firstImage, secondImage, orderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
