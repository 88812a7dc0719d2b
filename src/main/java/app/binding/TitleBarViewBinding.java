/*
 * Gives typed access to a ConstraintLayout-rooted view tree with a back image, a title text and a
 * line view. The root is also exposed as contentLayout. The three-argument inflate builds the tree
 * from its layout resource and passes the root to bind. bind finds the three children by id in
 * order and throws at the first missing one. It otherwise constructs the binding with the root
 * given twice.
 */
package app.binding;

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
import app.res.Id;
import app.res.Layout2;

public final class TitleBarViewBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView ivBack;

   @NonNull
   public final AppCompatTextView tvTitle;

   /**
    * This refers to the same object as rootView, because bind passes the root for both.
    */
   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final View viewLine;

   public TitleBarViewBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvTitle,
       @NonNull ConstraintLayout contentLayout, @NonNull View viewLine) {
     this.rootView = rootView;
     this.ivBack = ivBack;
     this.tvTitle = tvTitle;
     this.contentLayout = contentLayout;
     this.viewLine = viewLine;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
     return rootView;
   }

   /**
    * This is the only inflate overload, so callers always supply parent and attachToParent.
    */
   @NonNull
   public static TitleBarViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent only shapes the layout params here. When attachToParent is true, parent must be
     // non-null for the addView below.
     View root = inflater.inflate(Layout2.app_lib_view_title_bar_view, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static TitleBarViewBinding bind(@NonNull View rootView) {
     int id;
     // id is set before each lookup, so after a break it holds the first missing view's id in this
     // order.
     missingId: {
       id = Id.ivBack;
       AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
       if (ivBack == null) {
         break missingId;
       }

       id = Id.tvTitle;
       AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
       if (tvTitle == null) {
         break missingId;
       }

       // A root that is not a ConstraintLayout throws ClassCastException here, before viewLine is
       // searched.
       ConstraintLayout contentLayout = (ConstraintLayout) rootView;

       id = Id.viewLine;
       View viewLine = ViewBindings.findChildViewById(rootView, id);
       if (viewLine == null) {
         break missingId;
       }

       return new TitleBarViewBinding((ConstraintLayout) rootView, ivBack, tvTitle, contentLayout,
           viewLine);
     }
     // This is reached only via break. getResourceName gives a name such as package:id/ivBack for
     // the exception text.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
