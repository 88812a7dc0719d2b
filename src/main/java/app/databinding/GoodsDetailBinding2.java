/*
 * Declares the typed view fields and bindable variables for a goods-detail layout binding. A
 * concrete subclass passes the four views into the constructor and implements the two setters. The
 * presenter and viewModel are held in public fields. Only the presenter has a getter here, so the
 * viewModel is read from its field directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import battery.app.lib.view.AppGoodsDetailView;

import com.calvetec.app.ui.goods.GoodsDetailActivity;
import com.calvetec.app.ui.goods.GoodsDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class GoodsDetailBinding2 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout vgContainer;

    @NonNull
    public final LinearLayoutCompat viewContent;

    @NonNull
    public final AppGoodsDetailView viewGoods;

    /**
     * No code in this class assigns it, so it stays null until a subclass sets it, and code that
     * reads it has to handle null.
     */
    public GoodsDetailActivity.Presenter presenter;
    public GoodsDetailViewModel viewModel;

    public GoodsDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppBarLayout appBarLayout, FrameLayout vgContainer, LinearLayoutCompat viewContent,
                                  AppGoodsDetailView viewGoods) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.vgContainer = vgContainer;
        this.viewContent = viewContent;
        this.viewGoods = viewGoods;
    }

    public abstract void setPresenter(@Nullable GoodsDetailActivity.Presenter Presenter);

    public GoodsDetailActivity.Presenter getPresenter() {
        return presenter;
    }

    public abstract void setViewModel(@Nullable GoodsDetailViewModel ViewModel);

}
