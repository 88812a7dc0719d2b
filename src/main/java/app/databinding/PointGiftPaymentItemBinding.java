/*
 * View binding for a list item with an icon, three text views and a read marker view, rooted in a
 * ConstraintLayout. inflate creates the item's view tree and passes it to bind, which finds each
 * child in a fixed order and builds the holder only when all five are present. The first lookup
 * that returns null ends the search, and its id becomes the resource name in the thrown
 * NullPointerException.
 */
package app.databinding;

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

import com.calvetec.lib.network.R;

public final class PointGiftPaymentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final View viewRead;

  public PointGiftPaymentItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvValue,
      @NonNull View viewRead) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.viewRead = viewRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PointGiftPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching; a true attachToParent is handled by addView
    // below, so parent must then be non-null.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.pointgift_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointGiftPaymentItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it identifies the missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first;
      // for example, a missing tvContent and tvValue reports tvContent.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.viewRead;
      // Read as a plain View, so any view type with this id is accepted.
      View viewRead = ViewBindings.findChildViewById(rootView, id);
      if (viewRead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new PointGiftPaymentItemBinding((ConstraintLayout) rootView, ivIcon, tvContent,
          tvTitle, tvValue, viewRead);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
