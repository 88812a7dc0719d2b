/*
 * Holds typed references to the views of the item_add_physical_store layout. inflate builds the
 * view tree, adds it to the parent only on request, and hands it to bind. bind looks up each
 * required child by id and returns a binding holding the root and six children, or throws naming
 * the first child it could not find. The fields are final and set once, so a binding always
 * reflects the hierarchy it was built from; a new hierarchy needs a new call to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldefen.batteryhappy.R;

import dalvito.base.view.PriceEditText;

/**
 * Instances come from bind, or from inflate, which calls bind. The constructor does no checks of
 * its own, so anyone calling it directly must pass non-null views.
 */
public final class AddPhysicalStoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etModels;

  @NonNull
  public final PriceEditText etRetail;

  @NonNull
  public final PriceEditText etWholesale;

  @NonNull
  public final AppCompatImageView ivHand;

  @NonNull
  public final AppCompatTextView tvCost;

  @NonNull
  public final LinearLayoutCompat vgModel;

  public AddPhysicalStoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etModels, @NonNull PriceEditText etRetail,
      @NonNull PriceEditText etWholesale, @NonNull AppCompatImageView ivHand,
      @NonNull AppCompatTextView tvCost, @NonNull LinearLayoutCompat vgModel) {
    this.rootView = rootView;
    this.etModels = etModels;
    this.etRetail = etRetail;
    this.etWholesale = etWholesale;
    this.ivHand = ivHand;
    this.tvCost = tvCost;
    this.vgModel = vgModel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPhysicalStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. The parent only supplies the root's layout
    // parameters, and the view is added below only when attachToParent is true, so it is added at
    // most once.
    View root = inflater.inflate(R.layout.item_add_physical_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPhysicalStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // The return at the end of the block leaves the method, so code after the block runs only
    // through a break, with id still set to the failed lookup.
    missingId: {
      id = R.id.et_models;
      AppCompatEditText etModels = ViewBindings.findChildViewById(rootView, id);
      if (etModels == null) {
        break missingId;
      }

      id = R.id.et_retail;
      PriceEditText etRetail = ViewBindings.findChildViewById(rootView, id);
      if (etRetail == null) {
        break missingId;
      }

      id = R.id.et_wholesale;
      PriceEditText etWholesale = ViewBindings.findChildViewById(rootView, id);
      if (etWholesale == null) {
        break missingId;
      }

      // This id comes from another module's R class, but the lookup still searches this root, so
      // it succeeds only if the layout assigns that same id.
      id = com.tencent.qcloud.tuicore.R.id.ivHand;
      AppCompatImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.tvCost;
      AppCompatTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.vgModel;
      LinearLayoutCompat vgModel = ViewBindings.findChildViewById(rootView, id);
      if (vgModel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new AddPhysicalStoreBinding((LinearLayoutCompat) rootView, etModels, etRetail,
          etWholesale, ivHand, tvCost, vgModel);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
