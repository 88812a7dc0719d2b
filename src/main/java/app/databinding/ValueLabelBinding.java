/*
 * Holds two text fields and a divider for a value-label row; a subclass constructs this abstract
 * ViewDataBinding with the views it found.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ValueLabelBinding extends ViewDataBinding {
  @NonNull
  public final View divider;
  public final View viewLine;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvSecond;

  public ValueLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvFirst, AppCompatTextView tvSecond, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    // viewLine is the divider again, under a second name.
    this.viewLine = divider;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }
}
