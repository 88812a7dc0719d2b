/*
 * Abstract base screen for a report page, driven by CommonCatSellViewModel, with a tab grid, a
 * summary header and a salesman picker. Subclasses supply the title, the summary text, the content
 * fragment and a filter callback. Observers copy view-model data into the adapter and text views.
 * Tab clicks and picker choices store the choice in the view model, then call onFilterChanged. The
 * picker needs a non-empty shop list: the filter click loads the list when it is empty, and the
 * shop-list observer opens the picker once data arrives.
 */
package com.calvetec.app.ui.my.erp;

import app.adapter.TabAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calvetec.app.view.AppTabView;
import com.calvetec.lib.network.bean.RealStaffBean;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.UserInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.base.ProductListData;

import app.databinding.AppBarListBinding;

import dorvezo.app.lib.view.TitleBarView;

import dalvito.base.mvvm.page.BasePageMvvmActivity;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.helpers.ColorResolver;

public abstract class CommonCatSellActivity
    extends BasePageMvvmActivity<AppBarListBinding, CommonCatSellViewModel> {
  public final int layoutResId = R.layout.new_activity_common_cat_sell;
  /**
   * Built through AdapterFactory on the first getAdapter call and reused after that, so the grid
   * and its click handler share one TabAdapter.
   */
  public final Lazy adapter = LazyKt.lazy(AdapterFactory.INSTANCE);

  /**
   * Kept as a field because the confirm button wired inside the builder callback must reach the
   * finished picker. Each showSalesmanPicker call replaces it.
   */
  public OptionsPickerView pickerView;

  public abstract String getTitleText();

  public abstract String getSummaryText();

  public abstract Fragment createContentFragment();

  /**
   * Called after a tab click or a staff pick. tabId and staffId arrive as decimal strings; when no
   * staff is set, staffId is "0" and staffType is null.
   */
  public abstract void onFilterChanged(String tabId, String staffId, String staffType);

  public final TabAdapter getAdapter() {
    return (TabAdapter) adapter.getValue();
  }

  @Override
  public void observeViewModel() {
    super.observeViewModel();
    getViewModel().getLiveData().observe(this, new ObserverWrapper(new Function1<List, Unit>() {
      @Override
      public Unit invoke(List list) {
        getAdapter().setList(list);
        return Unit.INSTANCE;
      }
    }));
    getViewModel().getStateData().observe(this, new ObserverWrapper(new Function1<ProductListData, Unit>() {
      @Override
      public Unit invoke(ProductListData data) {
        // Profit, currency and period all come from one ProductListData. The period reads "start
        // to end". This overwrites the tvFifth currency that initBinding took from the user's
        // shop.
        getContentBinding().tvFirst.setText(data.getWlw_profit_k());
        getContentBinding().tvFifth.setText(data.currency);
        getContentBinding().tvSecond.setText(data.start_time + " to " + data.end_time);
        return Unit.INSTANCE;
      }
    }));
    getViewModel().getSelfData().observe(this, new ObserverWrapper(new Function1<RealStaffBean, Unit>() {
      @Override
      public Unit invoke(RealStaffBean staff) {
        // A non-null alias wins even when it is empty; only a null alias falls back to the shop
        // name.
        getContentBinding().tvThird.setText(
            staff.getAlianame() != null ? staff.getAlianame() : staff.getShopName());
        return Unit.INSTANCE;
      }
    }));
    getViewModel().getShopListData().observe(this, new ObserverWrapper(new Function1<List, Unit>() {
      @Override
      public Unit invoke(List list) {
        // Every shop-list value opens the picker. This is how the loadShopList started by the
        // filter click ends in a visible picker.
        showSalesmanPicker();
        return Unit.INSTANCE;
      }
    }));
  }

  @Override
  public CommonCatSellViewModel createViewModel() {
    // The provider is scoped to this activity, so repeated calls return the same instance.
    // NewInstanceFactory builds it with the no-argument constructor.
    return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
        .get(CommonCatSellViewModel.class);
  }

  public final void showSalesmanPicker() {
    final List<RealStaffBean> staffList = (List<RealStaffBean>) getViewModel().getShopListData().getValue();
    if ((staffList == null) || (staffList.isEmpty() == true)) {
      ToastUtil.toastShortMessage(getString(R.string.there_is_no_salesman_to_choose_from));
      return;
    }
    pickerView =
        new OptionsPickerBuilder(
                this,
                (options1, options2, options3, v) -> {
                  // options1 is the index of the chosen row in staffList. The staff is published
                  // first, and the arguments below are then read from selfData. For example, tab 3
                  // with staff 15 gives onFilterChanged("3", "15", type).
                  getViewModel().publishStaff(staffList.get(options1));
                  onFilterChanged(
                      String.valueOf(getViewModel().getCurrentTab().getId()),
                      String.valueOf(
                          getViewModel().getSelfData().getValue() != null
                              ? getViewModel().getSelfData().getValue().getId()
                              : 0L),
                      getViewModel().getSelfData().getValue() != null
                          ? getViewModel().getSelfData().getValue().getType()
                          : null);
                })
            .setLayoutRes(
                R.layout.ipickerview_select_time,
                v -> {
                  ((TextView) v.findViewById(R.id.tv_confirm))
                      .setOnClickListener(
                          new View.OnClickListener() {
                            public void onClick(android.view.View view) {
                              // returnData hands the highlighted row to the select listener above;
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
    if (pickerView != null) pickerView.setPicker(staffList);
    if (pickerView != null) pickerView.show();
  }

  @Override
  public void initClickListener() {
    super.initClickListener();
    getAdapter()
        .setOnItemClickListener(
            (adapter, view, position) -> {
              // Marks each tab equal to the clicked one as selected and clears all others; the
              // full refresh then redraws every cell.
              for (AppTabView.TabItem tabItem : (List<AppTabView.TabItem>) getAdapter().getData()) {
                tabItem.setSelected(tabItem.equals(adapter.getItem(position)));
              }
              adapter.notifyDataSetChanged();
              // Stored before onFilterChanged because the tab id passed to the callback is read
              // back from getCurrentTab.
              getViewModel().setCurrentTab((AppTabView.TabItem) getAdapter().getItem(position));
              onFilterChanged(
                  String.valueOf(getViewModel().getCurrentTab().getId()),
                  String.valueOf(
                      getViewModel().getSelfData().getValue() != null
                          ? getViewModel().getSelfData().getValue().getId()
                          : 0L),
                  getViewModel().getSelfData().getValue() != null
                      ? getViewModel().getSelfData().getValue().getType()
                      : null);
            });
    getContentBinding()
        .vgTwo
        .setOnClickListener(
            new View.OnClickListener() {
              public void onClick(android.view.View v) {
                // If no shop list is loaded yet, this starts the load and the shop-list observer
                // opens the picker later. Otherwise the cached list is shown at once.
                if (getViewModel().getShopListData().getValue() == null
                    || ((List) getViewModel().getShopListData().getValue()).isEmpty())
                  getViewModel().loadShopList();
                else showSalesmanPicker();
              }
            });
  }

  @Override
  public void initBinding() {
    super.initBinding();
    // Managers and normal staff do not get the salesman filter row.
    getContentBinding()
        .vgFilter
        .setVisibility(
            (UserHelper.isManager() || UserHelper.isNormalStaff()) ? android.view.View.GONE
                : android.view.View.VISIBLE);
    UserInfo user = UserHelper.getrUser();
    String currency = user != null && user.getShop() != null ? user.getShop().getCurrency() : null;
    getContentBinding().tvFifth.setText(currency);
    getContentBinding().tvSixth.setText("(" + currency + ")");
    getContentBinding().tvFourth.setText(getSummaryText());
    // Tabs are laid out four to a row.
    getContentBinding().recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    getContentBinding().recyclerView.setAdapter(getAdapter());
    // Each initBinding puts a new fragment from createContentFragment into vgContainer, replacing
    // any fragment already there.
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.vgContainer, createContentFragment())
        .commit();
  }

  @Override
  public void setBindingViewModel(CommonCatSellViewModel viewModel) {}

  @Override
  public int getContentLayoutId() {
    return layoutResId;
  }

  @Override
  public View createTopView() {
    // mask 2 leaves the attribute set at its default value
    return new TitleBarView(getActivity(), null, 2, null)
        .setTitle(getTitleText())
        .setLineVisible(true)
        .setBarColor(ColorResolver.color(android.R.color.white));
  }
}
