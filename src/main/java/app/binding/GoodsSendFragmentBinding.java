/*
 * Gives typed access to a ConstraintLayout-rooted view tree with a search field, clear icon,
 * search text, progress bar, two RecyclerViews, an empty-state group, a rounded QMUI group and an
 * XTabLayout. Either inflate overload creates the tree from its layout resource and calls bind.
 * bind resolves nine children by id in a fixed order and reuses the root as contentLayout. If any
 * child is absent, bind throws with that child's resource name and never returns a partly filled
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.Id;
import app.res.Layout2;

public final class GoodsSendFragmentBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AppCompatEditText etSearch;

   @NonNull
   public final AppCompatImageView ivClear;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final RecyclerView rvGoods;

   @NonNull
   public final RecyclerView rvRecord;

   @NonNull
   public final AppCompatTextView tvSearch;

   @NonNull
   public final LinearLayoutCompat vgEmpty;

   /**
    * This refers to the same object as rootView, because bind passes the root for both.
    */
   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final QMUIRoundLinearLayout vgSearch;

   @NonNull
   public final XTabLayout xTabLayout;

   public GoodsSendFragmentBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivClear,
       @NonNull ProgressBar progressBar, @NonNull RecyclerView rvGoods,
       @NonNull RecyclerView rvRecord, @NonNull AppCompatTextView tvSearch,
       @NonNull LinearLayoutCompat vgEmpty, @NonNull ConstraintLayout contentLayout,
       @NonNull QMUIRoundLinearLayout vgSearch, @NonNull XTabLayout xTabLayout) {
     this.rootView = rootView;
     this.etSearch = etSearch;
     this.ivClear = ivClear;
     this.progressBar = progressBar;
     this.rvGoods = rvGoods;
     this.rvRecord = rvRecord;
     this.tvSearch = tvSearch;
     this.vgEmpty = vgEmpty;
     this.contentLayout = contentLayout;
     this.vgSearch = vgSearch;
     this.xTabLayout = xTabLayout;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static GoodsSendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
     // This overload delegates with a null parent and false, so the root has no container layout
     // params and stays detached.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static GoodsSendFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Attachment is done manually after inflation, with parent used only for layout params. A
     // true attachToParent with a null parent throws at addView.
     View root = inflater.inflate(Layout2.app_lib_fragment_goods_send, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static GoodsSendFragmentBinding bind(@NonNull View rootView) {
     int id;
     // id is set before every lookup, so after any break it names the missing view, and the
     // exception reports the first one absent in this order.
     missingId: {
       id = Id.etSearch;
       AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
       if (etSearch == null) {
         break missingId;
       }

       id = Id.ivClear;
       AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
       if (ivClear == null) {
         break missingId;
       }

       id = Id.progressBar;
       ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
       if (progressBar == null) {
         break missingId;
       }

       id = Id.rvGoods;
       RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
       if (rvGoods == null) {
         break missingId;
       }

       id = Id.rvRecord;
       RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
       if (rvRecord == null) {
         break missingId;
       }

       id = Id.tvSearch;
       AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
       if (tvSearch == null) {
         break missingId;
       }

       id = Id.vgEmpty;
       LinearLayoutCompat vgEmpty = ViewBindings.findChildViewById(rootView, id);
       if (vgEmpty == null) {
         break missingId;
       }

       // This cast runs before vgSearch and xTabLayout are looked up, so a root that is not a
       // ConstraintLayout fails here with ClassCastException.
       ConstraintLayout contentLayout = (ConstraintLayout) rootView;

       id = Id.vgSearch;
       QMUIRoundLinearLayout vgSearch = ViewBindings.findChildViewById(rootView, id);
       if (vgSearch == null) {
         break missingId;
       }

       // findChildViewById is generic, so a view of a different class under this id fails with
       // ClassCastException on this assignment rather than returning null.
       id = Id.xTabLayout;
       XTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
       if (xTabLayout == null) {
         break missingId;
       }

       return new GoodsSendFragmentBinding((ConstraintLayout) rootView, etSearch, ivClear,
           progressBar, rvGoods, rvRecord, tvSearch, vgEmpty, contentLayout, vgSearch, xTabLayout);
     }
     // This is reached only by a break. The numeric id becomes its resource name, such as
     // package:id/etSearch, for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
