/*
 * Shows a shop's goods in a pull-to-refresh list whose header holds a search box and a
 * three-column category grid. Loading is handed to the presenter, and results come back through
 * the ProductPaginationView callbacks. The shared categoryId and page fields carry the current
 * category choice into the initial, refresh, load-more and resume reloads. Row edit and delete
 * actions arrive through GoodsActionListener.
 */
package com.taldefen.batteryhappy.ui;

import app.contract.ProductPaginationView;
import app.presenter.ProductListPresenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.decoration.GridSpacingDecoration;

import com.corelibs.base.BaseFragment;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.adapter.recycler.BaseRecyclerAdapter;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.base.ProductListData;
import com.taldefen.batteryhappy.bean.MyGoodsListBean;
import com.taldefen.batteryhappy.bean.ShopCategrayListBean;

import app.dialog.DeleteProductDialog;

import java.util.List;

import app.adapter2.CategoryAdapter2;
import app.adapter2.GoodsWithModelsAdapter;

import com.corelibs.views.ptr.layout.PtrLoadContext;

import callback.GoodsActionListener;

public class MyPhysicalStoreFragment extends BaseFragment<ProductPaginationView, ProductListPresenter> implements ProductPaginationView, GoodsActionListener {

    @BindView(R.id.ptr)
    public PtrAutoLoadMoreLayout<RecyclerView> ptr;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;


    public CategoryAdapter2 storeAdapter;
    public RecyclerView categoryRecycler;
    public GridSpacingDecoration itemDecoration;

    /**
     * Starts at -1, the same value the search box passes; it changes only in selectCategory.
     */
    public long categoryId = -1;
    /**
     * Load-more never increments this; it only changes when a category is chosen, taking that
     * category's flag, and every loadProducts call passes it.
     */
    public int page = 1;

    public GoodsWithModelsAdapter goodsAdapter;

    @Override
    public ProductListPresenter createPresenter() {
        return new ProductListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phy;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Categories and the first product page are requested one after the other without waiting,
        // so showProducts and showStoreProducts may arrive in either order.
        presenter.loadCategories();
        presenter.loadProducts(true, categoryId, 0, 1, "", page);
        ptr.getPtrView().setLayoutManager(new LinearLayoutManager(getActivity()));
        goodsAdapter = new GoodsWithModelsAdapter(getActivity(), R.layout.item_my_physical_store_list, this);
        ptr.getPtrView().setAdapter(goodsAdapter);

        // The header goes into the goods adapter, so the search box and category grid scroll with
        // the product rows.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_phy_header, null);
        categoryRecycler = (RecyclerView) headView.findViewById(R.id.recyclerview_categray);
        EditText et_search = (EditText) headView.findViewById(R.id.et_search);
        goodsAdapter.addHeaderView(headView);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied box triggers no reload, so the list keeps showing the last search
                // results.
                if (editable.length() >= 1) {
                    // Search passes -1 instead of categoryId, so it ignores the selected category
                    // but keeps the current page value.
                    presenter.loadProducts(true, -1, 0, 1, editable.toString(), page);
                }
            }
        });

        categoryRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        storeAdapter = new CategoryAdapter2(getActivity(), R.layout.item_my_physical_store);
        categoryRecycler.setAdapter(storeAdapter);
        // The guard keeps a second init on the same instance from stacking another spacing
        // decoration.
        if (itemDecoration == null) {
            itemDecoration = new GridSpacingDecoration(DisplayUtil.dip2px(getViewContext(), 10));
            categoryRecycler.addItemDecoration(itemDecoration);
        }
        storeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ShopCategrayListBean.CategoryBean>() {
            @Override
            public void onItemClick(View view, ShopCategrayListBean.CategoryBean item, int position) {
                selectCategory(view, item, position);
            }
        });

        ptr.setRefreshLoadCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onRefreshing(PtrLoadContext context) {
                // Loading is re-enabled because onAllPageLoaded disables it, and the refresh
                // request is skipped while a load-more is still running.
                ptr.enableLoading();
                if (!context.isLoading()) {
                    presenter.loadProducts(true, categoryId, 0, 1, "", page);
                }
            }

            @Override
            public void onLoadingMore(PtrLoadContext context) {
                // Passing false makes showStoreProducts append rather than replace.
                presenter.loadProducts(false, categoryId, 0, 1, "", page);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the list reloads after returning from the
        // add and edit screens this fragment starts.
        presenter.loadProducts(true, categoryId, 0, 1, "", page);
    }

    @Override
    public void showStoreProducts(ProductListData.StoreBean storeBean, List items, boolean isRefresh) {
        if (isRefresh) {
            goodsAdapter.replaceAll(items);
        } else {
            goodsAdapter.addAll(items);
        }
        // Emptiness is checked after merging, so an empty load-more page leaves the existing rows
        // and the bottom bar visible.
        if (goodsAdapter.getData().size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
            int[] deviceWHPx = DisplayUtil.getScreenDispaly(getActivity());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_empty.getLayoutParams();
            // Centres the empty view below the category grid: with a screen height of 1920, a grid
            // height of 400 and dip2px(20) returning 60, the margin is (1920 - 400) / 2 + 60 =
            // 820.
            params.topMargin = (deviceWHPx[1] - categoryRecycler.getHeight()) / 2 + DisplayUtil.dip2px(getActivity(), 20);
            ll_empty.setLayoutParams(params);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDelete(int position, MyGoodsListBean item) {
        DeleteProductDialog dialog = new DeleteProductDialog(getActivity());
        dialog.show();
        dialog.setListener(new DeleteProductDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                // Confirming passes the row position and goods id to the presenter; only cancel
                // dismisses the dialog here.
                presenter.loadCategoryProducts(position, item.getId());
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    private void selectCategory(View view, ShopCategrayListBean.CategoryBean item, int position) {
        // Single selection: every flag is cleared first, so when item is one of the adapter's
        // entries the toggle below always leaves it selected.
        for (ShopCategrayListBean.CategoryBean bean : storeAdapter.getData()) {
            bean.isSelect = false;
        }
        item.isSelect = !item.isSelect;

        //记录分组编号
        categoryId = item.id;
        // The category's flag becomes the page value for every later reload.
        page = item.flag;
        storeAdapter.notifyDataSetChanged();
        //加载对应的分组下的商品列表
        presenter.loadProducts(true, categoryId, 0, 1, "", page);
    }

    @Override
    public void showLoading() {
        // ptr is null once the view binding is cleared, so callbacks that arrive late do nothing.
        if (ptr == null)
            return;
        ptr.showRefreshing();
    }

    @Override
    public void hideLoading() {
        if (ptr == null)
            return;
        ptr.complete();
    }

    @Override
    public void onLoadingCompleted() {
        if (ptr == null)
            return;
        ptr.complete();
    }

    @Override
    public void showTotal(int total) {
        // Removes the entry at index total - 1, so a total of 3 drops the third row; total must be
        // between 1 and the data size, or the list throws.
        goodsAdapter.getData().remove(total - 1);
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAllPageLoaded() {
        // Stops auto load-more until the next pull-to-refresh enables it again.
        ptr.disableLoading();
    }

    @OnClick({R.id.tv_home, R.id.tv_add, R.id.tv_add_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                getActivity().finish();
                break;
            // tv_add and tv_add_product open the same screen.
            case R.id.tv_add:
                startActivity(AddPhysicalStoreActivity.newIntent(getActivity()));
                break;
            case R.id.tv_add_product:
                startActivity(AddPhysicalStoreActivity.newIntent(getActivity()));
                break;
        }
    }

    @Override
    public void showProducts(List list) {
        // Only the first category's highlight flag is set; categoryId and page keep their current
        // values.
        if (list.size() != 0) {
            ((ShopCategrayListBean.CategoryBean) list.get(0)).isSelect = true;
        }
        storeAdapter.replaceAll(list);
    }

    @Override
    public void onEdit(int position, MyGoodsListBean item) {
        // Opens the add screen with the chosen goods and false instead of a blank form.
        startActivity(AddPhysicalStoreActivity.newIntentWithGoods(getActivity(), item, false));
    }
}
