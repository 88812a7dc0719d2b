/*
 * Drives an offline coupon sales order screen: it shows the chosen products, totals and coupon
 * state, and lets staff pick a customer, scan shop or coupon codes, change currency and submit or
 * print the order. OrderDetailViewModel holds the order, and each of its LiveData values reaches
 * the views through observers set up in observeViewModel, each wrapped in ObserverWrapper.
 * CommonViewModel carries the chosen customer and currency code, and UserViewModel serves the
 * customer search. setBindingViewModel must run before applyIntentData, observeViewModel or any
 * action reading those two fields, which throw while unset. OrderActions, bound as the layout
 * listener, holds the user actions.
 */
package com.calvetec.app.ui.coupon;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog3.AlertDialogHelper;
import b7.CurrencyDialog;
import dialog.MessageDialog;
import app.dialog3.ProductSelectDialog;
import b7.SearchDialog;

import kotlin.Unit;

import com.calvetec.app.MainViewModel;
import com.calvetec.app.ui.CommonViewModel;
import com.calvetec.app.ui.goods.GoodsPriceActivity;
import com.calvetec.app.ui.my.offline.OrderPrintActivity;
import com.calvetec.app.ui.my.offline.ProductGroupAdapter;
import com.calvetec.app.ui.my.offline.SellOrderActivity;
import com.calvetec.app.view.PrintTitleView;
import com.calvetec.app.viewmodel.UserViewModel;
import com.calvetec.lib.cache.CouponBean;
import com.calvetec.lib.network.bean.OrderCompute;
import com.calvetec.lib.network.bean.ProductBean;
import com.calvetec.lib.network.bean.ProductModelBean;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.UserInfo;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;
import com.taldefen.batteryhappy.ui.OrderInDraftListActivity;
import com.taldefen.batteryhappy.ui.ScanActivity;

import dalvito.base.BaseActivity;
import dalvito.base.mvvm.BaseMvvmActivity;

import app.media.ImageLoader;

import app.helpers.ColorResolver;
import app.helpers.UrlParams;

import j8.ToastHelper;

import app.util.DateFormatter;
import app.util.NumberFormatter;

import com.permissionx.guolindev.PermissionX;

import com.permissionx.guolindev.request.PermissionBuilder;

import app.message.ChatMessageManager;

import app.core.MessageToaster;

import kotlin.jvm.functions.Function1;

import ra.SalesReceiptDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.databinding.CouponViewBinding;
import app.databinding.OrderDetailBinding4;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

public final class OrderDetailActivity extends BaseMvvmActivity<OrderDetailBinding4, OrderDetailViewModel> {

    /**
     * Shared static holder for start, getCustomer and getCoupon, which pass the customer and
     * coupon between screens as the intent extras KEY_CUSTOMER and KEY_COUPON.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Null until setBindingViewModel runs; each reader checks it and throws an
     * uninitialized-property exception rather than going on with null. It carries the chosen
     * customer, the currency code and the refresh signal that opens the currency dialog.
     */
    public CommonViewModel commonViewModel;

    /**
     * Also set in setBindingViewModel; serves the customer lookup whose detailData results fill
     * the search dialog.
     */
    public UserViewModel userViewModel;
    /**
     * Replaced by a new dialog on every showSearchDialog call and null before the first one; the
     * observers that feed it skip their update while it is null.
     */
    public SearchDialog searchDialog;
    public final int layoutId;
    /**
     * Built once in the constructor and attached to the RecyclerView in initBinding; its list is
     * replaced on each new order computation.
     */
    public final ProductGroupAdapter productAdapter;

    public OrderDetailActivity() {
        layoutId = R.layout.new_activity_order_detail_offline_coupon;
        // Row callbacks: a model tap opens either the price page or a sales receipt, a selection
        // change recomputes the order, and a model check removes that model.
        productAdapter = new ProductGroupAdapter(new ProductGroupAdapter.GroupListener() {
            @Override
            public void onItemCheck(ProductBean product, ProductModelBean model, int position) {
                Intrinsics.checkNotNullParameter(product, "product");
                Intrinsics.checkNotNullParameter(model, "model");
                // A hand-priced model leads to the price page, not to a receipt; normal staff get
                // the no-permission alert instead and the tap ends there.
                if (model.isHandPrice()) {
                    if (UserHelper.isNormalStaff()) {
                        AlertDialogHelper.Factory builder = AlertDialogHelper.Companion;
                        BaseActivity activity = OrderDetailActivity.activityOf(OrderDetailActivity.this);
                        String string = OrderDetailActivity.this.getString(R.string.no_permissions_look_product);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        AlertDialogHelper.Factory.createDefault(builder, activity, string, 0, null, null, 28, null).show();
                        return;
                    }
                    GoodsPriceActivity.GoodsPriceLauncher launcher = GoodsPriceActivity.Companion;
                    launcher.start(OrderDetailActivity.activityOf(OrderDetailActivity.this), String.valueOf(product.getId()),
                            launcher.joinModelNames(product.getData()));
                    return;
                }
                // A receipt needs a customer; with none chosen yet, the tap only opens the
                // customer search and nothing of this product is kept, so a second tap is needed
                // once a customer is set.
                ScanSotreBean value = OrderDetailActivity.viewModelOf(OrderDetailActivity.this).getScanShopData().getValue();
                if (value == null) {
                    OrderActions listener = OrderDetailActivity.bindingOf(OrderDetailActivity.this).getListener();
                    if (listener != null) {
                        listener.showSearchDialog();
                    }
                    return;
                }
                OrderDetailActivity.openSalesReceipt(OrderDetailActivity.this, value, product, model);
            }

            @Override
            public void onSelectionChanged() {
                // The result arrives through getOrderComputeData, whose observer refills the list
                // and the totals.
                OrderDetailActivity.viewModelOf(OrderDetailActivity.this).loadOrderCompute();
            }

            @Override
            public void onModelCheck(ProductModelBean item, int position) {
                Intrinsics.checkNotNullParameter(item, "item");
                // The removal itself is left to the view model; this callback changes no view.
                OrderDetailActivity.viewModelOf(OrderDetailActivity.this).removeProductModel(item);
            }
        });
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both extras may be null; they are read back by getCustomer and getCoupon once the view
         * model signals that it has loaded.
         */
        public final void start(Context context, ScanSotreBean scanSotreBean, CouponBean couponBean) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("KEY_CUSTOMER", scanSotreBean);
            intent.putExtra("KEY_COUPON", couponBean);
            context.startActivity(intent);
        }

        public final ScanSotreBean getCustomer(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            Serializable serializableExtra = intent.getSerializableExtra("KEY_CUSTOMER");
            // A missing extra, or one of another type, gives null rather than a cast error.
            if (serializableExtra != null && serializableExtra instanceof ScanSotreBean) {
                return (ScanSotreBean) serializableExtra;
            }
            return null;
        }

        public final CouponBean getCoupon(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            Serializable serializableExtra = intent.getSerializableExtra("KEY_COUPON");
            // Same rule as getCustomer: a missing extra or one that is not a CouponBean gives
            // null.
            return (CouponBean) (serializableExtra == null || !(serializableExtra instanceof CouponBean) ? null
                    : serializableExtra);
        }
    }

    @Override
    public OrderDetailViewModel createViewModel() {
        // NewInstanceFactory builds the model with its no-argument constructor, and the provider
        // is scoped to this activity, so a recreated activity gets the same instance back.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderDetailViewModel.class);
    }

    @Override
    public void setBindingViewModel(OrderDetailViewModel orderDetailViewModel) {
        Intrinsics.checkNotNullParameter(orderDetailViewModel, "viewModel");
        getBinding().setViewModel(orderDetailViewModel);
        // A fresh OrderActions becomes the layout listener; later code reaches it through
        // getBinding().getListener() and skips the action when that returns null.
        getBinding().setListener(new OrderActions());
        // These two fields must be set before observeViewModel or applyIntentData read them,
        // otherwise those calls throw.
        this.commonViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CommonViewModel.class);
        this.userViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UserViewModel.class);
    }

    /**
     * Run by the loaded-signal observer, and a null intent does nothing. The customer goes through
     * CommonViewModel.setScanStore rather than straight to this screen's view model, so it takes
     * the same path as a customer picked in the search dialog: the scan-store observer passes it
     * on to onScanShopResult.
     */
    public final void applyIntentData(Intent intent) {
        if (intent != null) {
            CommonViewModel commonViewModel2 = this.commonViewModel;
            if (commonViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
                commonViewModel2 = null;
            }
            commonViewModel2.setScanStore(companion.getCustomer(intent));
            OrderDetailViewModel orderDetailViewModel = getViewModel();
            orderDetailViewModel.setCoupon(companion.getCoupon(intent));
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void initClickListener() {
        super.initClickListener();

        // Tapping the print header opens the same customer search that a product tap opens when no
        // customer is chosen.
        getBinding().printTitle.setOnPrintClickListener(v -> {
            OrderActions listener = getBinding().getListener();
            if (listener != null) {
                listener.showSearchDialog();
            }
        });

        getBinding().toolbar.vgAddMore.setOnClickListener(v -> {
            OrderDetailViewModel orderDetailViewModel = getViewModel();
            // Passes false here, while the back key passes true; the view model reads the flag.
            orderDetailViewModel.sendClassProducts(false);
        });

        // The toolbar scan button leads to request code 101, so the scanned text is treated as a
        // coupon QR.
        getBinding().toolbar.vgScan.setOnClickListener(v -> {
            OrderActions listener = getBinding().getListener();
            if (listener != null) {
                listener.requestCameraPermission();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        UserInfo.ShopBean selfShop = getViewModel().getSelfShop();
        if (selfShop != null) {
            // Header lines come from the own shop; the third joins city, country name and contact
            // phone with commas, giving "CITY,COUNTRY,PHONE". The teller name falls back to an
            // empty text when the user's shop or its name is null.
            getBinding().printTitle.setOrderInfo("", "").setTitleTexts(selfShop.getShopName(), selfShop.getAddress(), selfShop.getCity() + "," + selfShop.getCountryName() + "," + UserHelper.getShopContactPhone()).setTinAndTeller(selfShop.getTin(), UserHelper.getrUser().getShop() == null || UserHelper.getrUser().getShop().getShopName() == null ? "" : UserHelper.getrUser().getShop().getShopName());
            View view = getBinding().vgTin;
            Intrinsics.checkNotNullExpressionValue(view, "vgTin");
            CharSequence tin = selfShop.getTin();
            // The TIN row is hidden when the TIN is null or has no characters, and shown
            // otherwise.
            view.setVisibility(!(tin == null || tin.length() == 0) ? View.VISIBLE : View.GONE);
        }
        UnreadCountTextView unreadCountTextView = getBinding().unreadCount;
        Intrinsics.checkNotNull(unreadCountTextView);
        unreadCountTextView.setVisibility(View.VISIBLE);
        unreadCountTextView.setText("9");
    }

    @Override
    public void initBinding() {
        super.initBinding();
        RecyclerView recyclerView = getBinding().recyclerView;
        // LinearLayoutManager lays the product groups out vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(productAdapter);
        // Both price labels start visible; their text is filled in by the order computation
        // observer.
        View view = getBinding().toolbar.tvPrice;
        Intrinsics.checkNotNullExpressionValue(view, "tvPrice");
        view.setVisibility(View.VISIBLE);
        View view2 = getBinding().toolbar.tvNeed;
        Intrinsics.checkNotNullExpressionValue(view2, "tvNeed");
        view2.setVisibility(View.VISIBLE);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Reloads the order only when the state is true; false does nothing.
        final class OnRefreshEvent extends Lambda implements Function1 {
            public OnRefreshEvent() {
                super(1);
            }

            public final void onEvent(boolean z) {
                if (z) {
                    OrderDetailActivity.viewModelOf(OrderDetailActivity.this).onReload();
                }
            }

            @Override
            public Object invoke(Object o1) {
                onEvent((Boolean) o1);
                return Unit.INSTANCE;
            }
        }
        ChatMessageManager.instance.observeState(this, new OnRefreshEvent());
        CommonViewModel commonViewModel2 = this.commonViewModel;
        CommonViewModel commonViewModel3 = null;
        if (commonViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
            commonViewModel2 = null;
        }
        // Every customer set on CommonViewModel, whether from the intent or the search dialog,
        // reaches this screen's view model through this observer.
        LiveData scanStoreLiveData = commonViewModel2.getScanStoreLiveData();
        final class OnScanStore extends Lambda implements Function1 {
            public OnScanStore() {
                super(1);
            }

            public final void onChanged(ScanSotreBean bean) {
                OrderDetailActivity.viewModelOf(OrderDetailActivity.this).onScanShopResult(bean);
            }

            @Override
            public Object invoke(Object o1) {
                onChanged((ScanSotreBean) o1);
                return Unit.INSTANCE;
            }
        }
        OnScanStore onScanStore = new OnScanStore();
        // LiveData needs an Observer, so each function is wrapped, and the wrapper calls it with
        // every value.
        scanStoreLiveData.observe(this, new OrderDetailActivity$ObserverWrapper(onScanStore));
        UserViewModel userViewModel2 = this.userViewModel;
        if (userViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userViewModel");
            userViewModel2 = null;
        }
        LiveData detailData = userViewModel2.getDetailData();
        final class OnSearchResult extends Lambda implements Function1 {
            /**
             * Search results are dropped while no search dialog has been created.
             */
            public final void onChanged(List list) {
                SearchDialog dialog = OrderDetailActivity.searchDialogOf(OrderDetailActivity.this);
                if (dialog == null) {
                    return;
                }
                dialog.setSearchResults(list);
            }

            public OnSearchResult() {
                super(1);
            }

            @Override
            public Object invoke(Object o1) {
                onChanged((List) o1);
                return Unit.INSTANCE;
            }
        }
        OnSearchResult onSearchResult = new OnSearchResult();
        detailData.observe(this, new OrderDetailActivity$ObserverWrapper(onSearchResult));
        LiveData orderComputeData = getViewModel().getOrderComputeData();
        final class OnOrderCompute extends Lambda implements Function1 {
            /**
             * A null computation is ignored and leaves the views as they were.
             */
            public final void onChanged(OrderCompute compute) {
                if (compute == null) {
                    return;
                }
                // The product list and totals always follow the latest computation; each amount is
                // followed by the current currency code and the count by " pcs".
                OrderDetailActivity.adapterOf(OrderDetailActivity.this).setList((Collection) compute.getProducts());
                String s = OrderDetailActivity.viewModelOf(OrderDetailActivity.this).getCurrency();
                CouponViewBinding toolbar = OrderDetailActivity.bindingOf(OrderDetailActivity.this).toolbar;
                TextView totalCount = toolbar.tvTotalCount;
                NumberFormatter formatter = NumberFormatter.instance;
                totalCount.setText(formatter.formatNumber(Integer.valueOf(compute.getMTotalCount())) + " pcs");
                toolbar.tvPrice.setText(formatter.formatString(compute.getMTotalPrice()) + " " + s);
                toolbar.tvNeed.setText(formatter.formatString(compute.getMPay()) + " " + s);
                // The off amount gets a leading minus sign, so an amount "5" with currency "USD"
                // shows as "-5 USD".
                toolbar.tvOffPrice.setText("-" + compute.getMOffTotalPriceK() + " " + s);
                // The coupon code picks the toolbar layout: 2 shows the discount amount and hides
                // the add-more, no-apply and scan views; 1 and 3 show a zero discount with
                // add-more visible; any other code shows a zero discount, hides the coupon image
                // and shows the scan view.
                int couponCode = compute.getCouponCode();
                CharSequence sequence = null;
                int visible = 0;
                // Codes 1 and 3 pass both checks below and fall through to the shared block after
                // them.
                if (couponCode != 1) {
                    if (couponCode == 2) {
                        CouponViewBinding couponView = OrderDetailActivity.bindingOf(OrderDetailActivity.this).toolbar;
                        TextView discount = couponView.tvDiscount;
                        discount.setText(" -" + compute.getMDiscountK() + " " + s);
                        discount.setTextColor(ColorResolver.instance.getColor(R.color.colorFF3600));
                        AppCompatImageView couponImage = couponView.ivCoupon;
                        Intrinsics.checkNotNull(couponImage);
                        CouponBean couponBean = compute.getCouponBean();
                        ImageLoader.loadImage$default(couponImage, couponBean != null ? couponBean.getThumbnailImg() : null, null, 0, 6, null);
                        CouponBean couponBean1 = compute.getCouponBean();
                        if (couponBean1 != null) {
                            sequence = couponBean1.getThumbnailImg();
                        }
                        // Visible only with a non-empty thumbnail: a non-empty URL gives (0 ^ 1) =
                        // 1, not 0, so 0, which is View.VISIBLE; a null or empty one gives (1 ^ 1)
                        // = 0, so 8, which is View.GONE.
                        couponImage.setVisibility(((sequence != null && sequence.length() != 0 ? 0 : 1) ^ 1) == 0 ? 8 : visible);
                        View addMore = couponView.vgAddMore;
                        Intrinsics.checkNotNullExpressionValue(addMore, "vgAddMore");
                        addMore.setVisibility(View.GONE);
                        View noApply = couponView.vgNoApply;
                        Intrinsics.checkNotNullExpressionValue(noApply, "vgNoApply");
                        noApply.setVisibility(View.GONE);
                        View scan = couponView.vgScan;
                        Intrinsics.checkNotNullExpressionValue(scan, "vgScan");
                        scan.setVisibility(View.GONE);
                        return;
                    }
                    // Reached by every code except 1, 2 and 3, for example 0, the code submitOrder
                    // treats as no discount scanned.
                    if (couponCode != 3) {
                        CouponViewBinding couponView = OrderDetailActivity.bindingOf(OrderDetailActivity.this).toolbar;
                        TextView discount = couponView.tvDiscount;
                        discount.setText(" -0 " + s);
                        discount.setTextColor(ColorResolver.instance.getColor(R.color.colorFF3600));
                        View couponImage = couponView.ivCoupon;
                        Intrinsics.checkNotNullExpressionValue(couponImage, "ivCoupon");
                        couponImage.setVisibility(View.GONE);
                        View addMore = couponView.vgAddMore;
                        Intrinsics.checkNotNullExpressionValue(addMore, "vgAddMore");
                        addMore.setVisibility(View.GONE);
                        View noApply = couponView.vgNoApply;
                        Intrinsics.checkNotNullExpressionValue(noApply, "vgNoApply");
                        noApply.setVisibility(View.GONE);
                        View scan = couponView.vgScan;
                        Intrinsics.checkNotNullExpressionValue(scan, "vgScan");
                        scan.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // Only codes 1 and 3 reach this block.
                CouponViewBinding couponView = OrderDetailActivity.bindingOf(OrderDetailActivity.this).toolbar;
                TextView discount = couponView.tvDiscount;
                discount.setText(" -0 " + s);
                discount.setTextColor(ColorResolver.instance.getColor(R.color.colorFF3600));
                AppCompatImageView couponImage = couponView.ivCoupon;
                Intrinsics.checkNotNull(couponImage);
                CouponBean couponBean = compute.getCouponBean();
                ImageLoader.loadImage$default(couponImage, couponBean != null ? couponBean.getThumbnailImg() : null, null, 0, 6, null);
                CouponBean couponBean1 = compute.getCouponBean();
                if (couponBean1 != null) {
                    sequence = couponBean1.getThumbnailImg();
                }
                // Same test as in the code 2 branch, written the other way round: a non-empty
                // thumbnail gives 1, which is not 0, so VISIBLE.
                couponImage.setVisibility(((sequence != null && sequence.length() != 0 ? 0 : 1) ^ 1) != 0 ? View.VISIBLE : View.GONE);
                View addMore = couponView.vgAddMore;
                Intrinsics.checkNotNullExpressionValue(addMore, "vgAddMore");
                addMore.setVisibility(View.VISIBLE);
                View noApply = couponView.vgNoApply;
                Intrinsics.checkNotNullExpressionValue(noApply, "vgNoApply");
                noApply.setVisibility(View.GONE);
                View scan = couponView.vgScan;
                Intrinsics.checkNotNullExpressionValue(scan, "vgScan");
                scan.setVisibility(View.GONE);
            }

            public OnOrderCompute() {
                super(1);
            }

            @Override
            public Object invoke(Object o1) {
                onChanged((OrderCompute) o1);
                return Unit.INSTANCE;
            }
        }
        OnOrderCompute onOrderCompute = new OnOrderCompute();
        orderComputeData.observe(this, new OrderDetailActivity$ObserverWrapper(onOrderCompute));
        LiveData reloadData = getViewModel().getReloadData();
        final class OnReload extends Lambda implements Function1 {
            public OnReload() {
                super(1);
            }

            /**
             * On each reload signal, opens SellOrderActivity with the current customer and coupon;
             * the signal's value itself is not read.
             */
            public final void onChanged(Void v1) {
                SellOrderActivity.IntentHelper launcher = SellOrderActivity.Companion;
                OrderDetailActivity activity = OrderDetailActivity.this;
                SellOrderActivity.IntentHelper.start$default(launcher, activity, false,
                        OrderDetailActivity.viewModelOf(activity).getScanShopData().getValue(),
                        OrderDetailActivity.viewModelOf(OrderDetailActivity.this).getCoupon(), 2, null);
            }

            @Override
            public Object invoke(Object o1) {
                onChanged((Void) o1);
                return Unit.INSTANCE;
            }
        }
        OnReload onReload = new OnReload();
        reloadData.observe(this, new OrderDetailActivity$ObserverWrapper(onReload));
        LiveData scanShopData = getViewModel().getScanShopData();
        final class OnScanShop extends Lambda implements Function1 {
            public OnScanShop() {
                super(1);
            }

            /**
             * The print header shows whatever customer the view model holds, null included.
             */
            public final void onChanged(ScanSotreBean bean) {
                OrderDetailActivity.bindingOf(OrderDetailActivity.this).printTitle.bindCustomer(bean);
            }

            @Override
            public Object invoke(Object o1) {
                onChanged((ScanSotreBean) o1);
                return Unit.INSTANCE;
            }
        }
        OnScanShop onScanShop = new OnScanShop();
        scanShopData.observe(this, new OrderDetailActivity$ObserverWrapper(onScanShop));
        LiveData loadedSignalData = getViewModel().getLoadedSignalData();
        final class OnLoaded extends Lambda implements Function1 {
            public OnLoaded() {
                super(1);
            }

            /**
             * Intent extras are applied only after the view model reports it has loaded, and again
             * on each later emission; the Boolean itself is not read.
             */
            public final void onChanged(Boolean b1) {
                OrderDetailActivity activity = OrderDetailActivity.this;
                OrderDetailActivity.applyIntent(activity, activity.getIntent());
            }

            @Override
            public Object invoke(Object o1) {
                onChanged((Boolean) o1);
                return Unit.INSTANCE;
            }
        }
        OnLoaded onLoaded = new OnLoaded();
        loadedSignalData.observe(this, new OrderDetailActivity$ObserverWrapper(onLoaded));
        LiveData specialPriceData = getViewModel().getSpecialPriceData();
        final class OnSpecialPrice extends Lambda implements Function1 {
            public OnSpecialPrice() {
                super(1);
            }

            /**
             * Special prices go to the search dialog when one exists, updating the list
             * showSearchDialog seeded it with.
             */
            public final void onChanged(List list) {
                SearchDialog dialog = OrderDetailActivity.searchDialogOf(OrderDetailActivity.this);
                if (dialog != null) {
                    dialog.setDialogList(list);
                }
            }

            @Override
            public Object invoke(Object o1) {
                onChanged((List) o1);
                return Unit.INSTANCE;
            }
        }
        OnSpecialPrice onSpecialPrice = new OnSpecialPrice();
        specialPriceData.observe(this, new OrderDetailActivity$ObserverWrapper(onSpecialPrice));
        LiveData exchangeRateData = getViewModel().getExchangeRateEnabledData();
        final class OnExchangeRate extends Lambda implements Function1 {
            /**
             * Shows the exchange row for true and hides it for false; a null value fails
             * checkNotNull.
             */
            public final void onChanged(Boolean b1) {
                View view = OrderDetailActivity.bindingOf(OrderDetailActivity.this).vgExChange;
                Intrinsics.checkNotNullExpressionValue(view, "vgExChange");
                Intrinsics.checkNotNull(b1);
                view.setVisibility(b1.booleanValue() ? View.VISIBLE : View.GONE);
                // The currency follows the flag only when at least two currencies exist: with [A,
                // B], true picks B and false picks A; with a single currency it stays as it is.
                if (OrderDetailActivity.viewModelOf(OrderDetailActivity.this).getCurrencies().size() > 1) {
                    OrderDetailActivity.viewModelOf(OrderDetailActivity.this)
                            .setCurrency(OrderDetailActivity.viewModelOf(OrderDetailActivity.this).getCurrencies()
                            .get(b1.booleanValue() ? 1 : 0));
                }
            }

            public OnExchangeRate() {
                super(1);
            }

            @Override
            public Object invoke(Object o1) {
                onChanged((Boolean) o1);
                return Unit.INSTANCE;
            }
        }
        OnExchangeRate onExchangeRate = new OnExchangeRate();
        exchangeRateData.observe(this, new OrderDetailActivity$ObserverWrapper(onExchangeRate));
        CommonViewModel commonViewModel4 = this.commonViewModel;
        if (commonViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
        } else {
            commonViewModel3 = commonViewModel4;
        }
        LiveData refreshLiveData = commonViewModel3.getRefreshLiveData();
        final class ShowCouponDialog extends Lambda implements Function1 {
            /**
             * Each refresh emission opens a new currency dialog that a touch outside does not
             * close.
             */
            public final void showDialog(Void v1) {
                CurrencyDialog dialog = new CurrencyDialog(OrderDetailActivity.activityOf(OrderDetailActivity.this));
                OrderDetailActivity activity = OrderDetailActivity.this;
                // The current currency's position preselects a row; indexOf gives -1 when it is
                // not in the list.
                dialog.setSelectedIndex(OrderDetailActivity.viewModelOf(activity).getCurrencies().indexOf(OrderDetailActivity.viewModelOf(activity).getCurrency()));
                dialog.setCancelOutside(false);
                CommonViewModel model1 = OrderDetailActivity.commonViewModelOf(activity);
                if (model1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
                    model1 = null;
                }
                dialog.setCurrencyCode(model1.getCurrentCode());
                // Each code the dialog checks goes through CanSelectShopFilter, which asks
                // CommonViewModel.
                dialog.setOnSubmitListener(new OrderDetailActivity$ShowCouponDialog$CanSelectShopFilter(activity));
                // The chosen currency is applied when the dialog is dismissed, by onDialogDismiss
                // below.
                dialog.setOnDismissListener(di -> onDialogDismiss(activity, dialog, di));
                dialog.show();
            }

            public ShowCouponDialog() {
                super(1);
            }

            public static final void onDialogDismiss(OrderDetailActivity activity, CurrencyDialog dialog, DialogInterface di) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                // On dismiss, the currency at the dialog's selection becomes current. With no
                // selection, the current currency stays.
                if (dialog.getSelectedIndex() < 0) {
                    return;
                }
                OrderDetailActivity.viewModelOf(activity).setCurrency(OrderDetailActivity.viewModelOf(activity).getCurrencies().get(dialog.getSelectedIndex()));
            }

            @Override
            public Object invoke(Object o1) {
                showDialog((Void) o1);
                return Unit.INSTANCE;
            }
        }
        ShowCouponDialog showCouponDialog = new ShowCouponDialog();
        refreshLiveData.observe(this, new OrderDetailActivity$ObserverWrapper(showCouponDialog));
        LiveData errorMessageData = getViewModel().getErrorMessageData();
        final class ShowDiscountDialog extends Lambda implements Function1 {
            /**
             * Every error message opens a dialog whose one button starts a coupon scan; a null
             * message shows as empty text.
             */
            public final void showDialog(String s) {
                Dialog dialog;
                dialog = new MessageDialog(OrderDetailActivity.activityOf(OrderDetailActivity.this), null, s == null ? "" : s, 17, null,
                        new MessageDialog.Button("Scan a Discount QR", new OrderDetailActivity$ShowDiscountDialog$OnScanDiscountClick(OrderDetailActivity.this)), 2,
                        null);
                dialog.show();
            }

            public ShowDiscountDialog() {
                super(1);
            }

            @Override
            public Object invoke(Object o1) {
                showDialog((String) o1);
                return Unit.INSTANCE;
            }
        }
        ShowDiscountDialog showDiscountDialog = new ShowDiscountDialog();
        errorMessageData.observe(this, new OrderDetailActivity$ObserverWrapper(showDiscountDialog));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; canceled results, a null intent or a missing CODED_CONTENT
        // extra are all ignored.
        if (resultCode == -1 && data != null) {
            String stringExtra = data.getStringExtra("CODED_CONTENT");
            if (stringExtra != null) {
                CommonViewModel commonViewModel2 = null;
                switch (requestCode) {
                    // 100 comes from the search dialog's scan: the text must contain shop_id=, and
                    // the shop_id value read by UrlParams is loaded as the customer unless it
                    // names the own shop, which gets a toast instead.
                    case 100:
                        if (StringsKt.contains(stringExtra, "shop_id=", false)) {
                            String param = new UrlParams(stringExtra).param("shop_id");
                            if (!getViewModel().isOwnShop(param)) {
                                CommonViewModel commonViewModel3 = this.commonViewModel;
                                if (commonViewModel3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
                                } else {
                                    commonViewModel2 = commonViewModel3;
                                }
                                commonViewModel2.loadScanStore(param);
                                return;
                            } else {
                                ToastHelper.show$default(ToastHelper.INSTANCE, getActivity(), "Within Promotion time, you can't make a promotion order to yourself.", 0, false, 4, null);
                                return;
                            }
                        } else {
                            // Scanned text without shop_id= is dropped with no message.
                            return;
                        }

                    // 101 comes from the OrderActions camera requests; the text goes to the view
                    // model as a coupon QR.
                    case 101:
                        getViewModel().scanCouponQr(stringExtra);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; the key is consumed and super is not called, so the activity
        // does not finish here and only the view model is told, with true.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        getViewModel().sendClassProducts(true);
        return true;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Each return to this screen from another one clears the selection in the view model.
        getViewModel().resetSelection();
    }

    /**
     * Static accessors used by the product row callbacks, OrderActions, the local observer classes
     * and the callback classes in this package to reach this activity's members.
     */
    public static final void openSalesReceipt(OrderDetailActivity activity, ScanSotreBean scanSotreBean, ProductBean productBean, ProductModelBean productModelBean) {
        activity.showSalesReceipt(scanSotreBean, productBean, productModelBean);
    }

    public static final ProductGroupAdapter adapterOf(OrderDetailActivity activity) {
        return activity.productAdapter;
    }

    public static final OrderDetailBinding4 bindingOf(OrderDetailActivity activity) {
        return activity.getBinding();
    }

    public static final CommonViewModel commonViewModelOf(OrderDetailActivity activity) {
        return activity.commonViewModel;
    }

    public static final BaseActivity activityOf(OrderDetailActivity activity) {
        return activity.getActivity();
    }

    public static final SearchDialog searchDialogOf(OrderDetailActivity activity) {
        return activity.searchDialog;
    }

    public static final UserViewModel userViewModelOf(OrderDetailActivity activity) {
        return activity.userViewModel;
    }

    public static final OrderDetailViewModel viewModelOf(OrderDetailActivity activity) {
        return activity.getViewModel();
    }

    public static final void applyIntent(OrderDetailActivity activity, Intent intent) {
        activity.applyIntentData(intent);
    }

    /**
     * showSearchDialog stores each new dialog here so the search observers can reach it.
     */
    public static final void setSearchDialog(OrderDetailActivity activity, SearchDialog dialog) {
        activity.searchDialog = dialog;
    }

    /**
     * Opens a sales receipt for one product model sold to the given customer; tBean must not be
     * null, since its shopName is read first.
     */
    public final void showSalesReceipt(ScanSotreBean tBean, ProductBean tbean, ProductModelBean modelBean) {
        ScanSotreBean tBean2 = tBean;
        final String shopName = tBean2.shopName;
        String price = modelBean.getPrice();
        String valueOf = String.valueOf(modelBean.getStock());
        String name = tbean.getName();
        UserInfo rUser = UserHelper.getrUser();
        UserInfo.ShopBean shop;
        // The teller shop name and the own shop's currency fall back to an empty text when the
        // user or shop is missing, so the dialog never gets null for these two.
        String shopName2 = rUser != null && (shop = rUser.getShop()) != null ? shop.getShopName() : null;
        if (shopName2 == null) {
            shopName2 = "";
        }
        UserInfo rUser2 = UserHelper.getrUser();
        String currency = null;
        if (rUser2 != null) {
            UserInfo.ShopBean selfShop = rUser2.getSelfShop();
            if (selfShop != null) {
                currency = selfShop.getCurrency();
            }
        }
        if (currency == null) {
            currency = "";
        }
        String valueOf2 = String.valueOf(tbean.getId());
        // The receipt number is "Sales Receipt No." followed by the current time as
        // yyyyMMddHHmmss, fourteen digits down to the second.
        final SalesReceiptDialog salesReceiptDialog = new SalesReceiptDialog(this, shopName, price, valueOf, name, shopName2, currency, valueOf2, tBean2.shop_id, 0, "Sales Receipt No." + DateFormatter.instance.format2(System.currentTimeMillis(), "yyyyMMddHHmmss"), modelBean.getName());
        SalesReceiptDialog salesReceiptDialog2 = salesReceiptDialog;
        salesReceiptDialog.setListener(new SalesReceiptDialog.Listener() {
            @Override
            public void onConfirm(String customer, String price2, String cost_price, String goods_id, String model, String customer_id, String num, String number) {
                Intrinsics.checkNotNullParameter(customer, "customer");
                Intrinsics.checkNotNullParameter(price2, "price");
                Intrinsics.checkNotNullParameter(cost_price, "cost_price");
                Intrinsics.checkNotNullParameter(goods_id, "goods_id");
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(customer_id, "customer_id");
                Intrinsics.checkNotNullParameter(num, "num");
                Intrinsics.checkNotNullParameter(number, "number");
                // The eight strings from the dialog go to submitCoupon in the order they arrive.
                OrderDetailActivity.this.getViewModel().submitCoupon(customer, price2, cost_price, goods_id, model, customer_id, num, number);
                // The dialog is dismissed only after the submit call, and only on confirm.
                // onCancel and onClose do nothing.
                salesReceiptDialog.dismiss();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onClose() {
            }
        });
        salesReceiptDialog2.show();
    }

    /**
     * User actions bound to the layout as its listener; its static helpers take the activity as a
     * parameter so that the local dialog callbacks and lambdas can call them.
     */
    public final class OrderActions {
        public OrderActions() {
        }

        /**
         * Only allGranted is read; when true, the scanner starts with request 101, whose result
         * onActivityResult passes to scanCouponQr.
         */
        public static final void onCameraPermissionResult(OrderDetailActivity orderDetailActivity, boolean allGranted, List list, List list1) {
            Intrinsics.checkNotNullParameter(orderDetailActivity, "orderDetailActivity");
            if (!allGranted) {
                MessageToaster.show$default("Please grant permission to use this feature", 0, 2, null);
                return;
            }
            ScanActivity.startForResult(orderDetailActivity, 101);
        }

        public static final void submitOrder(OrderDetailActivity orderDetailActivity) {
            // Submission works on the latest computed order, and its coupon code decides what
            // happens next.
            final OrderCompute orderCompute = OrderDetailActivity.viewModelOf(orderDetailActivity).getOrderComputeData().getValue();
            String s = null;
            // Without a computation there is nothing to submit, so only a toast is shown.
            if (orderCompute == null) {
                MessageToaster.show$default("The data is empty", 0, 2, null);
                return;
            }
            int couponCode = orderCompute.getCouponCode();
            // Code 0 asks whether to submit without a discount, which prints the order, or to scan
            // a discount QR first.
            if (couponCode == 0) {
                final class SubmitWithoutDiscount extends Lambda implements Function1 {
                    public final void onClick(Dialog dialog) {
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        dialog.dismiss();
                        OrderDetailActivity.OrderActions.callPrintOrder(orderDetailActivity);
                    }

                    public SubmitWithoutDiscount() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o1) {
                        onClick((Dialog) o1);
                        return Unit.INSTANCE;
                    }
                }
                final class ScanDiscount extends Lambda implements Function1 {
                    public final void onClick(Dialog dialog) {
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        dialog.dismiss();
                        OrderDetailActivity.OrderActions listener = OrderDetailActivity.bindingOf(orderDetailActivity).getListener();
                        if (listener != null) {
                            listener.requestCameraPermission();
                        }
                    }

                    public ScanDiscount() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o1) {
                        onClick((Dialog) o1);
                        return Unit.INSTANCE;
                    }
                }
                new MessageDialog(OrderDetailActivity.activityOf(orderDetailActivity), null,
                        "You haven't scan Any Discount QR, this order have no discount", 17,
                        new MessageDialog.Button("No need discount,Submit order", new SubmitWithoutDiscount()),
                        new MessageDialog.Button("Scan a Discount QR", new ScanDiscount()), 2, null).show();
            } else if (couponCode != 1) {
                // Code 3 warns that the amount is below the general threshold; every code other
                // than 0, 1 and 3 prints right away with no prompt.
                if (couponCode != 3) {
                    printOrder(orderDetailActivity);
                    return;
                }
                final class SubmitBelowThreshold extends Lambda implements Function1 {
                    public final void onClick(Dialog dialog) {
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        dialog.dismiss();
                        OrderDetailActivity.OrderActions.callPrintOrder(orderDetailActivity);
                    }

                    public SubmitBelowThreshold() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o1) {
                        onClick((Dialog) o1);
                        return Unit.INSTANCE;
                    }
                }
                final class AddMoreForThreshold extends Lambda implements Function1 {
                    public final void onClick(Dialog dialog) {
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        dialog.dismiss();
                        OrderDetailActivity.viewModelOf(orderDetailActivity).sendClassProducts(false);
                    }

                    public AddMoreForThreshold() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o1) {
                        onClick((Dialog) o1);
                        return Unit.INSTANCE;
                    }
                }
                // The threshold in the text is MainViewModel.getLastId, formatted, followed by the
                // user's currency; "Add more item" calls sendClassProducts(false), like the
                // toolbar button.
                new MessageDialog(OrderDetailActivity.activityOf(orderDetailActivity), null,
                        "Amount less than " + NumberFormatter.instance.formatString(MainViewModel.Companion.getLastId()) + " " + UserHelper.getCurrency()
                        + " there will be no Discount ", 17,
                        new MessageDialog.Button("No need discount,Submit order", new SubmitBelowThreshold()),
                        new MessageDialog.Button("Add more item", new AddMoreForThreshold()), 2, null).show();
            } else {
                // Code 1 offers the same two choices, but the amount and currency in the text come
                // from the order's coupon.
                CouponBean couponBean;
                CouponBean couponBean1;
                final class SubmitBelowCoupon extends Lambda implements Function1 {
                    public final void onClick(Dialog dialog) {
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        dialog.dismiss();
                        OrderDetailActivity.OrderActions.callPrintOrder(orderDetailActivity);
                    }

                    public SubmitBelowCoupon() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o1) {
                        onClick((Dialog) o1);
                        return Unit.INSTANCE;
                    }
                }
                final class AddMoreForCoupon extends Lambda implements Function1 {
                    public final void onClick(Dialog dialog) {
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        dialog.dismiss();
                        OrderDetailActivity.viewModelOf(orderDetailActivity).sendClassProducts(false);
                    }

                    public AddMoreForCoupon() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o1) {
                        onClick((Dialog) o1);
                        return Unit.INSTANCE;
                    }
                }
                Dialog dialog = new MessageDialog(OrderDetailActivity.activityOf(orderDetailActivity), null,
                        new StringBuilder().append("Amount less than ")
                        .append((couponBean = orderCompute.getCouponBean()) != null ? couponBean.getNeedMoneyK() : null)
                        .append(' ')
                        .append((couponBean1 = orderCompute.getCouponBean()) != null ? couponBean1.getCurrency() : s)
                        .append(" there will be no Discount ").toString(), 17,
                        new MessageDialog.Button("No need discount,Submit order", new SubmitBelowCoupon()),
                        new MessageDialog.Button("Add more item", new AddMoreForCoupon()), 2, null);
                dialog.show();
            }
        }

        public static final void printOrder(OrderDetailActivity activity) {
            // The chosen currency is copied onto the built cart detail before the print screen
            // opens; the customer and computation are passed as read, and either may be null.
            SellCartDetailBean build = OrderDetailActivity.viewModelOf(activity).buildSellCartDetail();
            ScanSotreBean value = OrderDetailActivity.viewModelOf(activity).getScanShopData().getValue();
            OrderCompute value2 = OrderDetailActivity.viewModelOf(activity).getOrderComputeData().getValue();
            build.getInfo().setCurrency(OrderDetailActivity.viewModelOf(activity).getCurrency());
            OrderPrintActivity.OrderPrintArgs.startWithDefaults(OrderPrintActivity.args, activity, build, value, value2, true, 0, true, false, 160,
                    null);
        }

        /**
         * Each call builds a new dialog, replacing any earlier one, seeds it with the special
         * prices already held, shows it and then asks for fresh special prices, which the
         * special-price observer hands to the dialog.
         */
        public final void showSearchDialog() {
            OrderDetailActivity.setSearchDialog(OrderDetailActivity.this,
                    new SearchDialog(OrderDetailActivity.this, new OrderDetailActivity$OrderActions$SearchUserCallback(OrderDetailActivity.this)));
            SearchDialog searchUserDialog = OrderDetailActivity.searchDialogOf(OrderDetailActivity.this);
            if (searchUserDialog != null) {
                searchUserDialog.setDialogList((List) OrderDetailActivity.viewModelOf(OrderDetailActivity.this).getSpecialPriceData().getValue());
            }
            Dialog dialog = OrderDetailActivity.searchDialogOf(OrderDetailActivity.this);
            if (dialog != null) {
                dialog.show();
            }
            OrderDetailActivity.viewModelOf(OrderDetailActivity.this).loadSpecialPrices();
        }

        /**
         * With no currency code yet, the code is fetched and this click does nothing more; with a
         * code, the home page is refreshed.
         */
        public final void onPayClick() {
            CommonViewModel commonViewModel = null;
            if (OrderDetailActivity.this.commonViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
            }
            CommonViewModel commonViewModel2 = OrderDetailActivity.this.commonViewModel;
            if (commonViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
            } else {
                commonViewModel = commonViewModel2;
            }
            if (commonViewModel.getCurrentCode().length() == 0) {
                CommonViewModel commonViewModel3 = OrderDetailActivity.this.commonViewModel;
                if (commonViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
                } else {
                    commonViewModel = commonViewModel3;
                }
                commonViewModel.fetchDollarWardcode(true);
                return;
            }
            CommonViewModel commonViewModel4 = OrderDetailActivity.this.commonViewModel;
            if (commonViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
            } else {
                commonViewModel = commonViewModel4;
            }
            commonViewModel.refreshHomePage();
        }

        public final void onSubmitClick() {
            List<ProductBean> price0Products = OrderDetailActivity.this.getViewModel().getPrice0Products();
            // Products priced at 0 must either get a price or be ignored in ProductSelectDialog
            // before the order is submitted.
            if (price0Products.isEmpty()) {
                OrderDetailActivity.OrderActions.submitOrder(OrderDetailActivity.this);
            } else {
                // The dialog and PriceSelectCallback get the same list: setting a price opens the
                // first product's price page, and ignoring goes on to submitOrder.
                new ProductSelectDialog(OrderDetailActivity.this, new OrderDetailActivity$OrderActions$PriceSelectCallback(OrderDetailActivity.this, price0Products), price0Products).show();
            }
        }

        /**
         * Static entry points for the dialog callbacks in this file and for PriceSelectCallback.
         */
        public static final void callSubmitOrder(OrderDetailActivity activity) {
            submitOrder(activity);
        }

        public static final void callPrintOrder(OrderDetailActivity activity) {
            printOrder(activity);
        }

        /**
         * Asks for the camera; the result handler starts the scanner with request 101 when it is
         * granted and shows a toast otherwise.
         */
        public final void requestCameraPermission() {
            PermissionBuilder request = PermissionX.init(OrderDetailActivity.this).permissions("android.permission.CAMERA");
            OrderDetailActivity activity = OrderDetailActivity.this;
            request.request((z, list, list1) -> onCameraPermissionResult(activity, z, list, list1));
        }

        /**
         * Opens the draft order list on top of this screen.
         */
        public final void openDraftList() {
            OrderDetailActivity.this.startActivity(new Intent(OrderDetailActivity.this, OrderInDraftListActivity.class));
        }

        public final void showComingSoon() {
            ToastUtil.toastShortMessage("\u5f85\u5f00\u53d1");
        }
    }
}
