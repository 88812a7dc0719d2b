/*
 * Gives typed access to a ConstraintLayout-rooted view tree with a QR image, several texts, an
 * inner ConstraintLayout, two LinearLayoutCompat groups and an AppAuthView2. There is only a
 * three-argument inflate, which builds the tree from its layout resource and calls bind. bind
 * resolves eleven children by id in a fixed order and throws with the resource name of the first
 * one missing. When all are found, the constructor stores them in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import battery.app.lib.view.AppAuthView2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.Id;
import app.res.Layout2;

public final class ShopHomeViewBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView ivQR;

   @NonNull
   public final AppCompatTextView tvFans;

   @NonNull
   public final AppCompatTextView tvFollow;

   @NonNull
   public final AppCompatTextView tvQR;

   @NonNull
   public final AppCompatTextView tvShopName;

   @NonNull
   public final AppCompatTextView tvStaffName;

   /**
    * vgContactMe is an AppCompatTextView despite its prefix, and bind looks it up with that type.
    */
   @NonNull
   public final AppCompatTextView vgContactMe;

   /**
    * vgContent is found by id among the root's children, so it is a separate view from rootView
    * and not an alias of it.
    */
   @NonNull
   public final ConstraintLayout vgContent;

   @NonNull
   public final LinearLayoutCompat vgFollowCount;

   @NonNull
   public final LinearLayoutCompat vgFollowed;

   @NonNull
   public final AppAuthView2 viewAuth2;

   public ShopHomeViewBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppCompatImageView ivQR, @NonNull AppCompatTextView tvFans,
       @NonNull AppCompatTextView tvFollow, @NonNull AppCompatTextView tvQR,
       @NonNull AppCompatTextView tvShopName, @NonNull AppCompatTextView tvStaffName,
       @NonNull AppCompatTextView vgContactMe, @NonNull ConstraintLayout vgContent,
       @NonNull LinearLayoutCompat vgFollowCount, @NonNull LinearLayoutCompat vgFollowed,
       @NonNull AppAuthView2 viewAuth2) {
     this.rootView = rootView;
     this.ivQR = ivQR;
     this.tvFans = tvFans;
     this.tvFollow = tvFollow;
     this.tvQR = tvQR;
     this.tvShopName = tvShopName;
     this.tvStaffName = tvStaffName;
     this.vgContactMe = vgContactMe;
     this.vgContent = vgContent;
     this.vgFollowCount = vgFollowCount;
     this.vgFollowed = vgFollowed;
     this.viewAuth2 = viewAuth2;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
     return rootView;
   }

   /**
    * This class has no single-argument overload, so every caller supplies parent and
    * attachToParent, passing null and false for a detached root.
    */
   @NonNull
   public static ShopHomeViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent only supplies layout params here. If attachToParent is true, parent must be non-null
     // for addView below.
     View root = inflater.inflate(Layout2.app_lib_view_shop_home_view, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ShopHomeViewBinding bind(@NonNull View rootView) {
     int id;
     // Each step records its id before searching, so a break leaves id naming the first absent
     // view in this order.
     missingId: {
       id = Id.ivQR;
       AppCompatImageView ivQR = ViewBindings.findChildViewById(rootView, id);
       if (ivQR == null) {
         break missingId;
       }

       id = Id.tvFans;
       AppCompatTextView tvFans = ViewBindings.findChildViewById(rootView, id);
       if (tvFans == null) {
         break missingId;
       }

       id = Id.tvFollow;
       AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
       if (tvFollow == null) {
         break missingId;
       }

       id = Id.tvQR;
       AppCompatTextView tvQR = ViewBindings.findChildViewById(rootView, id);
       if (tvQR == null) {
         break missingId;
       }

       id = Id.tvShopName;
       AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
       if (tvShopName == null) {
         break missingId;
       }

       id = Id.tvStaffName;
       AppCompatTextView tvStaffName = ViewBindings.findChildViewById(rootView, id);
       if (tvStaffName == null) {
         break missingId;
       }

       id = Id.vgContactMe;
       AppCompatTextView vgContactMe = ViewBindings.findChildViewById(rootView, id);
       if (vgContactMe == null) {
         break missingId;
       }

       id = Id.vgContent;
       ConstraintLayout vgContent = ViewBindings.findChildViewById(rootView, id);
       if (vgContent == null) {
         break missingId;
       }

       id = Id.vgFollowCount;
       LinearLayoutCompat vgFollowCount = ViewBindings.findChildViewById(rootView, id);
       if (vgFollowCount == null) {
         break missingId;
       }

       id = Id.vgFollowed;
       LinearLayoutCompat vgFollowed = ViewBindings.findChildViewById(rootView, id);
       if (vgFollowed == null) {
         break missingId;
       }

       // The assignment casts the generic result, so a view of another class under this id throws
       // ClassCastException here.
       id = Id.viewAuth2;
       AppAuthView2 viewAuth2 = ViewBindings.findChildViewById(rootView, id);
       if (viewAuth2 == null) {
         break missingId;
       }

       // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
       // lookup has succeeded.
       return new ShopHomeViewBinding((ConstraintLayout) rootView, ivQR, tvFans, tvFollow, tvQR,
           tvShopName, tvStaffName, vgContactMe, vgContent, vgFollowCount, vgFollowed,
           viewAuth2);
     }
     // This is reached only by a break. The failing id becomes its resource name, such as
     // package:id/ivQR, for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
