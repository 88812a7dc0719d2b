/*
 * Holds references to the views of an order header layout. inflate loads the layout detached, adds
 * it to a parent if asked, and hands the root to bind. bind requires ten children by id and
 * throws, naming the first one missing. Three more views are looked up in the constructor with
 * findViewById and are not required, so they are null when the layout lacks them. The root must be
 * a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvCustomerName;

  @NonNull
  public final AppCompatTextView tvCustomerPhone;

  @NonNull
  public final AppCompatTextView tvOrderDate;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final AppCompatTextView tvShopCity;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvTeller;

  @NonNull
  public final AppCompatTextView tvTin;

  @NonNull
  public final LinearLayoutCompat vgCustomer;

  /** The customer name, telephone and print button of new_print_title_view (PrintTitleView). */
  public final AppCompatTextView tvName;

  public final AppCompatTextView tvTelephone;

  /**
   * Typed as the platform TextView, so it accepts whichever TextView subclass the layout uses for
   * this id.
   */
  public final android.widget.TextView tvPrint;

  /**
   * Only the ten required views are parameters; the three optional ones are resolved from rootView
   * inside, so a direct call finds them under whatever root it passes.
   */
  public OrderInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvCustomerName, @NonNull AppCompatTextView tvCustomerPhone,
      @NonNull AppCompatTextView tvOrderDate, @NonNull AppCompatTextView tvOrderNumber,
      @NonNull AppCompatTextView tvShopCity, @NonNull AppCompatTextView tvShopName,
      @NonNull AppCompatTextView tvTeller, @NonNull AppCompatTextView tvTin,
      @NonNull LinearLayoutCompat vgCustomer) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvShopCity = tvShopCity;
    this.tvShopName = tvShopName;
    this.tvTeller = tvTeller;
    this.tvTin = tvTin;
    this.vgCustomer = vgCustomer;
    // These lookups run after the required fields are set and search rootView and its whole
    // subtree; a missing id leaves the field null instead of failing construction.
    this.tvName = rootView.findViewById(R.id.tvName);
    this.tvTelephone = rootView.findViewById(R.id.tvTelephone);
    this.tvPrint = rootView.findViewById(R.id.tvPrint);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root that bind expects; the addView
    // call below does any attaching.
    View root = inflater.inflate(R.layout.new_print_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // For example, if tvOrderDate is missing, the break skips the six later lookups and id still
    // holds R.id.tvOrderDate for the message.
    missingId: {
      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      AppCompatTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerPhone;
      AppCompatTextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      AppCompatTextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      AppCompatTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvShopCity;
      AppCompatTextView tvShopCity = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCity == null) {
        break missingId;
      }

      // tvShopName and vgCustomer use ids from a library R class; the lookup and the failure path
      // are the same as for the others.
      id = com.tencent.qcloud.tuicore.R.id.tvShopName;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvTeller;
      AppCompatTextView tvTeller = ViewBindings.findChildViewById(rootView, id);
      if (tvTeller == null) {
        break missingId;
      }

      id = R.id.tvTin;
      AppCompatTextView tvTin = ViewBindings.findChildViewById(rootView, id);
      if (tvTin == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuicore.R.id.vgCustomer;
      LinearLayoutCompat vgCustomer = ViewBindings.findChildViewById(rootView, id);
      if (vgCustomer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new OrderInfoBinding((ConstraintLayout) rootView, tvAddress, tvCustomerName,
          tvCustomerPhone, tvOrderDate, tvOrderNumber, tvShopCity, tvShopName, tvTeller, tvTin,
          vgCustomer);
    }
    // Reached only through a break, so id names the first lookup that returned null; the resource
    // name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
