/*
 * Declares an abstract data binding for a scrolling layout with a background view, a title, a
 * subtitle, an optional content text, an image, a list and a rounded container. A concrete
 * subclass finds these views and passes them in. The constructor only stores them, so the fields
 * stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public abstract class ScrollContentBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final QMUIRadiusImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * The only nullable view here, so callers must null-check it, unlike the other seven.
   */
  @Nullable
  public final AppCompatTextView content;

  @NonNull
  public final QMUIRoundFrameLayout container;

  public ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, AppCompatTextView title, QMUIRadiusImageView image,
      RecyclerView recyclerView, NestedScrollView scrollView, AppCompatTextView subtitle,
      AppCompatTextView content, QMUIRoundFrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.title = title;
    this.image = image;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.content = content;
    this.container = container;
  }
}
