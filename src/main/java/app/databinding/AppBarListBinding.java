/*
 * Holds typed references to the views of an app-bar-and-list layout so callers can reach them
 * without id lookups. The class is abstract: a subclass passes the views it found into the
 * constructor, which forwards the binding component, root and observed-field count to
 * ViewDataBinding and stores each view once. No binding logic lives here, and one view is exposed
 * under two names.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvFifth;

  @NonNull
  public final AppCompatTextView tvFirst;

  /**
   * tvFourth is a plain TextView, unlike the other text fields, so AppCompat-only methods are not
   * available through it.
   */
  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvSixth;

  @NonNull
  public final AppCompatTextView tvThird;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayoutCompat vgOne;

  @NonNull
  public final LinearLayoutCompat vgTwo;

  // vgOne under its layout id.
  public final LinearLayoutCompat vgFilter;

  public AppBarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView recyclerView, AppCompatTextView tvFifth,
      AppCompatTextView tvFirst, TextView tvFourth, AppCompatTextView tvSecond,
      AppCompatTextView tvSixth, AppCompatTextView tvThird, ConstraintLayout constraintContainer,
      FrameLayout frameContainer, LinearLayoutCompat vgOne, LinearLayoutCompat vgTwo) {
    // The superclass records the root and the observed-field count; the remaining steps only copy
    // arguments into final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.tvFifth = tvFifth;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvSecond = tvSecond;
    this.tvSixth = tvSixth;
    this.tvThird = tvThird;
    this.constraintContainer = constraintContainer;
    this.frameContainer = frameContainer;
    this.vgOne = vgOne;
    this.vgTwo = vgTwo;
    // Both fields point to one view, so a change made through vgFilter also shows through vgOne.
    this.vgFilter = vgOne;
  }
}
