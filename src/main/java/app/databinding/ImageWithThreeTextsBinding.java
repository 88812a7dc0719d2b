/*
 * Abstract data-binding holder for a layout with one rounded image and three text views. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * stores each view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ImageWithThreeTextsBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView image;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Subclasses pass the texts as title, subtitle, price, which differs from the field order.
   */
  public ImageWithThreeTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView image, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }
}
