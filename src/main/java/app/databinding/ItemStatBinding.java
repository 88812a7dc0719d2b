/*
 * Abstract base for a stat item binding holding two icons, four text views and a row of buttons. A
 * subclass supplies the views through the constructor, which stores each one in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivFirst;

  @NonNull
  public final AppCompatImageView ivSecond;

  @NonNull
  public final LinearLayoutCompat layoutButtons;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvThird;

  @NonNull
  public final AppCompatTextView tvFourth;

  /**
   * The parameter order differs from the field order: layoutButtons comes last, after the four
   * text views. A subclass must pass its arguments in this order, not in the order the fields are
   * declared.
   */
  public ItemStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFirst, AppCompatImageView ivSecond, AppCompatTextView tvFirst,
      AppCompatTextView tvSecond, AppCompatTextView tvThird, AppCompatTextView tvFourth, LinearLayoutCompat layoutButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.layoutButtons = layoutButtons ;
  }

}
