/*
 * Holds typed, final references to the fourteen required children of a layout rooted at a
 * ConstraintLayout: three image views, two RecyclerViews, a NestedScrollView, seven text views and
 * a plain View. inflate creates the layout, optionally attaches it, and passes its root to bind.
 * bind looks up every child by id in a fixed order and constructs the binding only if all are
 * found; otherwise it throws with the first missing resource name. The constructor also fills
 * three alias fields that point at the step text views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;

public final class ZeroBuyGuideShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHand;

  @NonNull
  public final AppCompatImageView ivXinfeng;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvGiftSummary;

  @NonNull
  public final AppCompatTextView tvGiftTitle;

  @NonNull
  public final AppCompatTextView tvMainContent;

  @NonNull
  public final AppCompatTextView tvStep1;

  @NonNull
  public final AppCompatTextView tvStep2;

  @NonNull
  public final AppCompatTextView tvStep3;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final View viewStatus;

  /** The step texts under the names the guide screen reads. */
  public final AppCompatTextView tvStepContent1;

  public final AppCompatTextView tvStepContent2;

  public final AppCompatTextView tvStepContent3;

  /**
   * Parameters must follow this exact order. Several share a type (three image views, two
   * RecyclerViews, seven text views), so a swapped pair compiles and binds the wrong view.
   */
  public ZeroBuyGuideShopBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHand, @NonNull AppCompatImageView ivXinfeng,
      @NonNull RecyclerView rvGoods, @NonNull RecyclerView rvShop,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvGiftSummary,
      @NonNull AppCompatTextView tvGiftTitle, @NonNull AppCompatTextView tvMainContent,
      @NonNull AppCompatTextView tvStep1, @NonNull AppCompatTextView tvStep2,
      @NonNull AppCompatTextView tvStep3, @NonNull AppCompatTextView tvSubmit,
      @NonNull View viewStatus) {
    this.root = root;
    this.ivBack = ivBack;
    this.ivHand = ivHand;
    this.ivXinfeng = ivXinfeng;
    this.rvGoods = rvGoods;
    this.rvShop = rvShop;
    this.scrollView = scrollView;
    this.tvGiftSummary = tvGiftSummary;
    this.tvGiftTitle = tvGiftTitle;
    this.tvMainContent = tvMainContent;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvSubmit = tvSubmit;
    this.viewStatus = viewStatus;
    // The three content fields are aliases, not extra lookups: each holds the same view object as
    // tvStep1, tvStep2 or tvStep3. Text written through either name changes the same view, and a
    // direct constructor call fills them without separate arguments.
    this.tvStepContent1 = tvStep1;
    this.tvStepContent2 = tvStep2;
    this.tvStepContent3 = tvStep3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZeroBuyGuideShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZeroBuyGuideShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the inflater returns the layout root rather than the
    // parent. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.zero_buy_activity_guide_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZeroBuyGuideShopBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so leaving the block by break keeps the id of the first
    // absent view. Lookups run from ivBack through viewStatus in the constructor's argument order,
    // which decides which id is reported when several are missing.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHand;
      AppCompatImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.ivXinfeng;
      AppCompatImageView ivXinfeng = ViewBindings.findChildViewById(rootView, id);
      if (ivXinfeng == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.rvShop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      id = com.calvetec.lib.network.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvGiftSummary;
      AppCompatTextView tvGiftSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSummary == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvGiftTitle;
      AppCompatTextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvMainContent;
      AppCompatTextView tvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMainContent == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvStep1;
      AppCompatTextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvStep2;
      AppCompatTextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = com.taldefen.batteryhappy.R.id.tvStep3;
      AppCompatTextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      // viewStatus is looked up as a plain View, so a view of any type with this id satisfies the
      // check.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; another root type passes every lookup but fails this
      // cast with ClassCastException.
      return new ZeroBuyGuideShopBinding((ConstraintLayout) rootView, ivBack, ivHand, ivXinfeng,
          rvGoods, rvShop, scrollView, tvGiftSummary, tvGiftTitle, tvMainContent, tvStep1, tvStep2,
          tvStep3, tvSubmit, viewStatus);
    }
    // Example: if ivBack, ivHand and ivXinfeng are found but rvGoods is not, id still holds
    // rvGoods's id. getResourceName turns it into the full resource name, and the thrown
    // NullPointerException carries that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
