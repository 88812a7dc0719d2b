/*
 * Profit screen backed by ProfitViewModel, with a tab grid, a list fed by getShopListSource, a
 * profit header and a salesman picker. Observers copy each LiveData source into the two adapters
 * and the text views. A tab click or a staff pick updates the current tab or staff in the view
 * model, then calls loadMarkets. The picker needs a non-empty store list: rightLayout loads the
 * list when it is empty, and the store observer opens the picker once it arrives. Tapping a
 * MarketListBean row opens the order print screen for it.
 */
package com.calvetec.app.ui.my.erp;

import app.adapter.TabAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvetec.app.ui.my.offline.OrderPrintActivity;
import com.calvetec.app.view.AppTabView;
import com.calvetec.lib.network.bean.RealStaffBean;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.UserInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.base.ProductListData;
import com.taldefen.batteryhappy.bean.MarketListBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;

import app.databinding.ProfitBinding;

import dalvito.base.mvvm.BaseMvvmActivity;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.adapter3.ProfitAdapter;

public final class ProfitActivity extends BaseMvvmActivity<ProfitBinding, ProfitViewModel> {

  public final int layoutResId = R.layout.activity_profit;
  /**
   * This is a color resource id, not a color value; getStatusBarColor returns it unchanged.
   */
  public final int backgroundColorRes = android.R.color.white;
  public final Lazy tabAdapter = LazyKt.lazy(AdapterFactory.INSTANCE);
  /**
   * Built on the first getSalesmanAdapter call. It holds the rows from getShopListSource, while
   * the picker takes its staff from getStoreSource.
   */
  public final Lazy salesmanAdapter = LazyKt.lazy(SalesmanAdapterFactory.INSTANCE);

  /**
   * Kept as a field so the confirm button wired inside the builder can reach the built picker.
   * Each showSalesmanPicker call replaces it.
   */
  public OptionsPickerView pickerView;

  public final ProfitAdapter getSalesmanAdapter() {
    return (ProfitAdapter) salesmanAdapter.getValue();
  }

  public final TabAdapter getTabAdapter() {
    return (TabAdapter) tabAdapter.getValue();
  }

  @Override
  public int getLayoutId() {
    return layoutResId;
  }

  @Override
  public int getStatusBarColor() {
    return backgroundColorRes;
  }

  @Override
  public void observeViewModel() {
    super.observeViewModel();
    getViewModel().getTabsSource().observe(this, new ObserverWrapper(new Function1<List, Unit>() {
      @Override
      public Unit invoke(List list) {
        getTabAdapter().setList(list);
        return Unit.INSTANCE;
      }
    }));
    getViewModel().getShopListSource().observe(this, new ObserverWrapper(new Function1<List, Unit>() {
      @Override
      public Unit invoke(List list) {
        getSalesmanAdapter().setList(list);
        return Unit.INSTANCE;
      }
    }));
    getViewModel().getMarketSource().observe(this, new ObserverWrapper(new Function1<ProductListData, Unit>() {
      @Override
      public Unit invoke(ProductListData data) {
        getBinding().tvTitle.setText(data.getWlw_profit_k());
        getBinding().tvLabel.setText(data.currency);
        // The header shows profit, currency and the period as "start to end".
        getBinding().tvSubtitle.setText(data.start_time + " to " + data.end_time);
        return Unit.INSTANCE;
      }
    }));
    getViewModel().getStaffSource().observe(this, new ObserverWrapper(new Function1<RealStaffBean, Unit>() {
      @Override
      public Unit invoke(RealStaffBean staff) {
        // Falls back from alias to shop name to an empty string, so a staff with neither shows a
        // blank label. A non-null but empty alias still wins.
        getBinding()
            .tvEmpty.setText(
                staff.getAlianame() != null
                    ? staff.getAlianame()
                    : (staff.getShopName() != null ? staff.getShopName() : ""));
        return Unit.INSTANCE;
      }
    }));

    getViewModel().getStoreSource().observe(this, new ObserverWrapper(new Function1<List, Unit>() {
      @Override
      public Unit invoke(List list) {
        // Every store-list value opens the picker, which completes the load started from
        // rightLayout.
        showSalesmanPicker();
        return Unit.INSTANCE;
      }
    }));
  }

  @Override
  public ProfitViewModel createViewModel() {
    // Scoped to this activity, so repeated calls reuse one ProfitViewModel.
    return 
        (new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()))
            .get(ProfitViewModel.class);
  }

  public final void showSalesmanPicker() {
    final List<RealStaffBean> staffList = (List<RealStaffBean>) getViewModel().getStoreSource().getValue();
    if ((staffList == null) || (staffList.isEmpty() == true)) {
      ToastUtil.toastShortMessage(getString(R.string.there_is_no_salesman_to_choose_from));
      return;
    }
    pickerView =
        new OptionsPickerBuilder(
                this,
                (options1, options2, options3, v) -> {
                  // setValue stores the pick at once on the main thread, so anything inside
                  // loadMarkets that reads getStaffSource already sees the new staff.
                  getViewModel().getStaffSource().setValue(staffList.get(options1));
                  getViewModel().loadMarkets();
                })
            .setLayoutRes(
                R.layout.ipickerview_select_time,
                v -> {
                  ((TextView) v.findViewById(R.id.tv_confirm))
                      .setOnClickListener(
                          new View.OnClickListener() {
                            public void onClick(View view) {
                              // returnData passes the highlighted row to the listener above;
                              // dismiss then closes the picker.
                              if (pickerView != null) pickerView.returnData();
                              if (pickerView != null) pickerView.dismiss();
                            }
                          });
                })
            .isDialog(false)
            .setLineSpacingMultiplier(2.0F)
            .setContentTextSize(18)
            .build();
    // The picker has a single column of staff, and the listener reads only options1.
    if (pickerView != null) pickerView.setPicker(staffList);
    if (pickerView != null) pickerView.show();
  }

  @Override
  public void initClickListener() {
    super.initClickListener();
    getTabAdapter()
        .setOnItemClickListener(
            (adapter, view, position) -> {
              // Selects each tab equal to the clicked one and clears all others; the full refresh
              // then redraws the grid.
              for (AppTabView.TabItem tabItem : (List<AppTabView.TabItem>) getTabAdapter().getData()) {
                tabItem.setSelected(tabItem.equals(adapter.getItem(position)));
              }
              adapter.notifyDataSetChanged();
              // The new tab is set first so it is in place before loadMarkets runs.
              getViewModel().setCurrentTab((AppTabView.TabItem) getTabAdapter().getItem(position));
              getViewModel().loadMarkets();
            });
    getSalesmanAdapter()
        .setOnItemClickListener(
            (adapter, view, position) -> {
              Object item = adapter.getItem(position);
              // Rows that are not MarketListBean are ignored.
              if (!(item instanceof MarketListBean)) {
                return;
              } else {
                MarketListBean marketListBean = (MarketListBean) item;
                // One market row is converted twice, into cart detail and into store data, and
                // both go to the print screen. The remaining flags stay false or zero.
                SellCartDetailBean sellCartDetail = SellCartDetailBean.convert(marketListBean);
                ScanSotreBean scanStoreData = ScanSotreBean.convert(marketListBean);
                // mask 64 leaves the last argument at its default value
                OrderPrintActivity.OrderPrintArgs.startWithDefaults(
                    OrderPrintActivity.args,
                    ProfitActivity.this,
                    sellCartDetail,
                    scanStoreData,
                    null,
                    false,
                    0,
                    false,
                    false,
                    64,
                    (Object) null);
              }
            });
    getBinding()
        .rightLayout
        .setOnClickListener(
            new View.OnClickListener() {
              public void onClick(View v) {
                // An unloaded or empty store list starts loadStores, and the store observer opens
                // the picker later. A loaded list opens the picker at once.
                if (getViewModel().getStoreSource().getValue() == null
                    || ((List) getViewModel().getStoreSource().getValue()).isEmpty())
                  getViewModel().loadStores();
                else showSalesmanPicker();
              }
            });
  }

  @Override
  public void initBinding() {
    super.initBinding();
    getBinding()
        .vgFilter
        .setVisibility(
            (UserHelper.isManager() || UserHelper.isNormalStaff()) ? View.GONE : View.VISIBLE);
    UserInfo user = UserHelper.getrUser();
    String currency = user != null && user.getShop() != null ? user.getShop().getCurrency() : null;
    getBinding().tvLabel.setText(currency);
    getBinding().tvAmount.setText("(" + currency + ")");
    // rvSecondList shows tabs four to a row, and rvList is a plain vertical list.
    getBinding().rvSecondList.setLayoutManager(new GridLayoutManager(this, 4));
    getBinding().rvSecondList.setAdapter(getTabAdapter());
    getBinding().rvList.setLayoutManager(new LinearLayoutManager(this));
    getBinding().rvList.setAdapter(getSalesmanAdapter());
  }

  @Override
  public void setBindingViewModel(ProfitViewModel viewModel) {
    // Unlike CommonCatSellActivity, this passes the view model to the layout through data binding.
    getBinding().setViewModel(viewModel);
  }
}
