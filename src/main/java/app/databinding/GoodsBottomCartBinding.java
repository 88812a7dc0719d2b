/*
 * Binds the bottom cart bar layout, rooted at a LinearLayoutCompat, to typed references for three
 * text views and two nested LinearLayoutCompat groups. inflate builds the view tree and passes it
 * to bind, which can also wrap a root that already exists. bind checks the five children in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException with its
 * resource name. A binding it builds therefore never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;

public final class GoodsBottomCartBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvFreeCount;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final LinearLayoutCompat vgAddMore;

  @NonNull
  public final LinearLayoutCompat vgSubmit;

  public GoodsBottomCartBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvFreeCount,
      @NonNull AppCompatTextView tvSubmit, @NonNull LinearLayoutCompat vgAddMore,
      @NonNull LinearLayoutCompat vgSubmit) {
    this.root = rootView;
    this.tvCount = tvCount;
    this.tvFreeCount = tvFreeCount;
    this.tvSubmit = tvSubmit;
    this.vgAddMore = vgAddMore;
    this.vgSubmit = vgSubmit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static GoodsBottomCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no container layout parameters and attaches it
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsBottomCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater size the root for that container. The
    // attach step below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.goods_activity_bottom_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsBottomCartBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported. If both tvSubmit and vgSubmit are absent, the
    // message names tvSubmit, because it is checked first.
    missingId: {
      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvFreeCount;
      AppCompatTextView tvFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCount == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.vgAddMore;
      LinearLayoutCompat vgAddMore = ViewBindings.findChildViewById(rootView, id);
      if (vgAddMore == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.vgSubmit;
      LinearLayoutCompat vgSubmit = ViewBindings.findChildViewById(rootView, id);
      if (vgSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayoutCompat.
      return new GoodsBottomCartBinding((LinearLayoutCompat) rootView, tvCount, tvFreeCount,
          tvSubmit, vgAddMore, vgSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
