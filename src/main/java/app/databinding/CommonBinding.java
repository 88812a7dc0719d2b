/*
 * Declares an abstract data binding that holds four views of one layout: a label, an icon, their
 * container and a divider. The constructor sets them once from views that a concrete subclass
 * finds. Only tvLabel is nullable, so code using it must check for null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CommonBinding extends ViewDataBinding {
  @Nullable
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  public CommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvLabel, AppCompatImageView ivIcon, ConstraintLayout container,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.ivIcon = ivIcon;
    this.container = container;
    this.divider = divider;
  }
}
