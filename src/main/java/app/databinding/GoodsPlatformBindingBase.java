/*
 * Base for the data binding of the new_head_goods_platform layout. It exposes the back image view
 * and a handler slot whose setter subclasses implement, and it offers static inflate methods that
 * build the concrete binding through ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.goods.GoodsPlatformActivity;
import com.taldefen.batteryhappy.R;

public abstract class GoodsPlatformBindingBase extends ViewDataBinding {

    public GoodsPlatformActivity.ActionHandler handler;


    public GoodsPlatformBindingBase(Object component, View view, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivBack
        ) {
        super(component, view, localFieldCount);
        this.ivBack = ivBack;
    }

    public final androidx.appcompat.widget.AppCompatImageView ivBack;

    public static GoodsPlatformBindingBase inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then casts the result; the single-argument
     * form supplies the default binding component.
     */
    public static GoodsPlatformBindingBase inflate(android.view.LayoutInflater inflater, Object component) {
        return ((GoodsPlatformBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.new_head_goods_platform, null, false, component)
        );
    }

    public abstract void setHandler(GoodsPlatformActivity.ActionHandler Click);
}
