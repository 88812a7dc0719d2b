/*
 * Gives typed access to a FrameLayout-rooted view tree with two images, four texts, two line views
 * and a plain confirm View. It also exposes five of these under a second field name. Either
 * inflate overload builds the tree from its layout resource and calls bind. bind finds nine
 * children by id and throws with the resource name of the first missing one. The constructor then
 * stores each view once under its lookup name and again under its alias.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.Id;
import app.res.Layout2;

public final class RebateCouponDialogBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final AppCompatImageView ivFailure;

   @NonNull
   public final AppCompatImageView ivTitle;

   @NonNull
   public final AppCompatTextView tvCnContent;

   @NonNull
   public final AppCompatTextView tvEnContent;

   @NonNull
   public final AppCompatTextView tvUsdUnit;

   @NonNull
   public final AppCompatTextView tvUsdValue;

   @NonNull
   public final View viewLineLeft;

   @NonNull
   public final View viewLineRight;

   /**
    * viewOk is typed as a plain View, so callers get only View methods unless they cast it.
    */
   @NonNull
   public final View viewOk;
   public final AppCompatImageView ivCoupon;
   public final AppCompatTextView tvAmount;
   public final AppCompatTextView tvTitle;
   public final AppCompatTextView tvMessage;
   public final View tvConfirm;

   public RebateCouponDialogBinding(@NonNull FrameLayout rootView,
       @NonNull AppCompatImageView ivFailure, @NonNull AppCompatImageView ivTitle,
       @NonNull AppCompatTextView tvCnContent, @NonNull AppCompatTextView tvEnContent,
       @NonNull AppCompatTextView tvUsdUnit, @NonNull AppCompatTextView tvUsdValue,
       @NonNull View viewLineLeft, @NonNull View viewLineRight, @NonNull View viewOk
      ) {
     this.rootView = rootView;
     this.ivFailure = ivFailure;
     this.ivTitle = ivTitle;
     this.tvCnContent = tvCnContent;
     this.tvEnContent = tvEnContent;
     this.tvUsdUnit = tvUsdUnit;
     this.tvUsdValue = tvUsdValue;
     this.viewLineLeft = viewLineLeft;
     this.viewLineRight = viewLineRight;
     this.viewOk = viewOk;
     // The aliases are taken from the constructor arguments and not looked up again, so they can
     // never differ from the original fields. tvConfirm keeps the View type of viewOk.
     this.ivCoupon = ivTitle;
     this.tvAmount = tvUsdValue;
     this.tvTitle = tvCnContent;
     this.tvMessage = tvEnContent;
     this.tvConfirm = viewOk;
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static RebateCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static RebateCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The inflater does not attach the root, and attachment happens below. attachToParent true
     // needs a non-null parent, or addView throws.
     View root = inflater.inflate(Layout2.app_lib_dialog_rebate_coupon, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static RebateCouponDialogBinding bind(@NonNull View rootView) {
     int id;
     // Each lookup sets id first, so a break leaves id naming the first view in this order that
     // was not found.
     missingId: {
       id = Id.ivFailure;
       AppCompatImageView ivFailure = ViewBindings.findChildViewById(rootView, id);
       if (ivFailure == null) {
         break missingId;
       }

       id = Id.ivTitle;
       AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
       if (ivTitle == null) {
         break missingId;
       }

       id = Id.tvCnContent;
       AppCompatTextView tvCnContent = ViewBindings.findChildViewById(rootView, id);
       if (tvCnContent == null) {
         break missingId;
       }

       id = Id.tvEnContent;
       AppCompatTextView tvEnContent = ViewBindings.findChildViewById(rootView, id);
       if (tvEnContent == null) {
         break missingId;
       }

       id = Id.tvUsdUnit;
       AppCompatTextView tvUsdUnit = ViewBindings.findChildViewById(rootView, id);
       if (tvUsdUnit == null) {
         break missingId;
       }

       id = Id.tvUsdValue;
       AppCompatTextView tvUsdValue = ViewBindings.findChildViewById(rootView, id);
       if (tvUsdValue == null) {
         break missingId;
       }

       id = Id.viewLineLeft;
       View viewLineLeft = ViewBindings.findChildViewById(rootView, id);
       if (viewLineLeft == null) {
         break missingId;
       }

       id = Id.viewLineRight;
       View viewLineRight = ViewBindings.findChildViewById(rootView, id);
       if (viewLineRight == null) {
         break missingId;
       }

       id = Id.viewOk;
       View viewOk = ViewBindings.findChildViewById(rootView, id);
       if (viewOk == null) {
         break missingId;
       }

       // The root must be a FrameLayout, or this cast throws ClassCastException even though every
       // child was found.
       return new RebateCouponDialogBinding((FrameLayout) rootView, ivFailure, ivTitle,
           tvCnContent, tvEnContent, tvUsdUnit, tvUsdValue, viewLineLeft, viewLineRight,
           viewOk);
     }
     // This is reached only via break and reports the missing id by resource name, for example
     // package:id/viewOk.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
