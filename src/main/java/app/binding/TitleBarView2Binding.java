/*
 * Gives typed access to a ConstraintLayout-rooted view tree with a back image, a title text and a
 * line view. The root is also exposed as contentLayout. The three-argument inflate builds the tree
 * from its layout resource and hands the root to bind. bind finds the three children by id in
 * order and throws at the first missing one. It otherwise builds the binding with the root passed
 * twice.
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

public final class TitleBarView2Binding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView ivBack;

   @NonNull
   public final AppCompatTextView tvTitle;

   /**
    * This is the same object as rootView, since bind supplies the root for both.
    */
   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final View viewLine;

   public TitleBarView2Binding(@NonNull ConstraintLayout rootView,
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
    * This is the only inflate overload, so callers always give parent and attachToParent.
    */
   @NonNull
   public static TitleBarView2Binding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent only provides layout params during inflation. Attaching happens below and needs a
     // non-null parent when attachToParent is true.
     View root = inflater.inflate(Layout2.app_lib_view_title_bar_view2, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static TitleBarView2Binding bind(@NonNull View rootView) {
     int id;
     // id is recorded before each search, so a break leaves it naming the first view in this order
     // that was not found.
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

       // The root must be a ConstraintLayout, or this cast throws ClassCastException before
       // viewLine is looked up.
       ConstraintLayout contentLayout = (ConstraintLayout) rootView;

       id = Id.viewLine;
       View viewLine = ViewBindings.findChildViewById(rootView, id);
       if (viewLine == null) {
         break missingId;
       }

       return new TitleBarView2Binding((ConstraintLayout) rootView, ivBack, tvTitle, contentLayout,
           viewLine);
     }
     // This is reached only through a break. The id becomes its resource name, such as
     // package:id/viewLine, in the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
