/*
 * Shows a list of goods items from GoodsEditorOfflineListViewModel, and each row offers delete and
 * edit actions. The view model drives the adapter through two LiveData streams: one replaces the
 * whole list and the other posts the position of an item to remove. A tap on the delete icon asks
 * for confirmation, then hands the item's id and position to the view model, whose result comes
 * back through the second stream. A tap on the edit icon opens GoodsPriceActivity for that item.
 */
package com.calvetec.app.ui.goods;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.calvetec.lib.network.bean.ClassBean;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MyGoodsListBean;

import databinding.CouponOrderShopBinding;

import app.dialog.DeleteProductDialog;

import dalvito.base.mvvm.page.list.BaseListPageFragment;

import goods.GoodsEditorOfflineListAdapter;

import java.util.List;

/**
 * 我的商品 - 下架商品列表
 */
public final class GoodsEditorOfflineFragment2 extends BaseListPageFragment<GoodsEditorOfflineListViewModel, GoodsEditorOfflineListAdapter> {

    public static final Companion Companion = new Companion();

    /**
     * Both flags start false, so pull-to-refresh and load-more stay off unless a caller sets them.
     */
    public boolean refreshEnabled4;
    public boolean loadMoreEnabled;

    public static final class Companion {

        public Companion() {
        }

        public final GoodsEditorOfflineFragment2 newInstance() {
            return new GoodsEditorOfflineFragment2();
        }
    }

    @Override
    public GoodsEditorOfflineListAdapter createAdapter() {
        return new GoodsEditorOfflineListAdapter();
    }

    @Override
    public GoodsEditorOfflineListViewModel createViewModel() {
        // Scoped to this fragment, so this view model is not shared with the activity or with
        // other fragments.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(GoodsEditorOfflineListViewModel.class);
    }

    /**
     * Left empty; the LiveData wiring happens in initObserver.
     */
    @Override
    public void bindViewModel(GoodsEditorOfflineListViewModel goodsEditorOfflineListViewModel) {
    }

    @Override
    public boolean isRefreshEnabled() {
        return this.refreshEnabled4;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return this.loadMoreEnabled;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // -1 is the color int for opaque white.
        getContentBinding().rvList.setBackgroundColor(-1);
    }

    @Override
    public void initRefreshLayout(View view) {
        super.initRefreshLayout(view);
        GoodsEditorOfflineFragment2 goodsEditorOfflineFragment2 = this;
        ((GoodsEditorOfflineListAdapter) getAdapter()).setOnItemChildClickListener((baseQuickAdapter, view1, i) -> handleItemChildClick(goodsEditorOfflineFragment2, baseQuickAdapter, view1, i));
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Each posted list replaces the adapter's contents as a whole.
        getViewModel().getLiveData().observe(this, list -> getListAdapter(this).setList((List) list));
        // the view model posts the position of a removed item
        getViewModel().getLiveData2().observe(this, position -> getListAdapter(this).removeAt(position));
    }

    public final void applyFilter(ClassBean classBean, String str) {
        getViewModel().applyFilter(classBean, str);
    }

    public final void refreshList() {
        getViewModel().refreshData();
    }

    /**
     * Only taps on MyGoodsListBean items reach the actions, and only for the delete and edit
     * icons; anything else is ignored.
     */
    public static final void handleItemChildClick(GoodsEditorOfflineFragment2 goodsEditorOfflineFragment2, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Object item = baseQuickAdapter.getItem(i);
        if (item instanceof MyGoodsListBean) {
            if (view.getId() == R.id.ivDelete) {
                DeleteProductDialog deleteProductDialog = new DeleteProductDialog(view.getContext());
                deleteProductDialog.show();
                deleteProductDialog.setListener(new DeleteProductDialog.DeleteListener() {
                    @Override
                    public void onConfirm() {
                        deleteProductDialog.dismiss();
                        // The dialog is closed first; the position captured at tap time travels
                        // with the id, so the view model can post it back for removeAt.
                        getListViewModel(goodsEditorOfflineFragment2).removeGoods(String.valueOf(((MyGoodsListBean) item).getId()), i);
                    }

                    @Override
                    public void onCancel() {
                        deleteProductDialog.dismiss();
                    }
                });
            } else if (view.getId() == R.id.ivEdit) {
                // Only the activity and the goods id are supplied; the remaining argument keeps
                // its default.
                GoodsPriceActivity.Companion.start$default(GoodsPriceActivity.Companion, goodsEditorOfflineFragment2.requireActivity(), String.valueOf(((MyGoodsListBean) item).getId()), null, 4, null);
            }
        }
    }

    public static final GoodsEditorOfflineListAdapter getListAdapter(GoodsEditorOfflineFragment2 goodsEditorOfflineFragment2) {
        return (GoodsEditorOfflineListAdapter) goodsEditorOfflineFragment2.getAdapter();
    }

    public static final GoodsEditorOfflineListViewModel getListViewModel(GoodsEditorOfflineFragment2 goodsEditorOfflineFragment2) {
        return goodsEditorOfflineFragment2.getViewModel();
    }
}
