/*
 * Shows a sales summary built from SalesSummaryViewModel LiveData: tabs, filters and products fill
 * three lists, and product response and staff values fill text views. initBinding attaches lazily
 * created adapters to the lists and hides the staff selector for managers and normal staff.
 * observeViewModel copies each LiveData update into an adapter or view. initClickListener stores
 * the chosen tab, filter or staff entry on the view model and calls loadProducts. The staff picker
 * reads the view model's shop list, calling loadShops when that list is empty or unset.
 */
package com.calvetec.app.ui.my.erp;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.TabAdapter;
import app.adapter2.CategoryAdapter2;
import app.databinding.SalesSummaryBinding;
import app.decoration.GridSpacingDecoration;
import app.adapter3.MarketListAdapter;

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
import com.taldefen.batteryhappy.bean.ShopCategrayListBean;

import dalvito.base.mvvm.BaseMvvmActivity;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.view.OptionsPickerView;

public final class SalesSummaryActivity extends BaseMvvmActivity<SalesSummaryBinding, SalesSummaryViewModel> {
    public static final Companion Companion = new Companion(null);

    /**
     * Each adapter is built on the first call to its getter, not when the activity is constructed;
     * the store adapter needs this activity as its context, so its factory is an inner class
     * rather than a shared instance.
     */
    public final Lazy<TabAdapter> tabAdapter = LazyKt.lazy(TabAdapterFactory.INSTANCE);
    public final Lazy<CategoryAdapter2> storeAdapter = LazyKt.lazy(new StoreAdapterFactory());
    public final Lazy<MarketListAdapter> staffAdapter = LazyKt.lazy(StaffAdapterFactory.INSTANCE);

    public final int layoutId = R.layout.activity_sals_summary;
    public final int statusBarColorId = android.R.color.white;

    /**
     * Holds the most recently built picker, which the custom confirm button reaches through this
     * field.
     */
    public OptionsPickerView pickerView;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public int getStatusBarColor() {
        return statusBarColorId;
    }

    @Override
    public SalesSummaryViewModel createViewModel() {
        // NewInstanceFactory builds the view model through its no-argument constructor; the
        // provider tied to this activity returns the same instance while the activity's
        // ViewModelStore lives.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(SalesSummaryViewModel.class);
    }

    @Override
    public void setBindingViewModel(SalesSummaryViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        getBinding().setViewModel(viewModel);
    }

    @Override
    public void initBinding() {
        super.initBinding();

        // The staff selector is only offered to users who are neither managers nor normal staff
        boolean showStaffInfo = !UserHelper.isManager() && !UserHelper.isNormalStaff();
        getBinding().tvStaffTitle.setVisibility(showStaffInfo ? View.VISIBLE : View.GONE);
        getBinding().vgStaff.setVisibility(showStaffInfo ? View.VISIBLE : View.GONE);

        UserInfo info = UserHelper.getrUser();
        // The currency text becomes null when no user is stored or the user has no shop.
        UserInfo.ShopBean shop = info == null ? null : info.getShop();
        getBinding().tvFifth.setText(shop == null ? null : shop.getCurrency());

        getBinding().rvThird.setLayoutManager(new GridLayoutManager(this, 4));
        getBinding().rvThird.setAdapter(getTabAdapter());

        getBinding().rvFirst.setLayoutManager(new GridLayoutManager(this, 4));
        getBinding().rvFirst.setAdapter(getStoreAdapter());
        // The 10 dp gap is converted to pixels for the device density before it reaches the
        // decoration.
        getBinding().rvFirst.addItemDecoration(new GridSpacingDecoration(DisplayUtil.dip2px(this, 10.0F)));

        getBinding().rvSecond.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvSecond.setAdapter(getStaffAdapter());
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Each observer is bound to this activity's lifecycle, so updates arrive only while it is
        // at least started and stop once it is destroyed.
        getViewModel().getTabs().observe(this, new LiveDataObserver<>(list -> {
            getTabAdapter().setList(list);
            return Unit.INSTANCE;
        }));
        getViewModel().getFilters().observe(this, new LiveDataObserver<>(arrayList -> {
            getStoreAdapter().replaceAll(arrayList);
            return Unit.INSTANCE;
        }));
        getViewModel().getProducts().observe(this, new LiveDataObserver<>(list -> {
            getStaffAdapter().setList(list);
            return Unit.INSTANCE;
        }));
        getViewModel().getProductResponse().observe(this, new LiveDataObserver<>(productListData -> {
            getBinding().tvFirst.setText(productListData.getWlw_total_price_k());
            getBinding().tvFifth.setText(productListData.currency);
            // The period label is start_time + " to " + end_time, so values A and B show as "A to
            // B".
            getBinding().tvSecond.setText(productListData.start_time + " to " + productListData.end_time);
            return Unit.INSTANCE;
        }));
        getViewModel().getStaff().observe(this, new LiveDataObserver<>(realStaffBean -> {
            // Falls back from the alias name to the shop name, then to an empty string, so an
            // entry with neither clears the note.
            getBinding().tvNote.setText(realStaffBean.getAlianame() != null ? realStaffBean.getAlianame()
                    : realStaffBean.getShopName() != null ? realStaffBean.getShopName() : "");
            return Unit.INSTANCE;
        }));

        // Opens the picker whenever the shop list receives a value; the dialog reads the list
        // itself, so the observed argument is unused here.
        getViewModel().getShopList().observe(this, new LiveDataObserver<>(cgList -> {
            showStaffPickerDialog();
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        getTabAdapter().setOnItemClickListener((adapter, view, position) -> {
            // Selection is exclusive: only the tab equal to the clicked item is marked, every
            // other tab is cleared, and the whole list then redraws.
            for (AppTabView.TabItem tabItem : (List<AppTabView.TabItem>) getTabAdapter().getData()) {
                tabItem.setSelected(Intrinsics.areEqual(tabItem, adapter.getItem(position)));
            }
            adapter.notifyDataSetChanged();
            getViewModel().setCurrentTabBean((AppTabView.TabItem) getTabAdapter().getItem(position));
            getViewModel().loadProducts();
        });

        getStoreAdapter().setOnItemClickListener((view, categoryBean, i) -> {
            for (ShopCategrayListBean.CategoryBean categoryBean1 : getStoreAdapter().getData()) {
                categoryBean1.isSelect = Intrinsics.areEqual(categoryBean1, categoryBean);
            }
            getStoreAdapter().notifyDataSetChanged();
            // Throws NullPointerException on a null item, before the view model is changed or
            // products reload.
            Intrinsics.checkNotNull(categoryBean);
            getViewModel().setCurrentFilterBean(categoryBean);
            getViewModel().loadProducts();
        });

        getBinding().vgStaff.setOnClickListener(view -> {
            // A null or empty shop list leads to loadShops instead of the picker; only a non-empty
            // list opens the dialog straight away.
            Collection collection = getViewModel().getShopList().getValue();
            if (collection == null || collection.isEmpty()) {
                getViewModel().loadShops();
            } else {
                showStaffPickerDialog();
            }
        });
    }

    public final void showStaffPickerDialog() {
        // Raw cast: the shop list is treated as RealStaffBean items, and picker row indexes map
        // directly onto this list.
        List<RealStaffBean> data = (List<RealStaffBean>) (List) getViewModel().getShopList().getValue();
        if (data != null && !data.isEmpty()) {
            pickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                // options1 is the index of the chosen row, so picking the third row posts
                // data.get(2) as the current staff before products reload.
                getViewModel().getStaff().postValue(data.get(options1));
                getViewModel().loadProducts();
            }).setLayoutRes(R.layout.ipickerview_select_time, v -> {
                TextView tv_confirm = (TextView) v.findViewById(R.id.tv_confirm);
                // The custom layout supplies its own confirm button, so this handler calls
                // returnData to fire the select listener above and then dismisses the picker.
                tv_confirm.setOnClickListener(view -> {
                    if (pickerView != null) {
                        pickerView.returnData();
                    }
                    if (pickerView != null) {
                        pickerView.dismiss();
                    }
                });
            }).isDialog(false).setLineSpacingMultiplier(2f).setContentTextSize(18).build();
            if (pickerView != null) {
                pickerView.setPicker(data);
            }
            if (pickerView != null) {
                pickerView.show();
            }
        } else {
            // With no list or an empty list, no picker is built and only a toast appears.
            ToastUtil.toastShortMessage(getString(R.string.there_is_no_salesman_to_choose_from));
        }
    }

    public final TabAdapter getTabAdapter() {
        return tabAdapter.getValue();
    }

    public final CategoryAdapter2 getStoreAdapter() {
        return storeAdapter.getValue();
    }

    public final MarketListAdapter getStaffAdapter() {
        return staffAdapter.getValue();
    }

    private final class StoreAdapterFactory extends Lambda<CategoryAdapter2> implements Function0<CategoryAdapter2> {
        StoreAdapterFactory() {
            super(0);
        }

        @Override
        public final CategoryAdapter2 invoke() {
            return new CategoryAdapter2(SalesSummaryActivity.this, R.layout.item_my_physical_store);
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Starts the screen with no extras; what it shows comes from the view model and the stored
         * user.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, SalesSummaryActivity.class);
            context.startActivity(intent);
        }
    }
}
