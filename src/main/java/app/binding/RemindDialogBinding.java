/*
 * Gives typed access to a LinearLayoutCompat-rooted view tree with a status image and four texts,
 * and re-exposes four of them under second names. Either inflate overload builds the tree from its
 * layout resource and passes the root to bind. bind finds the five children by id in order, throws
 * with the first missing one's resource name, and otherwise calls the constructor. The constructor
 * then sets both the lookup-named fields and the aliases.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.Id;
import app.res.Layout2;

public final class RemindDialogBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat rootView;

   @NonNull
   public final AppCompatImageView ivStatus;

   @NonNull
   public final AppCompatTextView tv1;

   @NonNull
   public final AppCompatTextView tv2;

   @NonNull
   public final AppCompatTextView tvContent;

   @NonNull
   public final AppCompatTextView tvTitle;
   /**
    * These fields are aliases of views above: tvMessage is tvContent, ivIcon is ivStatus,
    * tvPrimary is tv1 and tvSecondary is tv2. tvTitle has no alias. Each pair refers to one view
    * object.
    */
   public final AppCompatTextView tvMessage;
   public final AppCompatImageView ivIcon;
   public final AppCompatTextView tvPrimary;
   public final AppCompatTextView tvSecondary;

   public RemindDialogBinding(@NonNull LinearLayoutCompat rootView,
       @NonNull AppCompatImageView ivStatus, @NonNull AppCompatTextView tv1,
       @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tvContent,
       @NonNull AppCompatTextView tvTitle) {
     this.rootView = rootView;
     this.ivStatus = ivStatus;
     this.tv1 = tv1;
     this.tv2 = tv2;
     this.tvContent = tvContent;
     this.tvTitle = tvTitle;
     // The aliases are copied from the same arguments, so each alias and its original always stay
     // the same reference.
     this.tvMessage = tvContent;
     this.ivIcon = ivStatus;
     this.tvPrimary = tv1;
     this.tvSecondary = tv2;
   }

   @NonNull
   @Override
   public LinearLayoutCompat getRoot() {
     return rootView;
   }

   @NonNull
   public static RemindDialogBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static RemindDialogBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent, when given, only shapes the layout params here. Attaching happens below and needs a
     // non-null parent when attachToParent is true.
     View root = inflater.inflate(Layout2.app_lib_dialog_remind, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static RemindDialogBinding bind(@NonNull View rootView) {
     int id;
     // id is updated before each search, so after a break it holds the first missing view's id in
     // this order.
     missingId: {
       id = Id.ivStatus;
       AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
       if (ivStatus == null) {
         break missingId;
       }

       id = Id.tv1;
       AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
       if (tv1 == null) {
         break missingId;
       }

       id = Id.tv2;
       AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
       if (tv2 == null) {
         break missingId;
       }

       id = Id.tvContent;
       AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
       if (tvContent == null) {
         break missingId;
       }

       id = Id.tvTitle;
       AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
       if (tvTitle == null) {
         break missingId;
       }

       // A root that is not a LinearLayoutCompat makes this cast throw ClassCastException.
       return new RemindDialogBinding((LinearLayoutCompat) rootView, ivStatus, tv1, tv2, tvContent,
           tvTitle);
     }
     // This is reached only through a break. The id is turned into its resource name for the
     // message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
