/*
 * Abstract data-binding base for the cart's bottom bar. It holds the totalText view and the
 * CartActivity.ActionHandler variable, and it inflates the bottom-cart layout through the library,
 * which returns the generated subclass that implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.coupon.CartActivity;
import com.taldefen.batteryhappy.R;

public abstract class CartBottomBinding extends ViewDataBinding {
  public final AppCompatTextView totalText;

  public CartActivity.ActionHandler mViewModel;

  public CartBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalText = totalText;
  }

  public abstract void setViewModel(CartActivity.ActionHandler viewModel);

  public static CartBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static CartBottomBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<CartBottomBinding>inflateInternal(inflater, R.layout.new_activity_bottom_cart, null, false, component);
  }
}
