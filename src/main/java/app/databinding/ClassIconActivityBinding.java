/*
 * Abstract data-binding base for a screen with an app bar, an image, a class icon view and a
 * content frame. It only stores the four views it is given and passes the binding component, root
 * view and local field count up to ViewDataBinding, leaving the binding logic to a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.view.ClassIconView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ClassIconActivityBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final AppCompatImageView imageView;

  public final ClassIconView classIconView;

  public final FrameLayout contentFrame;

  public ClassIconActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageView imageView, ClassIconView classIconView,
      FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.imageView = imageView;
    this.classIconView = classIconView;
    this.contentFrame = contentFrame;
  }
}
