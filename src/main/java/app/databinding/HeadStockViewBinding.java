/*
 * Abstract data binding for the head_stock_view layout holding a text input and a content layout,
 * both set once by the constructor; the inflate methods let the data binding library create the
 * concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldefen.batteryhappy.R;

public abstract class HeadStockViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  public HeadStockViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etContent, LinearLayoutCompat contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static HeadStockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadStockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike AddStaffDialogBinding.inflate, the parent and attach flag are passed through, so the
    // view can be attached as it is inflated.
    return ViewDataBinding.inflateInternal(inflater, R.layout.head_stock_view, root, attachToRoot, component);
  }
}
