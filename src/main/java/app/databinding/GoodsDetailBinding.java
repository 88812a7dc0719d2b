/*
 * Abstract base for a goods detail binding that holds the app bar, content frame, footer and
 * detail view that a subclass passes in. viewModel and listener are plain public fields with
 * abstract setters, so the concrete subclass decides how setting them updates views. getListener
 * just returns the field, which stays null until something sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import battery.app.lib.view.AppGoodsDetailView;

import com.calvetec.app.ui.tourist.GoodsDetailActivity;
import com.calvetec.app.ui.tourist.GoodsDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unused")
public abstract class GoodsDetailBinding extends ViewDataBinding {
    public GoodsDetailViewModel viewModel;
    public GoodsDetailActivity.GoodsDetailListener listener;
    public final AppBarLayout appBar;
    public final FrameLayout contentFrame;
    public final LinearLayoutCompat footerLayout;
    public final AppGoodsDetailView goodsDetailView;

    /**
     * Passes the binding component, root and local field count straight to ViewDataBinding; the
     * four views are final and stay fixed for the binding's life.
     */
    public GoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppBarLayout appBar,
                                 FrameLayout contentFrame,
                                 LinearLayoutCompat footerLayout,
                                 AppGoodsDetailView goodsDetailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.footerLayout = footerLayout;
        this.goodsDetailView = goodsDetailView;
    }

    public abstract void setViewModel(@Nullable GoodsDetailViewModel viewModel);

    public abstract void setListener(@Nullable GoodsDetailActivity.GoodsDetailListener listener);

    public GoodsDetailActivity.GoodsDetailListener getListener() {
        return listener;
    }
}
