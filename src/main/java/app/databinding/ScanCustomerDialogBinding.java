/*
 * Abstract data binding for a scan-customer dialog that exposes its views as final fields; a
 * concrete subclass supplies the binding logic. The static inflate methods build the layout
 * through ViewDataBinding.inflateInternal with no parent and no attaching. They use either the
 * default binding component or one the caller passes in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldefen.batteryhappy.R;

public abstract class ScanCustomerDialogBinding extends ViewDataBinding {
  public final View divider;

  public final AppCompatEditText etName;

  public final AppCompatImageView ivClose;

  public final RecyclerView rv;

  public final NestedScrollView scrollView;

  public final LinearLayoutCompat vgBg;

  public final AppCompatTextView tvTitle;

  /**
   * Views are passed in this order, which differs from the field order.
   */
  public ScanCustomerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatTextView tvTitle, AppCompatEditText etName, AppCompatImageView ivClose,
      RecyclerView rv, NestedScrollView scrollView, LinearLayoutCompat vgBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvTitle = tvTitle;
    this.etName = etName;
    this.ivClose = ivClose;
    this.rv = rv;
    this.scrollView = scrollView;
    this.vgBg = vgBg;
  }

  public static ScanCustomerDialogBinding inflate(final LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ScanCustomerDialogBinding inflate(final LayoutInflater inflater,
      final Object component) {
    // No parent is given, so the root gets no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.scan_customer_dialog, null, false, component);
  }
}
