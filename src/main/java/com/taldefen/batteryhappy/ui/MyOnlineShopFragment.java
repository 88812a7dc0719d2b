/*
 * Shows the shop's own products in a pull-to-refresh list whose header holds a search box, a share
 * button and a row of class icons, and lets the user open, add, edit or delete products. Every
 * list load goes through presenter.loadProducts. Fresh loads come from init, onResume,
 * pull-to-refresh, a class tap or typed search text, and load-more reuses either the last search
 * keyword or the selected category. The presenter answers through the view methods: showProducts
 * fills the icon row, showStoreProducts fills the list and keeps the share link, and showTotal
 * drops one row. categoryId, page and searchKeyword are shared state that each of these paths
 * reads or resets.
 */
package com.taldefen.batteryhappy.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter2.GoodsListAdapter;
import app.contract.ProductPaginationView;
import app.dialog.DeleteProductDialog;
import app.presenter.ProductListPresenter;
import app.util.NumberFormatter;

import com.calvetec.app.ui.goods.GoodsDetailActivity;
import com.calvetec.app.ui.goods.GoodsEditorActivity;
import com.calvetec.app.ui.pointgift.WorkTaskViewModel;
import com.calvetec.app.view.ClassIconView;
import com.calvetec.lib.cache.StoreInfoBeanCache;
import com.calvetec.lib.network.bean.ClassBean;
import com.calvetec.lib.network.bean.ShopBean;
import com.calvetec.lib.network.bean.StoreInfoBean;
import com.corelibs.base.BaseFragment;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.adapter.recycler.BaseRecyclerAdapter;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.base.ProductListData;
import com.taldefen.batteryhappy.bean.MyGoodsListBean;
import com.taldefen.batteryhappy.bean.ShopCategrayListBean;

import sharesheet.ShareSheetFragment;

import com.corelibs.views.ptr.layout.PtrLoadContext;

import callback.GoodsActionListener;

import java.util.ArrayList;
import java.util.List;

public class MyOnlineShopFragment extends BaseFragment<ProductPaginationView, ProductListPresenter> implements ProductPaginationView, GoodsActionListener {
    @BindView(R.id.ptr)
    public PtrAutoLoadMoreLayout<RecyclerView> ptr;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;

    /**
     * The class-icon row inside the list header. It is created in init, and its height is used to
     * place the empty view.
     */
    public ClassIconView classIconView;
    public GoodsListAdapter adapter;

    /**
     * Share link from the last showStoreProducts call. shareProduct does nothing while it is null
     * or empty.
     */
    public String webUrl;
    /**
     * Selected category, -1 at start. Searches pass -1 instead of this field, so the selection
     * survives a search.
     */
    public long categoryId = -1;
    /**
     * Passed unchanged to every load. A class tap replaces it with that class's flag value.
     */
    public int page = 1;
    /**
     * Keyword of the last fresh load, reused by load-more. Empty when the list is not a search.
     */
    private String searchKeyword = "";

    /**
     * Opens the share sheet for webUrl, labelled with the cached store's front photo, name and id.
     * When no store or shop is cached, those three values are empty strings rather than null.
     */
    private void shareProduct(View view) {
        if (!TextUtils.isEmpty(webUrl)) {
            StoreInfoBean storeInfo = StoreInfoBeanCache.INSTANCE.getValue();
            ShopBean shop;
            String shopFrontPhoto;
            String shopName;
            String shopId;
            if (storeInfo != null && (shop = storeInfo.getShop()) != null) {
                shopFrontPhoto = shop.getShopFrontPhoto();
                shopName = shop.getShopName();
                shopId = String.valueOf(shop.getGetId());
            } else {
                shopFrontPhoto = "";
                shopName = "";
                shopId = "";
            }
            WorkTaskViewModel.WorkTaskInfo taskinfo = new WorkTaskViewModel.WorkTaskInfo(
                    1001, webUrl, null, null, shopFrontPhoto, shopName, shopId, false
            );

            FragmentActivity activity = requireActivity();
            // When the host is a GoodsEditorActivity, its task view model also gets the same task
            // info before the sheet is shown.
            if (activity instanceof GoodsEditorActivity) {
                ((GoodsEditorActivity) activity)
                        .getTaskViewModel()
                        .setTaskInfo(taskinfo);
            }

            ShareSheetFragment sheet = ShareSheetFragment.Factory.newInstance(taskinfo);
            sheet.show(activity.getSupportFragmentManager(), "share_fragment");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online;
    }

    /**
     * Requests categories and the first product page, then builds the list, its header and every
     * listener that triggers later loads.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        presenter.loadCategories();
        presenter.loadProducts(true, categoryId, 0, 2, "", page);
        ptr.getPtrView().setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GoodsListAdapter(getActivity(), R.layout.item_my_online_list, this);
        ptr.getPtrView().setAdapter(adapter);

        // The header is inflated without a parent and added to the adapter, so adapter positions
        // run one higher than data indices.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_online_header, null);
        classIconView = view.findViewById(R.id.rvClass);

        EditText et_search = view.findViewById(R.id.et_search);
        TextView tv_share = view.findViewById(R.id.tv_share);

        adapter.addHeaderView(view);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only non-empty text starts a search. Clearing the box leaves the current results
                // and searchKeyword as they are.
                if (editable.length() >= 1) {
                    searchKeyword = editable.toString();
                    // A search passes -1 for the category. The keyword is kept so that load-more
                    // continues the same search.
                    presenter.loadProducts(true, -1, 0, 2, editable.toString(), page);
                }
            }
        });

        tv_share.setOnClickListener(view1 -> shareProduct(view1));

        classIconView.setOnItemClick(mCallBack -> {
            // 0 is the fallback value given to toInt for the tapped class's id.
            categoryId = NumberFormatter.INSTANCE.toInt(mCallBack.getId(), 0);
            page = mCallBack.getFlag();
            // Tapping a class ends any search, so later load-more calls use this category.
            searchKeyword = "";
            presenter.loadProducts(true, categoryId, 0, 2, "", page);
            return null;
        });

        ptr.setRefreshLoadCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onRefresh(PtrLoadContext context) {
                // Load-more is switched back on at every refresh because onAllPageLoaded may have
                // disabled it.
                ptr.enableLoadMore();
                // The fresh load is requested only when the context does not report a refresh
                // already running.
                if (!context.isRefreshing()) {
                    searchKeyword = "";
                    presenter.loadProducts(true, categoryId, 0, 2, "", page);
                }
            }

            @Override
            public void onLoadMore(PtrLoadContext context) {
                // Load-more passes false first. Example: after typing "abc" it sends category -1
                // with "abc"; with no keyword it sends categoryId with "".
                presenter.loadProducts(false, TextUtils.isEmpty(searchKeyword) ? categoryId : -1, 0, 2, searchKeyword, page);
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Each item is cast to MyGoodsListBean, and its id goes to the detail screen as a
                // string.
                GoodsDetailActivity.Companion.start(getActivity(), String.valueOf(((MyGoodsListBean) item).getId()), null, 0);
            }
        });
    }

    @Override
    public ProductListPresenter createPresenter() {
        return new ProductListPresenter();
    }

    @Override
    public void showLoading() {
        ptr.startRefresh();
    }

    @Override
    public void hideLoading() {
        ptr.complete();
    }

    @Override
    public void onAllPageLoaded() {
        ptr.disableLoadMore();
    }

    /**
     * Turns the presenter's list into ClassBean entries for the icon row. Every element must be a
     * ShopCategrayListBean.CategoryBean, or the cast throws ClassCastException.
     */
    @Override
    public void showProducts(List list) {
        List<ClassBean> classBean = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ShopCategrayListBean.CategoryBean categoryBean = (ShopCategrayListBean.CategoryBean) list.get(i);
            classBean.add(new ClassBean(String.valueOf(categoryBean.id), categoryBean.flag, categoryBean.sort, categoryBean.category_name, categoryBean.file));
        }
        // 强制选中第一个
        if (!classBean.isEmpty()) {
            classBean.get(0).setChecked(true);
        }
        classIconView.setDataList(classBean);
    }

    /**
     * Saves the share link, then replaces the list on a fresh load or appends to it otherwise. The
     * empty view and bottom bar are toggled by the total size, not this batch. Example: a
     * load-more returning 0 items after 10 rows keeps the list shown.
     */
    @Override
    public void showStoreProducts(ProductListData.StoreBean categories, List products, boolean isFresh) {
        this.webUrl = categories.web_url;
        if (isFresh) {
            adapter.replaceAll(products);
        } else {
            adapter.addAll(products);
        }

        if (adapter.getData().size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            tv_content.setText(getResources().getString(R.string.there_is_no_product_in_your_online_shop));

            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) ll_empty.getLayoutParams();
            // Places the empty view below the icon row plus 120dp. getHeight() is 0 if the header
            // has not been laid out yet.
            param.topMargin = classIconView.getHeight() + DisplayUtil.dip2px(getActivity(), 120.0F);
            ll_empty.setLayoutParams(param);

            ll_bottom.setVisibility(View.GONE);
        } else {

            ll_bottom.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }
    }

    /**
     * tv_home closes the host activity. Both add buttons open the same add-product screen.
     */
    @OnClick({R.id.tv_home, R.id.tv_add, R.id.tv_add_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                getActivity().finish();
                break;
            case R.id.tv_add:
            case R.id.tv_add_product:
                startActivity(AddOnlineShopActivity.newIntent(getActivity()));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume clears the search keyword and reloads the selected category from the first
        // fresh load.
        searchKeyword = "";
        presenter.loadProducts(true, categoryId, 0, 2, "", page);
    }

    /**
     * Removes one row given its adapter position, then rebinds the whole list. Example: adapter
     * position 3 removes data index 2.
     */
    @Override
    public void showTotal(int position) {
        // the header view shifts adapter positions by one
        adapter.getData().remove(position - 1);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the add-product screen in edit mode with the tapped bean.
     */
    @Override
    public void onEdit(int position, MyGoodsListBean bean) {
        startActivity(AddOnlineShopActivity.newEditIntent(getActivity(), bean));
    }

    @Override
    public void onLoadingCompleted() {
        // Any exception thrown while completing the refresh layout is caught and ignored.
        try {
            ptr.complete();
        } catch (Exception e) {

        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    /**
     * Asks for confirmation first. Only onConfirm passes the position and product id to
     * presenter.loadCategoryProducts, and both buttons dismiss the dialog.
     */
    @Override
    public void onDelete(int position, MyGoodsListBean bean) {
        DeleteProductDialog dialog = new DeleteProductDialog(getActivity());
        dialog.show();
        dialog.setListener(new DeleteProductDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                presenter.loadCategoryProducts(position, bean.getId());
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

    }
}
