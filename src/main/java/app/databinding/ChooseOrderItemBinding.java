/*
 * Binds a choose-order list item layout to typed fields. inflate builds the view tree detached,
 * adds it to the parent if asked, and then bind looks up the four required children in a fixed
 * order. The first child not found stops the search, and its resource name goes into a
 * NullPointerException. So a layout change that drops or renames any of these ids fails at bind
 * time rather than later, when the view is used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import battery.app.lib.view.AppOrderPriceSendView;

import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseOrderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivDetail;

  @NonNull
  public final View vLine;

  @NonNull
  public final AppOrderPriceSendView viewOrder;

  public ChooseOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivDetail,
      @NonNull View vLine, @NonNull AppOrderPriceSendView viewOrder) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivDetail = ivDetail;
    this.vLine = vLine;
    this.viewOrder = viewOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating with attach set to false lets the root take the parent's
    // layout params. attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_item_choose_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseOrderItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivCheck;
      AppCompatImageView ivCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivDetail;
      AppCompatImageView ivDetail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewOrder;
      AppOrderPriceSendView viewOrder = (AppOrderPriceSendView) ViewBindings.findChildViewById(rootView, id);
      if (viewOrder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind accepts only a root of that type.
      return new ChooseOrderItemBinding((ConstraintLayout) rootView, ivCheck, ivDetail, vLine,
          viewOrder);
    }
    // Example: if ivDetail is absent, id still holds R.id.ivDetail, so the message names that view
    // even though ivCheck was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
