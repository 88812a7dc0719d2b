/*
 * Abstract data binding for a splash layout with a pull-to-refresh container around an
 * auto-load-more list, plus a view model variable whose setter a subclass provides.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvetec.app.SplashViewModel;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreRecyclerView;

public abstract class SplashBinding extends ViewDataBinding {
    public SplashViewModel mViewModel;

    public final AutoLoadMoreRecyclerView recyclerView;

    public final PtrAutoLoadMoreLayout refreshLayout;

    /**
     * Takes refreshLayout before recyclerView, the reverse of the field order.
     */
    public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PtrAutoLoadMoreLayout refreshLayout, AutoLoadMoreRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(SplashViewModel viewModel);
}
