/*
 * Gives typed access to a LinearLayoutCompat-rooted view tree whose only required child is a
 * submit text. inflate builds the tree from its layout resource and bind finds that child by id.
 * If it is absent, bind throws with its resource name instead of returning.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.Id;
import app.res.Layout2;

public final class SavePriceDialogBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat rootView;

   @NonNull
   public final AppCompatTextView tvSubmit;

   public SavePriceDialogBinding(@NonNull LinearLayoutCompat rootView,
       @NonNull AppCompatTextView tvSubmit) {
     this.rootView = rootView;
     this.tvSubmit = tvSubmit;
   }

   @NonNull
   @Override
   public LinearLayoutCompat getRoot() {
     return rootView;
   }

   @NonNull
   public static SavePriceDialogBinding inflate(@NonNull LayoutInflater inflater) {
     // Uses a null parent and false, so the root stays detached and has no container layout
     // params.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static SavePriceDialogBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Attaching is manual after inflation. attachToParent true with a null parent throws at
     // addView.
     View root = inflater.inflate(Layout2.app_lib_dialog_save_price, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static SavePriceDialogBinding bind(@NonNull View rootView) {
     int id;
     // There is one lookup, so on failure id always names tvSubmit.
     missingId: {
       id = Id.tvSubmit;
       AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
       if (tvSubmit == null) {
         break missingId;
       }

       // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
       return new SavePriceDialogBinding((LinearLayoutCompat) rootView, tvSubmit);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
