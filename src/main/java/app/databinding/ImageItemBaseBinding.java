/*
 * Abstract data binding holding two rounded images, an included header binding and a title text,
 * and exposing the same view objects a second time under other field names.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ImageItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView imageLeft;

  @NonNull
  public final QMUIRadiusImageView imageRight;

  public final OrderSummaryItemBinding header;

  @NonNull
  public final AppCompatTextView tvTitle;

  /** The same views under the names the screen's callbacks read. */
  public final QMUIRadiusImageView iv1;
  public final QMUIRadiusImageView iv2;
  /** The submit text (id tvSubmit), held as tvTitle. */
  public final AppCompatTextView tvSubmit;

  public ImageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView imageLeft, QMUIRadiusImageView imageRight, OrderSummaryItemBinding header,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.header = header;
    this.tvTitle = tvTitle;
    // The alias fields get the same references as their originals and all are final, so iv1 is
    // always imageLeft, iv2 imageRight and tvSubmit tvTitle; a change made through one shows
    // through the other.
    this.iv1 = imageLeft;
    this.iv2 = imageRight;
    this.tvSubmit = tvTitle;
  }
}
