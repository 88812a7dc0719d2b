/*
 * Abstract data binding for tourist_head_goods_platform. The static inflate methods create the
 * concrete binding through ViewDataBinding.inflateInternal, and the constructor keeps the logo
 * view. setViewModel, implemented by the concrete class, supplies the
 * GoodsPlatformActivity.NavigationActions.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.tourist.GoodsPlatformActivity;
import com.taldefen.batteryhappy.R;

/**
 * Base data binding for the tourist goods platform head layout. It exposes the logo view and the
 * actions object.
 */
public abstract class TouristHeadGoodsPlatformBinding extends ViewDataBinding {

    public static TouristHeadGoodsPlatformBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and unattached. The caller adds the root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.tourist_head_goods_platform, null, false, component);
    }

    public static TouristHeadGoodsPlatformBinding inflate(LayoutInflater inflater) {
        // Uses the app-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public final AppCompatImageView ivLogo;
    /**
     * The constructor does not set it, so it starts null until setViewModel runs.
     */
    public GoodsPlatformActivity.NavigationActions viewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding as is; ivLogo is the only view the base class
     * keeps.
     */
    public TouristHeadGoodsPlatformBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
    }

    public abstract void setViewModel(GoodsPlatformActivity.NavigationActions viewModel);
}
