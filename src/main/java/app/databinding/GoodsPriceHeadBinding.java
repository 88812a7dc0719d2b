/*
 * Holds the views of a goods price header: a frame root, a status bar view and an exchange group.
 * Both inflate overloads inflate the layout and pass its root to bind, which looks up the two
 * children by id and builds the holder. Every path therefore ends in the same lookup and the same
 * NullPointerException when a child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldefen.batteryhappy.R;

public final class GoodsPriceHeadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final LinearLayoutCompat vgExChange;

  public GoodsPriceHeadBinding(@NonNull FrameLayout rootView, @NonNull View statusBarView,
      @NonNull LinearLayoutCompat vgExChange) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.vgExChange = vgExChange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsPriceHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsPriceHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens
    // separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.goods_activity_goods_price_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsPriceHeadBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block keeps the id of the failed lookup in id, so the error names the first
    // view not found.
    missingId: {
      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.vgExChange;
      LinearLayoutCompat vgExChange = ViewBindings.findChildViewById(rootView, id);
      if (vgExChange == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new GoodsPriceHeadBinding((FrameLayout) rootView, statusBarView, vgExChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
