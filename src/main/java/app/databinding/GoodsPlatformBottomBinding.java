/*
 * Holds typed, final references to one image view, an UnreadCountTextView and two text views
 * inside a layout whose root is a ConstraintLayout. The inflate overloads build that layout and
 * pass its root to bind. bind finds each required child by id and builds the binding only when all
 * four exist; otherwise it throws with the missing view's resource name. getRoot returns the same
 * root that bind received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.taldefen.batteryhappy.R;

public final class GoodsPlatformBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final UnreadCountTextView tvCount;

  @NonNull
  public final AppCompatTextView tvCount2;

  @NonNull
  public final AppCompatTextView tvSubmit;

  public GoodsPlatformBottomBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivCart, @NonNull UnreadCountTextView tvCount,
      @NonNull AppCompatTextView tvCount2, @NonNull AppCompatTextView tvSubmit) {
    this.root = root;
    this.ivCart = ivCart;
    this.tvCount = tvCount;
    this.tvCount2 = tvCount2;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsPlatformBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsPlatformBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, and bind needs that root. Attaching is then done by hand, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.new_goods_platform_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsPlatformBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out of the labelled block leaves id
    // naming the first view not found, in the order ivCart, tvCount, tvCount2, tvSubmit.
    missingId: {
      id = R.id.ivCart;
      AppCompatImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.tvCount;
      UnreadCountTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCount2;
      AppCompatTextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new GoodsPlatformBottomBinding((ConstraintLayout) rootView, ivCart, tvCount, tvCount2,
          tvSubmit);
    }
    // Example: with ivCart and tvCount present but tvCount2 absent, the block breaks with id
    // holding tvCount2's id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
