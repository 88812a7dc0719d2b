/*
 * Shows a sales summary screen made of a tab row, a store filter grid and a summary list, each
 * filled from LiveData in SalesSummaryViewModel. Tapping a tab or a store sets the view model's
 * current tab or filter bean and calls loadProducts, and the results come back through the
 * observers set in observeViewModel. Picking staff takes two paths. If the shop list is empty,
 * loadShops is called and the shopList observer opens the picker when that list emits; otherwise
 * the picker opens at once. Confirming writes the chosen RealStaffBean to staff and reloads the
 * products. The adapters are built lazily, so all setup steps share one instance of each.
 */
package com.calvetec.app.ui.my.erp;

import app.adapter.TabAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.calvetec.app.view.AppTabView;
import com.calvetec.lib.network.bean.RealStaffBean;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.UserInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.base.ProductListData;
import com.taldefen.batteryhappy.bean.ShopCategrayListBean;

import dalvito.base.mvvm.BaseMvvmActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import summary.SummaryAdapter;

import app.adapter2.CategoryAdapter2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.decoration.GridSpacingDecoration;

import app.databinding.SalesSummaryBinding;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CashIncomeActivity extends BaseMvvmActivity<SalesSummaryBinding, SalesSummaryViewModel> {
    public static final Companion Companion = new Companion(null);
    /**
     * Latest picker built by showSalesmanPicker; onPickerConfirm reads it so the custom confirm
     * button acts on the picker it belongs to. It is null until the first picker is built and is
     * replaced on each show.
     */
    public OptionsPickerView pickerView;
    public final int layoutId = R.layout.activity_cash_income;
    public final int statusBarColor = android.R.color.white;
    public final Lazy tabAdapterLazy = LazyKt.lazy(TabAdapterFactory.INSTANCE);
    /**
     * The store adapter needs this activity as its context, so it is built by an inner Function0
     * rather than a shared singleton factory like the other two.
     */
    public final Lazy storeAdapterLazy = LazyKt.lazy(new Function0<CategoryAdapter2>() {
        @Override
        public final CategoryAdapter2 invoke() {
            return new CategoryAdapter2(CashIncomeActivity.this, R.layout.item_my_physical_store);
        }
    });
    public final Lazy summaryAdapterLazy = LazyKt.lazy(SummaryAdapterFactory.INSTANCE);

    /**
     * Marks only the tapped tab as selected by comparing each tab with the item at position using
     * equals; with tabs [A, B, C] and position 1, A and C become false and B becomes true. Tabs
     * that are equal to each other would all be selected together. The whole list is redrawn
     * before the view model gets the new tab and reloads products.
     */
    public static final void onTabItemClick(CashIncomeActivity activity, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        for (AppTabView.TabItem tabItem : (List<AppTabView.TabItem>) activity.getTabAdapter().getData()) {
            tabItem.setSelected(Intrinsics.areEqual(tabItem, baseQuickAdapter.getItem(position)));
        }
        baseQuickAdapter.notifyDataSetChanged();
        activity.getViewModel().setCurrentTabBean((AppTabView.TabItem) activity.getTabAdapter().getItem(position));
        activity.getViewModel().loadProducts();
    }

    /**
     * Same single-selection pass for stores, setting isSelect on the bean that equals the tapped
     * one. If the callback passes null, every flag is cleared and redrawn, and then checkNotNull
     * throws, so the filter is not set and no load happens.
     */
    public static final void onStoreItemClick(CashIncomeActivity activity, View view, ShopCategrayListBean.CategoryBean categoryBean, int position) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterable data = activity.getStoreAdapter().getData();
        Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
        for (ShopCategrayListBean.CategoryBean item : (Iterable<ShopCategrayListBean.CategoryBean>) data) {
            item.isSelect = Intrinsics.areEqual(item, categoryBean);
        }
        activity.getStoreAdapter().notifyDataSetChanged();
        SalesSummaryViewModel viewModel = activity.getViewModel();
        Intrinsics.checkNotNull(categoryBean);
        viewModel.setCurrentFilterBean(categoryBean);
        activity.getViewModel().loadProducts();
    }

    /**
     * When the list is missing, the picker is not shown here; it opens later from the shopList
     * observer once that LiveData emits, so the user does not have to tap a second time.
     */
    public static final void onStaffViewClick(CashIncomeActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        List shops = (List) activity.getViewModel().getShopList().getValue();
        // Load the staff list first if nothing is available to pick from yet.
        if (shops == null || shops.isEmpty()) {
            activity.getViewModel().loadShops();
        } else {
            activity.showSalesmanPicker();
        }
    }

    /**
     * The picker builder calls this with its inflated custom layout. Only tv_confirm is wired, and
     * it goes to onPickerConfirm.
     */
    public static final void setupPickerView(CashIncomeActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(view, "v");
        ((TextView) view.findViewById(R.id.tv_confirm)).setOnClickListener(confirmView -> onPickerConfirm(activity, confirmView));
    }

    /**
     * returnData passes the picker's current wheel positions to the select listener given to
     * OptionsPickerBuilder, here onSalesmanSelected, and dismiss then closes the picker. If no
     * picker has been built, nothing happens.
     */
    public static final void onPickerConfirm(CashIncomeActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        OptionsPickerView optionsPickerView = activity.pickerView;
        if (optionsPickerView != null && optionsPickerView != null) {
            optionsPickerView.returnData();
        }
        OptionsPickerView currentPickerView = activity.pickerView;
        if (currentPickerView != null) {
            currentPickerView.dismiss();
        }
    }

    /**
     * option1 indexes the list captured when the picker was built; option2 and option3 are ignored
     * because only one column is set. Choosing the third entry gives option1 = 2, so list.get(2)
     * becomes the staff value, its observer updates tvStaffName, and products reload.
     */
    public static final void onSalesmanSelected(CashIncomeActivity activity, List list, int option1, int option2, int option3, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.getViewModel().getStaff().setValue((RealStaffBean) list.get(option1));
        activity.getViewModel().loadProducts();
    }

    @Override
    public void setBindingViewModel(SalesSummaryViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        getBinding().setViewModel(viewModel);
    }

    @Override
    public SalesSummaryViewModel createViewModel() {
        // NewInstanceFactory builds the view model through its no-argument constructor, and a
        // provider scoped to this activity returns the same instance across configuration changes.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(SalesSummaryViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public final SummaryAdapter getSummaryAdapter() {
        return (SummaryAdapter) this.summaryAdapterLazy.getValue();
    }

    @Override
    public int getStatusBarColor() {
        return this.statusBarColor;
    }

    public final CategoryAdapter2 getStoreAdapter() {
        return (CategoryAdapter2) this.storeAdapterLazy.getValue();
    }

    public final TabAdapter getTabAdapter() {
        return (TabAdapter) this.tabAdapterLazy.getValue();
    }

    @Override
    public void initBinding() {
        super.initBinding();
        boolean isManager = UserHelper.isManager();
        // Staff selection is only offered to users who are neither managers nor normal staff.
        boolean showStaff = !isManager && !UserHelper.isNormalStaff();
        // The title and the clickable vgStaff row are hidden together, so managers and normal
        // staff can never reach onStaffViewClick.
        View view = getBinding().tvStaffTitle;
        Intrinsics.checkNotNullExpressionValue(view, "tvStaffTitle");
        view.setVisibility(showStaff ? View.VISIBLE : View.GONE);
        View staffView = getBinding().vgStaff;
        Intrinsics.checkNotNullExpressionValue(staffView, "vgStaff");
        staffView.setVisibility(showStaff ? View.VISIBLE : View.GONE);
        TextView textView = getBinding().tvCurrency;
        UserInfo userInfo = UserHelper.getrUser();
        UserInfo.ShopBean shop;
        // The logged-in user's shop currency is the first value shown, and it is null when there
        // is no user or no shop. The productResponse observer later overwrites it with the
        // currency from the response.
        textView.setText((userInfo == null || (shop = userInfo.getShop()) == null) ? null : shop.getCurrency());
        RecyclerView tabList = getBinding().rvTabs;
        // Tabs and stores both use four-column grids, and only the store grid gets spacing, 10 dp
        // converted to pixels for this display.
        tabList.setLayoutManager(new GridLayoutManager(this, 4));
        tabList.setAdapter(getTabAdapter());
        RecyclerView storeList = getBinding().rvStores;
        storeList.setLayoutManager(new GridLayoutManager(this, 4));
        storeList.setAdapter(getStoreAdapter());
        storeList.addItemDecoration(new GridSpacingDecoration(DisplayUtil.dip2px(this, 10.0f)));
        RecyclerView summaryList = getBinding().rvSummary;

        summaryList.setLayoutManager(new LinearLayoutManager(this));
        summaryList.setAdapter(getSummaryAdapter());
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        CashIncomeActivity activity = this;
        // Each listener captures this activity and forwards to the matching static handler above.
        getTabAdapter().setOnItemClickListener((baseQuickAdapter, view, position) -> onTabItemClick(activity, baseQuickAdapter, view, position));
        getStoreAdapter().setOnItemClickListener((view, categoryBean, position) -> onStoreItemClick(activity, view, categoryBean, position));
        getBinding().vgStaff.setOnClickListener(view -> onStaffViewClick(activity, view));
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // All observers are tied to this activity's lifecycle, so LiveData delivers only while it
        // is started and removes them when it is destroyed.
        getViewModel().getTabs().observe(this, new ObserverWrapper(new Function1<List, Unit>() {
            @Override
            public Unit invoke(List list) {
                CashIncomeActivity.getTabAdapterOf(CashIncomeActivity.this).setList(list);
                return Unit.INSTANCE;
            }
        }));
        getViewModel().getFilters().observe(this, new ObserverWrapper(new Function1<List, Unit>() {
            @Override
            public Unit invoke(List list) {
                // Stores go through replaceAll, while tabs and products use setList; selection
                // state comes from the flags on the items themselves.
                CashIncomeActivity.getStoreAdapterOf(CashIncomeActivity.this).replaceAll(list);
                return Unit.INSTANCE;
            }
        }));
        getViewModel().getProducts().observe(this, new ObserverWrapper(new Function1<List, Unit>() {
            @Override
            public Unit invoke(List list) {
                CashIncomeActivity.getSummaryAdapterOf(CashIncomeActivity.this).setList(list);
                return Unit.INSTANCE;
            }
        }));
        getViewModel().getProductResponse().observe(this, new ObserverWrapper(new Function1<ProductListData, Unit>() {
            @Override
            public Unit invoke(ProductListData productListData) {
                CashIncomeActivity.getBindingOf(CashIncomeActivity.this).tvTotalPrice.setText(productListData.getWlw_total_price());
                CashIncomeActivity.getBindingOf(CashIncomeActivity.this).tvCurrency.setText(productListData.currency);
                // The date range is built by concatenation as start_time + " to " + end_time, so a
                // missing end shows as the text null.
                CashIncomeActivity.getBindingOf(CashIncomeActivity.this).tvDateRange.setText(productListData.start_time + " to " + productListData.end_time);
                return Unit.INSTANCE;
            }
        }));
        getViewModel().getStaff().observe(this, new ObserverWrapper(new Function1<RealStaffBean, Unit>() {
            @Override
            public Unit invoke(RealStaffBean realStaffBean) {
                TextView textView = CashIncomeActivity.getBindingOf(CashIncomeActivity.this).tvStaffName;
                // The name falls back from alias to shop name to an empty string, so a bean with
                // neither still clears the previous name instead of leaving it shown.
                String alianame = realStaffBean.getAlianame();
                if (alianame == null) {
                    alianame = realStaffBean.getShopName();
                    if (alianame == null) {
                        alianame = "";
                    }
                }
                textView.setText(alianame);
                return Unit.INSTANCE;
            }
        }));
        getViewModel().getShopList().observe(this, new ObserverWrapper(new Function1<List, Unit>() {
            @Override
            public Unit invoke(List list) {
                // Every emission of shopList opens the picker; this is how the loadShops path from
                // onStaffViewClick completes.
                CashIncomeActivity.openSalesmanPicker(CashIncomeActivity.this);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Reads the shop list again here because the observer also calls this method. A null or empty
     * list shows a toast and returns without building a picker.
     */
    public final void showSalesmanPicker() {
        List list = (List) getViewModel().getShopList().getValue();
        if (list == null || !(!list.isEmpty())) {
            ToastUtil.toastShortMessage(getString(R.string.there_is_no_salesman_to_choose_from));
            return;
        }
        CashIncomeActivity activity = this;
        // The select listener captures this exact list, so option indexes stay aligned with the
        // entries shown even if shopList changes later.
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, (option1, option2, option3, view) -> onSalesmanSelected(activity, list, option1, option2, option3, view));
        optionsPickerBuilder.setLayoutRes(R.layout.ipickerview_select_time, view -> setupPickerView(activity, view));
        optionsPickerBuilder.isDialog(false).setLineSpacingMultiplier(2.0f).setContentTextSize(18);
        OptionsPickerView picker = optionsPickerBuilder.build();
        // Stored before setPicker and show so that the confirm button's handler can reach this
        // picker.
        this.pickerView = picker;
        if (picker != null) {
            picker.setPicker(list);
        }
        OptionsPickerView optionsPickerView = this.pickerView;
        if (optionsPickerView != null) {
            optionsPickerView.show();
        }
    }

    /**
     * Static pass-throughs used by the anonymous observer callbacks; each one only forwards to the
     * instance getter.
     */
    public static final SalesSummaryBinding getBindingOf(CashIncomeActivity activity) {
        return activity.getBinding();
    }

    public static final SummaryAdapter getSummaryAdapterOf(CashIncomeActivity activity) {
        return activity.getSummaryAdapter();
    }

    public static final CategoryAdapter2 getStoreAdapterOf(CashIncomeActivity activity) {
        return activity.getStoreAdapter();
    }

    public static final TabAdapter getTabAdapterOf(CashIncomeActivity activity) {
        return activity.getTabAdapter();
    }

    public static final void openSalesmanPicker(CashIncomeActivity activity) {
        activity.showSalesmanPicker();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Opens the screen with a plain Intent that carries no extras.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, CashIncomeActivity.class));
        }
    }
}
