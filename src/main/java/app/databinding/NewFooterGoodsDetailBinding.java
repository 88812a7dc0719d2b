/*
 * Gives typed access to the views of the new_footer_goods_detail layout. The inflate overloads
 * create the tree, add it to a parent only on request, and pass it to bind. bind resolves the
 * three required children by id and fails on the first one that is absent. The result holds the
 * root and those children for the caller to fill in and wire up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldefen.batteryhappy.R;

public final class NewFooterGoodsDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvShowModel;

  @NonNull
  public final FrameLayout vgContactMe;

  @NonNull
  public final LinearLayoutCompat viewContact;

  public NewFooterGoodsDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvShowModel, @NonNull FrameLayout vgContactMe,
      @NonNull LinearLayoutCompat viewContact) {
    this.rootView = rootView;
    this.tvShowModel = tvShowModel;
    this.vgContactMe = vgContactMe;
    this.viewContact = viewContact;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFooterGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached footer. With no parent the inflater has no source for the root's layout
    // parameters, and the view is not added to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFooterGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_footer_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFooterGoodsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.tvShowModel;
      AppCompatTextView tvShowModel = ViewBindings.findChildViewById(rootView, id);
      if (tvShowModel == null) {
        break missingId;
      }

      // This id is taken from another module's R class, so bind finds the view only if the layout
      // uses that same id.
      id = com.tencent.qcloud.tuicore.R.id.vgContactMe;
      FrameLayout vgContactMe = ViewBindings.findChildViewById(rootView, id);
      if (vgContactMe == null) {
        break missingId;
      }

      id = R.id.viewContact;
      LinearLayoutCompat viewContact = ViewBindings.findChildViewById(rootView, id);
      if (viewContact == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new NewFooterGoodsDetailBinding((LinearLayoutCompat) rootView, tvShowModel, vgContactMe,
          viewContact);
    }
    // This line is reached only through a break, so id holds the first missing view's id, and the
    // exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
