/*
 * Declares the data-binding class for the tourist_activity_bottom_cart layout. It holds the cart
 * text view and a handler field that callers fill through setHandler after inflating. The binding
 * library supplies the concrete subclass that inflateInternal returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.tourist.CartActivity;
import com.taldefen.batteryhappy.R;

public abstract class BottomCartBinding extends ViewDataBinding {

    public final AppCompatTextView mCartTextView;
    public CartActivity.CartEventHandler mHandler;

    public BottomCartBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView CartTextView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mCartTextView = CartTextView;
    }

    public abstract void setHandler(CartActivity.CartEventHandler Handler);

    public static BottomCartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BottomCartBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view tree itself.
        return ((BottomCartBinding) inflateInternal(inflater, R.layout.tourist_activity_bottom_cart, null, false, bindingComponent));
    }
}
