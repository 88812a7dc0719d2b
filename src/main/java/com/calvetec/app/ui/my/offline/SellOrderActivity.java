/*
 * Screen for building a sales order: a category picker and a search box drive loadOrders on
 * SellOrderViewModel, and each product row opens an add dialog. The selected models fill a second
 * list with a count badge. A shared CommonViewModel holds the categories, the chosen class, the
 * scanned customer store and shop info, while the customer and coupon can also arrive as intent
 * extras read through IntentHelper. When the view model signals the coupon step, the activity
 * opens one of two order detail screens with the current store and coupon, and a submit signal
 * clears both.
 */
package com.calvetec.app.ui.my.offline;

import animator.BuyAnimator;

import app.adapter.SelectedModelAdapter;
import com.calvetec.app.ui.my.erp.LiveDataObserver;
import app.adapter.SellProductAdapter;
import app.guide.AnimationFactory;
import app.databinding.SellOrderBinding;
import app.dialog.ScanShopSuccessDialog;
import ui.footer.RefreshFooterView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import app.helpers.ColorResolver;
import app.helpers.UrlParams;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.ScaleAnimation;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.LazyKt;

import com.calvetec.app.MainViewModel;
import com.calvetec.app.ui.CommonViewModel;
import com.calvetec.lib.cache.CouponBean;
import com.calvetec.lib.network.bean.ProductBean;
import com.calvetec.lib.network.bean.ProductModelBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.ui.AddPhysicalStoreActivity;

import dalvito.base.mvvm.BaseMvvmActivity;
import dalvito.base.mvvm.BaseViewModel;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.text.StringsKt;

/**
 * 销售开单：搜索商品 → 选品入单 → 选客户 → 提交后进入订单详情页。
 */
public final class SellOrderActivity extends BaseMvvmActivity<SellOrderBinding, SellOrderViewModel>
    implements SellOrderAddInputDialog.SelectCallback, SellOrderAddDialog.OnSelectListener {

  public static final IntentHelper Companion = new IntentHelper();
  /**
   * Assigned in setBindingViewModel; initData, the click handlers and observeViewModel all use it,
   * so they depend on that assignment having run first.
   */
  public CommonViewModel commonViewModel;
  public final SelectedModelAdapter productListAdapter = new SelectedModelAdapter();
  public final SellProductAdapter groupAdapter = new SellProductAdapter();
  public BuyAnimator viewBuyAnimator;
  /**
   * Built by CartAnimationInitializer on the first getCartAnimation call and reused on every later
   * one.
   */
  public final Lazy<ScaleAnimation> cartAnimation = LazyKt.lazy(CartAnimationInitializer.INSTANCE);
  public final int layoutId = R.layout.sell_order_activity;

  @Override
  public void initBinding() {
    super.initBinding();
    initClassPicker();
    initListViews();
    setupSearchWatcher();
    // onSelected uses this animator, so it has to be set before any dialog can report a selection.
    viewBuyAnimator = AnimationFactory.INSTANCE.createBuyAnimator(this);
  }

  @Override
  public void setBindingViewModel(SellOrderViewModel viewModel) {
    getBinding().setViewModel(viewModel);
    getBinding().setPresenter(new ClickProxy());
    BaseViewModel model = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CommonViewModel.class);
    BaseMvvmActivity.observeWith(this, model);
    commonViewModel = (CommonViewModel) model;
  }

  @Override
  public void initData() {
    super.initData();
    // Applies the launching intent's customer, coupon and cancel flag; onNewIntent repeats this
    // for later launches.
    handleIntent2(getIntent());
    commonViewModel.fetchPlatformToken();
  }

  @Override
  public void onRestart() {
    super.onRestart();
    // Reloads the selection whenever the screen comes back from being stopped, with both flags
    // set.
    getViewModel().loadOrders(true, true);
  }

  @Override
  public void onResume() {
    super.onResume();
    getViewModel().loadProducts();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleIntent2(intent);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result that carries data is handled.
    if (resultCode != RESULT_OK || data == null) return;
    String codedContent = data.getStringExtra("CODED_CONTENT");
    if (codedContent == null) return;
    // Only scanned text containing "shop_id=" is parsed; anything else is ignored. The value
    // UrlParams reads under "shop_id" is passed to loadScanStore.
    if (!StringsKt.contains(codedContent, "shop_id=", false)) return;
    UrlParams urlParams = new UrlParams(codedContent);
    String shopId = urlParams.param("shop_id");
    commonViewModel.loadScanStore(shopId);
  }

  /**
   * Coupons are fetched only when the cancel flag is true. The customer and coupon are always
   * overwritten, so an intent without those extras sets both to null.
   */
  public final void handleIntent2(Intent intent) {
    if (intent == null) return;
    if (Companion.isCancelOrder(intent)) {
      getViewModel().fetchCoupons();
    }
    commonViewModel.setScanStore(Companion.getCustomer(intent));
    getViewModel().setCoupon(Companion.getCoupon(intent));
  }

  public final View initClassPicker() {
    // A class click goes to commonViewModel; reloading happens in the classBeanLiveData observer
    // once a class is published.
    getBinding().classIconView.setOnItemClick(
            it -> {
              commonViewModel.onClassItemClick(it);
              return Unit.INSTANCE;
            });
    return getBinding().getRoot();
  }

  public final void initListViews() {
    SmartRefreshLayout refreshLayout = getBinding().refreshLayout;
    refreshLayout.setRefreshHeader(new ClassicsHeader(this));
    refreshLayout.setRefreshFooter(new RefreshFooterView(this));
    refreshLayout.setOnRefreshListener(it -> getViewModel().loadOrders(true, false));
    refreshLayout.setOnLoadMoreListener(it -> getViewModel().loadOrders(false, false));
    // Both gestures start disabled, so the refresh and load-more listeners fire only after they
    // are enabled.
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setEnableLoadMore(false);

    RecyclerView productListView = getBinding().secondRecyclerView;
    productListView.setLayoutManager(new LinearLayoutManager(productListView.getContext()));
    productListView.setAdapter(productListAdapter);

    RecyclerView groupView = getBinding().firstRecyclerView;
    groupView.setLayoutManager(new LinearLayoutManager(groupView.getContext()));
    groupView.setAdapter(groupAdapter);
  }

  public final void setupSearchWatcher() {
    getBinding().etSearch.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
      // Every edit triggers loadOrders(true, false), the same call that pull-to-refresh makes.
      @Override public void afterTextChanged(Editable s) {
        getViewModel().loadOrders(true, false);
      }
    });
  }

  @Override
  public void initClickListener() {
    super.initClickListener();
    getBinding().firstImage.setOnClickListener(view -> finish());
    // Items that are not a ProductBean are ignored. getShowInputType selects the input dialog or
    // the plain add dialog, and this activity is passed to either as its callback.
    groupAdapter.setOnItemClickListener((adapter, view, position) -> {
      Object item = adapter.getItem(position);
      if (!(item instanceof ProductBean)) return;
      ProductBean productBean = (ProductBean) item;
      if (productBean.getShowInputType()) {
        SellOrderAddInputDialog.Factory.newInstance(productBean, this)
            .show(getSupportFragmentManager(), "dialog_add_stock_input");
      } else {
        SellOrderAddDialog.Companion.create(productBean, this)
            .show(getSupportFragmentManager(), "dialog_add_stock");
      }
    });
    getBinding().bottomLayout.setOnClickListener(view ->
      AddPhysicalStoreActivity.launch(getActivity()));
  }

  /**
   * Reloads products, flies the item's image to the cart icon, then plays the cart scale animation
   * when the flight ends.
   */
  @Override
  public void onSelected(String imageUrl) {
    getViewModel().loadProducts();
    Object image = imageUrl;
    // Falls back to the default goods drawable when the value is null or empty, or contains "/" or
    // "com"; any other string is passed to the animator unchanged.
    if ((imageUrl == null || imageUrl.length() == 0) || StringsKt.contains(imageUrl, "/", false) || StringsKt.contains(imageUrl, "com", false)) {
      image = Integer.valueOf(com.tencent.qcloud.tuicore.R.drawable.app_lib_ic_default_goods);
    }
    viewBuyAnimator.animate(image, getBinding().ivCart, () -> {
      getBinding().ivCart.startAnimation(getCartAnimation());
      return Unit.INSTANCE;
    });
  }

  public final ScaleAnimation getCartAnimation() {
    return cartAnimation.getValue();
  }

  @Override
  public int getLayoutId() {
    return layoutId;
  }

  @Override
  public SellOrderViewModel createViewModel() {
    return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(SellOrderViewModel.class);
  }

  @Override
  public void observeViewModel() {
    super.observeViewModel();
    commonViewModel.getCategoryLiveData().observe(this, new LiveDataObserver<>(list -> {
      getBinding().classIconView.setDataList((java.util.List) list);
      return Unit.INSTANCE;
    }));
    commonViewModel.getClassBeanLiveData().observe(this, new LiveDataObserver<>(classBean -> {
      getViewModel().setClassBean(classBean);
      getViewModel().loadOrders(true, false);
      return Unit.INSTANCE;
    }));
    // With no store, the button shows the counter-customer label; otherwise it shows the store's
    // name.
    commonViewModel.getScanStoreLiveData().observe(this, new LiveDataObserver<>(value -> {
      ScanSotreBean shop = (ScanSotreBean) value;
      if (shop == null) {
        getBinding().actionButton.setText(getString(R.string.counter_customer));
      } else {
        getBinding().actionButton.setText(shop.shopName);
      }
      return Unit.INSTANCE;
    }));
    commonViewModel.getShopInfoLiveData().observe(this, new LiveDataObserver<>(value -> {
      ScanSotreBean shop = (ScanSotreBean) value;
      // The subtitle joins the store fields as city,country+phone; for city "A", country "B" and
      // phone "1" it reads "A,B+1".
      new ScanShopSuccessDialog(this, shop.shopName,
        shop.city + "," + shop.countryName + "+" + shop.phoneNumber).show();
      return Unit.INSTANCE;
    }));
    // Ends both the refresh and the load-more indicator, whichever one was running.
    getViewModel().getLoadMoreSignal().observe(this, new LiveDataObserver<>(unused -> {
      getBinding().refreshLayout.finishRefresh();
      getBinding().refreshLayout.finishLoadMore();
      return Unit.INSTANCE;
    }));
    // After a submit, the customer and the coupon are cleared so the next order starts without
    // them.
    getViewModel().getSubmitSignal().observe(this, new LiveDataObserver<>(unused -> {
      commonViewModel.setScanStore(null);
      getViewModel().setCoupon(null);
      return Unit.INSTANCE;
    }));
    getViewModel().getOrders().observe(this, new LiveDataObserver<>(list -> {
      productListAdapter.setList(list);
      // An empty or null selection hides the badge and also clears the chosen customer.
      if (list == null || list.isEmpty()) {
        UnreadCountTextView tvCount = getBinding().tvCount;
        tvCount.setVisibility(android.view.View.GONE);
        commonViewModel.setScanStore(null);
      } else {
        // The badge shows the summed stock of all selected models: stocks 2 and 3 give 5.
        int height = 0;
        for (ProductModelBean order : list) {
          height += order.getStock();
        }
        UnreadCountTextView tvCount = getBinding().tvCount;
        tvCount.setText(ColorResolver.INSTANCE.format(height));
        tvCount.setVisibility(android.view.View.VISIBLE);
      }
      return Unit.INSTANCE;
    }));
    getViewModel().getProductList().observe(this, new LiveDataObserver<>(data -> {
      groupAdapter.setList(data);
      return Unit.INSTANCE;
    }));
    getViewModel().getCouponSignal().observe(this, new LiveDataObserver<>(unused -> {
      // checkFlag picks which order detail screen opens. Both get the store currently held in
      // commonViewModel and the view model's coupon, and the second also gets 0.
      if (MainViewModel.Companion.checkFlag()) {
        com.calvetec.app.ui.coupon.OrderDetailActivity.companion.start(this,
            (ScanSotreBean) commonViewModel.getScanStoreLiveData().getValue(), getViewModel().getCoupon());
      } else {
        OrderDetailActivity.navigator.start(this, (ScanSotreBean) commonViewModel.getScanStoreLiveData().getValue(),
            getViewModel().getCoupon(), 0);
      }
      return Unit.INSTANCE;
    }));
  }

  /**
   * Helper class for creating and parsing intents.
   */
  public static final class IntentHelper {

    public IntentHelper() {
    }

    /**
     * Returns null when the extra is missing or is not a ScanSotreBean; getCoupon does the same
     * for CouponBean.
     */
    public final ScanSotreBean getCustomer(Intent intent) {
      Object extra = intent.getSerializableExtra("KEY_CUSTOMER");
      return extra instanceof ScanSotreBean ? (ScanSotreBean) extra : null;
    }

    public final CouponBean getCoupon(Intent intent) {
      Object extra = intent.getSerializableExtra("KEY_COUPON");
      return extra instanceof CouponBean ? (CouponBean) extra : null;
    }

    public final boolean isCancelOrder(Intent intent) {
      // A missing extra counts as false.
      return intent.getBooleanExtra("KEY_IS_CANCEL_ORDER", false);
    }

    /**
     * Writes the same three keys the getters read, so an intent built here round-trips through
     * handleIntent2.
     */
    public final void start(Context context, boolean isCancel, ScanSotreBean customer, CouponBean coupon) {
      Intent intent = new Intent(context, SellOrderActivity.class);
      intent.putExtra("KEY_IS_CANCEL_ORDER", isCancel);
      intent.putExtra("KEY_CUSTOMER", customer);
      intent.putExtra("KEY_COUPON", coupon);
      context.startActivity(intent);
    }

    public static void start$default(
            IntentHelper intentHelper,
            Context context,
            boolean isCancel,
            ScanSotreBean scanSotreBean,
            CouponBean couponBean,
            int mask, Object obj) {
      // Each set mask bit drops the passed value for that argument: bit 2 makes isCancel false,
      // bit 4 makes the customer null and bit 8 makes the coupon null. A mask of 12 keeps isCancel
      // and clears both objects.
      intentHelper.start(
              context,
              (mask & 2) != 0 ? false : isCancel,
              (mask & 4) != 0 ? null : scanSotreBean,
              (mask & 8) != 0 ? null : couponBean);
    }
  }

  /**
   * Presenter bound to the layout.
   */
  public final class ClickProxy {
  }
}
