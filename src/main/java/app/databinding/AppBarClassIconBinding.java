/*
 * Abstract data-binding holder for a layout with an app bar, a frame container, an image view and
 * a ClassIconView. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores each child view in a final field for subclasses and callers to use.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.view.ClassIconView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarClassIconBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView imageView;

  /** The back-to-top image (id ivTop); the same view as imageView. */
  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final ClassIconView classIconView;

  /**
   * Views arrive in a different order from the field declarations, so a subclass must pass them in
   * this signature's order.
   */
  public AppBarClassIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageView imageView, ClassIconView classIconView,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.imageView = imageView;
    this.ivTop = imageView;
    this.classIconView = classIconView;
    this.container = container;
  }
}
