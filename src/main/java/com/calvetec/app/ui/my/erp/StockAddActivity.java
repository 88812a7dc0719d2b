/*
 * Screen for choosing stock to add: a category strip filters products, a refreshable list shows
 * them, and tapping a product opens an input or bottom dialog to pick models. Setup runs through
 * the base activity hooks: setBindingViewModel creates the category view model, initBinding builds
 * the views, initData starts loading, and observeViewModel wires LiveData to the views. Picked
 * models show in a second list with a count badge and total stock, and confirm moves on to the
 * detail screen. Dialog dismissal and onResume both call readRefreshEvent, so the lists reflect
 * changes made elsewhere.
 */
package com.calvetec.app.ui.my.erp;

import app.adapter.ProductNameAdapter;
import app.adapter.SelectedModelAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ColorResolver;

import app.databinding.StockAddBinding;

import kotlin.Unit;

import com.calvetec.app.ui.CommonViewModel;
import com.calvetec.lib.network.bean.ClassBean;
import com.calvetec.lib.network.bean.ProductBean;
import com.calvetec.lib.network.bean.ProductModelBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.taldefen.batteryhappy.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import dalvito.base.mvvm.BaseMvvmActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StockAddActivity extends BaseMvvmActivity<StockAddBinding, StockAddViewModel> {

    public static final Companion Companion = new Companion(null);

    public final int layoutId = R.layout.stock_add_activity;
    /**
     * Supplies the category list and the chosen category. It is assigned in setBindingViewModel
     * and used by observeViewModel, initData and the class-strip click, so it is null until that
     * hook has run.
     */
    public CommonViewModel commonViewModel;

    /**
     * Backs recyclerView2 with the models picked so far.
     */
    public final SelectedModelAdapter selectedModelAdapter = new SelectedModelAdapter();
    /**
     * Backs recyclerView with the stock items from the view model.
     */
    public final ProductNameAdapter productNameAdapter = new ProductNameAdapter();


    @Override
    public void observeViewModel() {
        super.observeViewModel();

        // Any refresh signal stops both the pull-down and load-more animations, whichever one
        // started the load.
        getViewModel().getRefreshObservable().observe(this,
                new StockAddObserver<Void>(new Function1<Void, Unit>() {
                    @Override
                    public Unit invoke(Void aVoid) {
                        getBinding().refreshLayout.finishRefresh();
                        getBinding().refreshLayout.finishLoadMore();
                        return Unit.INSTANCE;
                    }
                }));

        commonViewModel.getCategoryLiveData().observe(this,
                new StockAddObserver<List<ClassBean>>(new Function1<List<ClassBean>, Unit>() {
                    @Override
                    public Unit invoke(List<ClassBean> responseBody) {
                        getBinding().classView.setDataList(responseBody);
                        return Unit.INSTANCE;
                    }
                }));

        // Picking a category stores it on the view model and reloads from the first page, the same
        // call a pull-down makes.
        commonViewModel.getClassBeanLiveData().observe(this,
                new StockAddObserver<ClassBean>(new Function1<ClassBean, Unit>() {
                    @Override
                    public Unit invoke(ClassBean responseBody) {
                        getViewModel().setSelectedClass(responseBody);
                        getViewModel().loadStocks(true);
                        return Unit.INSTANCE;
                    }
                }));

        getViewModel().getClassListObservable().observe(this,
                new StockAddObserver<List<ProductModelBean>>(new Function1<List<ProductModelBean>, Unit>() {
                    @Override
                    public Unit invoke(List<ProductModelBean> responseBody) {
                        selectedModelAdapter.setList(responseBody);
                        // When no models are picked, the badge is hidden and the total shows a
                        // plain 0.
                        if (responseBody == null || responseBody.isEmpty()) {
                            View tvNumber = getBinding().countView;
                            tvNumber.setVisibility(View.GONE);
                            getBinding().tvThird.setText("0");
                        } else {
                            UnreadCountTextView tvNumber = getBinding().countView;
                            // The badge counts entries, while the total sums their stock. For two
                            // models with stock 3 and 5, the badge reads 2 and the total is
                            // formatted from 8.
                            tvNumber.setText(String.valueOf(responseBody.size()));
                            tvNumber.setVisibility(View.VISIBLE);
                            int count = 0;
                            for (ProductModelBean ok : responseBody) {
                                count += ok.getStock();
                            }
                            getBinding().tvThird.setText(ColorResolver.INSTANCE.format(count));
                        }
                        return Unit.INSTANCE;
                    }
                }));

        getViewModel().getStockItemsObservable().observe(this,
                new StockAddObserver<List<ProductBean>>(new Function1<List<ProductBean>, Unit>() {
                    @Override
                    public Unit invoke(List<ProductBean> responseBody) {
                        productNameAdapter.setList(responseBody);
                        return Unit.INSTANCE;
                    }
                }));
    }

    @Override
    public void setBindingViewModel(StockAddViewModel viewModel) {
        getBinding().setViewModel(viewModel);
        getBinding().setPresenter(new DetailClickHandler());

        // Scoped to this activity, so the same instance survives configuration changes;
        // NewInstanceFactory needs a no-argument constructor.
        this.commonViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CommonViewModel.class);
    }

    public final View initClassView() {
        getBinding().classView.setCheckedBackgroundRes(R.drawable.shape_class_view_item_checked_blue);
        getBinding().classView.setCheckedTextColor(Color.parseColor("#2F9DFE"));
        // On a tap, every item is rechecked against the tapped one by equals, so only items equal
        // to it stay checked. The strip is then redrawn and the choice is passed to the category
        // view model.
        getBinding().classView.setOnItemClick(new Function1<ClassBean, Unit>() {
            @Override
            public Unit invoke(ClassBean clickBean) {
                if (getBinding().classView.getDataList() != null) {
                    for (ClassBean item : getBinding().classView.getDataList()) {
                        item.setChecked(item.equals(clickBean));
                    }
                }
                getBinding().classView.notifyDataSetChanged();

                commonViewModel.onClassItemClick(clickBean);
                return Unit.INSTANCE;
            }
        });
        View root = getBinding().getRoot();
        return root;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public final void initRefreshAndLists() {
        SmartRefreshLayout srl = getBinding().refreshLayout;
        srl.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        srl.setRefreshFooter(new ui.footer.RefreshFooterView(this));
        srl.setOnRefreshListener(this::onRefresh);
        srl.setOnLoadMoreListener(this::onLoadMore);
        // Load-more is switched off, so only the pull-down gesture triggers loadStocks from this
        // layout.
        srl.setEnableLoadMore(false);
        RecyclerView recyclerView2 = getBinding().recyclerView2;
        recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext()));
        recyclerView2.setAdapter(this.selectedModelAdapter);

        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this.productNameAdapter);
    }

    /**
     * Pull-down passes true and load-more passes false to the same loader.
     */
    private final void onRefresh(RefreshLayout it) {
        getViewModel().loadStocks(true);
    }

    private final void onLoadMore(RefreshLayout it) {
        getViewModel().loadStocks(false);
    }

    public final void initSearch() {
        TextView etSearch = getBinding().searchEdit;
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including each keystroke, and reloads from the first
                // page; the query text itself is not passed here.
                getViewModel().loadStocks(true);
            }
        });
    }

    @Override
    public StockAddViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(StockAddViewModel.class);
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        productNameAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Object item = adapter.getItem(position);
            // Child clicks on rows that hold anything other than a ProductBean are ignored.
            if (!(item instanceof ProductBean)) {
                return;
            }

            ProductBean bean = (ProductBean) item;
            // showInputType picks the input dialog, otherwise the bottom dialog. Both callbacks
            // call readRefreshEvent on dismiss, and their distinct tags keep them apart in the
            // fragment manager.
            if (bean.getShowInputType()) {
                StockInputDialog.Companion.newInstance(bean, new InputCallback(StockAddActivity.this)).show(getSupportFragmentManager(), "dialog_add_stock_input");
            } else {
                StockAddBottomDialog.Companion.newInstance(bean, new StockAddCallback(StockAddActivity.this)).show(getSupportFragmentManager(), "dialog_add_stock");
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Starts both loads at once: this screen's classes and the category list that fills the
        // class strip through observeViewModel.
        getViewModel().fetchClasses();
        commonViewModel.loadHomeCategory();
    }

    @Override
    public void initBinding() {
        super.initBinding();
        // Builds the class strip first, then the refresh layout and lists, then the search box,
        // whose watcher reloads stock on every edit.
        initClassView();
        initRefreshAndLists();
        initSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the refresh event on every return to the foreground, the same step the dialog
        // dismiss callbacks take.
        getViewModel().readRefreshEvent();
    }

    // gives the dialog callbacks access to the view model
    public static final StockAddViewModel viewModelOf(StockAddActivity activity) {
        return activity.getViewModel();
    }

    // 单纯的跳转类请求
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Starts the screen with a bare intent that carries no extras.
         */
        public final void start(Context context) {
            context.startActivity(new Intent(context, StockAddActivity.class));
        }
    }

    public final class DetailClickHandler {
        /**
         * Confirm needs at least one picked model; a null or empty list only shows a toast and
         * stays on this screen.
         */
        public final void onConfirmClick() {
            List<ProductModelBean> data = getViewModel().getClassListObservable().getValue();
            if ((data == null || data.isEmpty())) {
                ToastUtil.toastShortMessage("Data cannot be empty");
                return;
            }
            StockAddDetailActivity.Companion.start(StockAddActivity.this);
        }
    }
}
