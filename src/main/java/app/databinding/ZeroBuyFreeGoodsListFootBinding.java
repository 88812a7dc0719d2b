/*
 * Binds a layout whose ConstraintLayout root holds four text views. Either inflate overload builds
 * zero_buy_activity_free_goods_list_foot and hands the root to bind. bind looks the views up in
 * order and throws a NullPointerException naming the first missing id. Here the unqualified R is
 * the tuicore library's. The layout, tvTotalTitle and tvUnit ids are therefore taken from the
 * fully qualified app R class, while tvCount and tvSubmit come from tuicore.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;

public final class ZeroBuyFreeGoodsListFootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTotalTitle;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * All four children are AppCompatTextView, so argument order is the only thing that matches
   * views to fields; swapped arguments compile.
   */
  public ZeroBuyFreeGoodsListFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvSubmit,
      @NonNull AppCompatTextView tvTotalTitle, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvSubmit = tvSubmit;
    this.tvTotalTitle = tvTotalTitle;
    this.tvUnit = tvUnit;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZeroBuyFreeGoodsListFootBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached, and its XML layout params are
    // not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZeroBuyFreeGoodsListFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind expects.
    View root = inflater.inflate(
        com.taldefen.batteryhappy.R.layout.zero_buy_activity_free_goods_list_foot, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZeroBuyFreeGoodsListFootBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in `id`.
    int id;
    missingId: {
      // Lookups search below rootView. A view found with the right id but a different class throws
      // ClassCastException on assignment.
      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvTotalTitle;
      AppCompatTextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvUnit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new ZeroBuyFreeGoodsListFootBinding((ConstraintLayout) rootView, tvCount, tvSubmit,
          tvTotalTitle, tvUnit);
    }
    // getResourceName yields the package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
