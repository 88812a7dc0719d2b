/*
 * Gives typed access to a ConstraintLayout-rooted view tree that holds a close image, a title text
 * and three LinearLayoutCompat groups. Either inflate overload builds the tree from its layout
 * resource and passes the root to bind. bind looks up each child by id in a fixed order and throws
 * at the first one it cannot find. When every child is found, it hands the views to the
 * constructor, which only stores them in final fields.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.Id;
import app.res.Layout2;

public final class ChooseShopCustomerFragmentBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView ivClose;

   @NonNull
   public final AppCompatTextView tvTitle;

   @NonNull
   public final LinearLayoutCompat vgButtons;

   @NonNull
   public final LinearLayoutCompat vgCustomer;

   /**
    * This is the same object as rootView: bind assigns the root itself here rather than looking up
    * a child by id.
    */
   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final LinearLayoutCompat vgShop;

   public ChooseShopCustomerFragmentBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvTitle,
       @NonNull LinearLayoutCompat vgButtons, @NonNull LinearLayoutCompat vgCustomer,
       @NonNull ConstraintLayout contentLayout, @NonNull LinearLayoutCompat vgShop) {
     this.rootView = rootView;
     this.ivClose = ivClose;
     this.tvTitle = tvTitle;
     this.vgButtons = vgButtons;
     this.vgCustomer = vgCustomer;
     this.contentLayout = contentLayout;
     this.vgShop = vgShop;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ChooseShopCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
     // With no parent, the inflated root gets no layout params from a container and is never
     // attached to one.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ChooseShopCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The inflater is always told not to attach, and attaching is done by hand below, while
     // parent still supplies the layout params. If attachToParent is true, parent must be
     // non-null, or addView throws.
     View root = inflater.inflate(Layout2.app_lib_fragment_choose_shop_customer, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ChooseShopCustomerFragmentBinding bind(@NonNull View rootView) {
     int id;
     // Each step stores its id before searching, so a break out of this block leaves id holding
     // the view that was not found. Only the first absent view in this order is reported.
     missingId: {
       id = Id.ivClose;
       AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
       if (ivClose == null) {
         break missingId;
       }

       id = Id.tvTitle;
       AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
       if (tvTitle == null) {
         break missingId;
       }

       id = Id.vgButtons;
       LinearLayoutCompat vgButtons = ViewBindings.findChildViewById(rootView, id);
       if (vgButtons == null) {
         break missingId;
       }

       id = Id.vgCustomer;
       LinearLayoutCompat vgCustomer = ViewBindings.findChildViewById(rootView, id);
       if (vgCustomer == null) {
         break missingId;
       }

       // The root must be a ConstraintLayout, or this cast throws ClassCastException before vgShop
       // is looked up.
       ConstraintLayout contentLayout = (ConstraintLayout) rootView;

       id = Id.vgShop;
       LinearLayoutCompat vgShop = ViewBindings.findChildViewById(rootView, id);
       if (vgShop == null) {
         break missingId;
       }

       return new ChooseShopCustomerFragmentBinding((ConstraintLayout) rootView, ivClose, tvTitle,
           vgButtons, vgCustomer, contentLayout, vgShop);
     }
     // This is reached only through a break. getResourceName turns the failing id into a name of
     // the form package:id/ivClose for the exception text.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
