/*
 * Abstract data-binding holder for a fragment layout with a recycler view, a title text, a frame
 * container and a linear layout, plus static factories that inflate that layout. Each factory
 * returns the binding the library builds for the layout, and the constructor exposes two of the
 * views under two names each.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldefen.batteryhappy.R;

public abstract class CouponHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  // The same view under its layout id.
  @NonNull
  public final FrameLayout vgContainer;

  @NonNull
  public final LinearLayoutCompat layoutContainer;

  // layoutContainer under its layout id.
  @NonNull
  public final LinearLayoutCompat vgServiceMan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Subclasses pass views in this order; fragmentContainer and layoutContainer are each stored in
   * two fields that refer to the same view.
   */
  public CouponHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppCompatTextView titleText, FrameLayout fragmentContainer,
      LinearLayoutCompat layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.fragmentContainer = fragmentContainer;
    this.vgContainer = fragmentContainer;
    this.layoutContainer = layoutContainer;
    this.vgServiceMan = layoutContainer;
  }

  @NonNull
  public static CouponHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_fragment_coupon_home, null, false, component);
  }
}
