/*
 * Gives typed access to a LinearLayoutCompat-rooted view tree with one image, one text and a plain
 * status View. The single three-argument inflate builds the tree from its layout resource and
 * calls bind. bind resolves the three children by id and throws with the first missing one's
 * resource name, or else stores them through the constructor.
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

public final class SnackbarViewBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat rootView;

   @NonNull
   public final AppCompatImageView iv;

   @NonNull
   public final AppCompatTextView tv;

   /**
    * viewStatus is a plain View, so callers can use only View methods on it without a cast.
    */
   @NonNull
   public final View viewStatus;

   public SnackbarViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView iv,
       @NonNull AppCompatTextView tv, @NonNull View viewStatus) {
     this.rootView = rootView;
     this.iv = iv;
     this.tv = tv;
     this.viewStatus = viewStatus;
   }

   @NonNull
   @Override
   public LinearLayoutCompat getRoot() {
     return rootView;
   }

   /**
    * There is no single-argument overload, so callers pass null and false to get a detached root.
    */
   @NonNull
   public static SnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The inflater never attaches. With attachToParent true, parent must be non-null, or addView
     // throws below.
     View root = inflater.inflate(Layout2.app_lib_view_snackbar, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static SnackbarViewBinding bind(@NonNull View rootView) {
     int id;
     // id is set before each lookup, so after a break it names the missing view, with iv checked
     // first.
     missingId: {
       id = Id.iv;
       AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
       if (iv == null) {
         break missingId;
       }

       id = Id.tv;
       AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
       if (tv == null) {
         break missingId;
       }

       id = Id.viewStatus;
       View viewStatus = ViewBindings.findChildViewById(rootView, id);
       if (viewStatus == null) {
         break missingId;
       }

       // A root that is not a LinearLayoutCompat makes this cast throw ClassCastException.
       return new SnackbarViewBinding((LinearLayoutCompat) rootView, iv, tv, viewStatus);
     }
     // This is reached only via break and names the missing id by resource name, for example
     // package:id/tv.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
