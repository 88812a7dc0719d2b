/*
 * Holds the views of the add_staff_dialog layout for data binding: a title text, an included title
 * bar binding and a content layout, each set once by the constructor. The static inflate methods
 * have the data binding library build the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldefen.batteryhappy.R;

public abstract class AddStaffDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AreaSelectBinding titleBar;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  public AddStaffDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvTitle, AreaSelectBinding titleBar, LinearLayoutCompat contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static AddStaffDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default binding component, so callers with no component of their own need
    // only an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddStaffDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.add_staff_dialog, null, false, component);
  }
}
