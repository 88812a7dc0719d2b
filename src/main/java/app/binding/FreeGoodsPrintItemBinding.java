/*
 * Binds the print variant of the free-goods item. inflate creates the layout, and bind resolves
 * seven child views by id in field order, then wraps them with the root cast to
 * LinearLayoutCompat. A lookup that returns null ends the search at once and becomes an exception
 * naming that id, so a returned binding has every field filled.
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

public final class FreeGoodsPrintItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  /**
   * Filled from Id.tv_kes, whose spelling differs from the field's; bind must keep the two matched
   * if either is renamed.
   */
  @NonNull
  public final AppCompatTextView tvKes;

  @NonNull
  public final AppCompatTextView tvModelName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Filled from Id.tv_total rather than from an id spelled like the field.
   */
  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final View viewLine;

  public FreeGoodsPrintItemBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvKes, @NonNull AppCompatTextView tvModelName,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotal,
      @NonNull View viewLine) {
    this.root = root;
    this.tvCount = tvCount;
    this.tvGoodsName = tvGoodsName;
    this.tvKes = tvKes;
    this.tvModelName = tvModelName;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static FreeGoodsPrintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the caller's attachToParent choice is applied by the explicit
    // addView below.
    View root = inflater.inflate(Layout.app_lib_free_goods_print_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeGoodsPrintItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves the failing id in place for
    // the message after the block.
    missingId: {
      id = Id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = Id.tvGoodsName;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = Id.tv_kes;
      AppCompatTextView tvKes = ViewBindings.findChildViewById(rootView, id);
      if (tvKes == null) {
        break missingId;
      }

      id = Id.tvModelName;
      AppCompatTextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = Id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = Id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = Id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the layout's root is not a
      // LinearLayoutCompat.
      return new FreeGoodsPrintItemBinding((LinearLayoutCompat) rootView, tvCount, tvGoodsName,
          tvKes, tvModelName, tvTitle, tvTotal, viewLine);
    }
    // Example: if tvCount and tvGoodsName are found but the tv_kes view is absent, the break
    // leaves Id.tv_kes in id, and the message reports that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
