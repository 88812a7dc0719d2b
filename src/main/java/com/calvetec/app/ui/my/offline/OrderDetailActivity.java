/*
 * Runs an offline sell-order screen. The user picks a customer shop, by search dialog or store QR
 * scan, edits cart products, may apply a gift QR for free goods, and submits to a print screen.
 * OrderDetailViewModel owns the cart and its OrderCompute result, which ComputeObserver renders
 * into the list, totals and free-gift widgets. A customer set in CommonViewModel flows through
 * CustomerObserver into the order view model's scan-shop data, then through TitleObserver into the
 * header. Scan results return in onActivityResult: request 100 is a store QR and 101 a gift QR.
 * Submitting walks a decision tree whose dialog buttons are the package's small Function1 classes.
 */
package com.calvetec.app.ui.my.offline;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog3.AlertDialogHelper;
import b7.CurrencyDialog;
import b7.HandPriceDialog;
import dialog.MessageDialog;
import b7.SearchDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.calvetec.app.ui.CommonViewModel;
import com.calvetec.app.ui.goods.GoodsPriceActivity;
import com.calvetec.app.ui.zerobuy2.FreeChooseFragment;
import com.calvetec.app.view.DoAccountsView;
import com.calvetec.app.view.PrintTitleView;
import com.calvetec.app.viewmodel.UserViewModel;
import com.calvetec.lib.cache.CouponBean;
import com.calvetec.lib.network.bean.OnlineCartBean;
import com.calvetec.lib.network.bean.OrderCompute;
import com.calvetec.lib.network.bean.ProductBean;
import com.calvetec.lib.network.bean.ProductModelBean;
import com.calvetec.lib.network.bean.ZeroBuyBean;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.UserInfo;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;
import com.taldefen.batteryhappy.ui.OrderInDraftListActivity;
import com.taldefen.batteryhappy.ui.ScanActivity;

import kotlin.collections.CollectionsKt;

import dalvito.base.BaseActivity;
import dalvito.base.mvvm.BaseMvvmActivity;

import app.media.ImageLoader;

import app.helpers.UrlParams;

import j8.ToastHelper;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import app.util.DateFormatter;
import app.util.NumberFormatter;

import com.permissionx.guolindev.PermissionX;

import com.permissionx.guolindev.request.PermissionBuilder;

import app.message.ChatMessageManager;

import app.core.MessageToaster;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ra.SalesReceiptDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.databinding.OrderDetailBinding2;

import kotlin.text.StringsKt;

import app.guide.AnimationFactory;

import listener.ItemClickListener;
import app.base3.ItemCallback;

public final class OrderDetailActivity extends BaseMvvmActivity<OrderDetailBinding2, OrderDetailViewModel> {
    /**
     * Shared helper that builds and reads this screen's launch Intent; the marker constructor only
     * delegates to the no-argument one.
     */
    public static final Navigator navigator = new Navigator(null);
    /**
     * Assigned in setBindingViewModel. Every read below checks it first and throws
     * UninitializedPropertyAccessException while it is still null, so any path that touches it
     * must run after that method.
     */
    public CommonViewModel commonViewModel;

    /**
     * Holds the most recently created search dialog, so DialogListObserver, SearchResultObserver
     * and SearchListener can update it. It stays null until showSearchDialog first runs.
     */
    public SearchDialog searchDialog;

    /**
     * Product list adapter. Its ProductGroupListener routes row events back into this activity,
     * and ComputeObserver replaces its data on every compute result.
     */
    public final ProductGroupAdapter adapter;

    /**
     * Filled by FloatingViewFactory on the first getFloatingView call; initBinding makes that call
     * when it attaches the view to the content root.
     */
    public final Lazy floatingView$delegate;

    /**
     * Lazily built by the shared ScaleAnimFactory instance on first access.
     */
    public final Lazy scaleAnimation$delegate;

    /**
     * Launch source read from the intent by handleIntentExtras; it is 0 when the extra is absent.
     * FinishObserver closes the screen only when it equals 1.
     */
    public int fromPage;

    /**
     * Follows the same lateinit rule as commonViewModel; it runs the customer lookups typed into
     * the search dialog.
     */
    public UserViewModel userViewModel;
    public final int layoutId = R.layout.new_activity_order_detail_offline;

    public OrderDetailActivity() {
        // ProductGroupListener and FloatingViewFactory are inner classes, so both are created here
        // with this activity as their enclosing instance.
        adapter = new ProductGroupAdapter(new ProductGroupListener());
        floatingView$delegate = LazyKt.lazy(new FloatingViewFactory());
        scaleAnimation$delegate = LazyKt.lazy(ScaleAnimFactory.instance);
    }

    /**
     * Navigator：集中处理 Intent(extras) 的读写
     */
    public static final class Navigator {

        public Navigator() {
        }

        public Navigator(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Packs the customer, coupon and launch source under the same keys the getters below read.
         * A null customer or coupon reads back as null.
         */
        public final void start(Context context, ScanSotreBean customer, CouponBean coupon, int pageFromCodeSellOrderDetail) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, (Class<?>) OrderDetailActivity.class);
            intent.putExtra("KEY_CUSTOMER", customer);
            intent.putExtra("KEY_COUPON", coupon);
            intent.putExtra("KEY_PAGE_FROM_CODE_SELL_ORDER_DETAIL", pageFromCodeSellOrderDetail);
            context.startActivity(intent);
        }

        /**
         * Returns null when the extra is missing or is not a CouponBean, so callers must handle a
         * missing coupon.
         */
        public final CouponBean getCoupon(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            Serializable extra = intent.getSerializableExtra("KEY_COUPON");
            return (extra != null && (extra instanceof CouponBean)) ? (CouponBean) extra : null;
        }

        /**
         * Returns null when the extra is missing or is of another type, in the same way as
         * getCoupon.
         */
        public final ScanSotreBean getCustomer(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            Serializable extra = intent.getSerializableExtra("KEY_CUSTOMER");
            ScanSotreBean scanSotreBean = (extra != null && (extra instanceof ScanSotreBean)) ? (ScanSotreBean) extra : null;
            return scanSotreBean;
        }

        /**
         * A missing extra gives 0, which FinishObserver treats as any source other than 1.
         */
        public final int getPageFrom(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getIntExtra("KEY_PAGE_FROM_CODE_SELL_ORDER_DETAIL", 0);
        }

    }

    /**
     * Handles product row events. A hand-priced model goes to the price editor, another model
     * opens a sales receipt for the current customer, and selection changes trigger a recompute.
     */
    class ProductGroupListener implements ProductGroupAdapter.GroupListener {

        ProductGroupListener() {
        }

        @Override
        public void onItemCheck(ProductBean product, ProductModelBean model, int pos) {
            Intrinsics.checkNotNullParameter(product, "product");
            Intrinsics.checkNotNullParameter(model, "model");
            // For a hand-priced model, normal staff only get a no-permission alert. Other users
            // open GoodsPriceActivity with the product id and its joined model names.
            if (model.isHandPrice()) {
                if (UserHelper.isNormalStaff()) {
                    AlertDialogHelper.Factory companion = AlertDialogHelper.Companion;
                    BaseActivity activity = OrderDetailActivity.this.getActivity();
                    String string = OrderDetailActivity.this.getString(R.string.no_permissions_look_product);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    AlertDialogHelper.Factory.createDefault(companion, activity, string, 0, null, null, 28, null).show();
                    return;
                }
                GoodsPriceActivity.GoodsPriceLauncher goodsPriceLauncher = GoodsPriceActivity.Companion;
                BaseActivity activity2 = OrderDetailActivity.this.getActivity();
                String valueOf = String.valueOf(product.getId());
                String modelNames = goodsPriceLauncher.joinModelNames(product.getData());
                goodsPriceLauncher.start(activity2, valueOf, modelNames);
                return;
            }
            // A receipt needs a customer shop. With none chosen yet, the search dialog opens so
            // one can be picked, and this tap is dropped.
            ScanSotreBean carpenterTeamBean = OrderDetailActivity.this.getViewModel().getScanShopLiveData().getValue();
            if (carpenterTeamBean == null) {
                Actions actions = OrderDetailActivity.this.getBinding().getItem();
                if (actions != null) {
                    actions.showSearchDialog();
                }
                return;
            }
            onModelCheck$showSalesReceipt(carpenterTeamBean, product, model);
        }

        @Override
        public void onModelCheck(ProductModelBean item, int pos) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Removal is left to the view model; the list changes on screen only when a new
            // compute result reaches ComputeObserver.
            OrderDetailActivity.this.getViewModel().removeModel(item);
        }

        @Override
        public void onSelectionChanged() {
            // Any selection change asks the view model to recompute, and the totals come back
            // through ComputeObserver.
            OrderDetailActivity.this.getViewModel().computeOrder();
        }
    }

    /**
     * Lazy initializer for floatingView$delegate; it runs once, on the first getFloatingView call.
     */
    final class FloatingViewFactory extends Lambda implements Function0 {

        FloatingViewFactory() {
            super(0);
        }

        @Override
        public final AppCompatImageView invoke() {
            return AnimationFactory.instance.createFloatingView(OrderDetailActivity.this.getActivity());
        }
    }

    /**
     * Opens a one-product SalesReceiptDialog for the given customer shop. Confirming submits that
     * single order through the view model and then dismisses the dialog.
     */
    public final void onModelCheck$showSalesReceipt(ScanSotreBean bean, ProductBean productBean, ProductModelBean productModelBean) {
        String shopName = bean.shopName;
        String price = productModelBean.getPrice();
        String valueOf = String.valueOf(productModelBean.getStock());
        String name = productBean.getName();
        // The seller's own shop name comes from getShop; a missing user or shop falls back to an
        // empty string rather than null.
        UserInfo user = UserHelper.getrUser();
        String currency = null;
        UserInfo.ShopBean shop;
        String userShopName;
        if (user != null && (shop = user.getShop()) != null) {
            userShopName = shop.getShopName();
        } else {
            userShopName = null;
        }
        String shopName2 = userShopName == null ? "" : userShopName;
        // The currency is read from getSelfShop, not getShop, and also falls back to an empty
        // string.
        UserInfo selfUser = UserHelper.getrUser();
        if (selfUser != null) {
            UserInfo.ShopBean selfShop = selfUser.getSelfShop();
            if (selfShop != null) {
                currency = selfShop.getCurrency();
            }
        }
        String currencyText = currency != null ? currency : "";
        String valueOf2 = String.valueOf(productBean.getId());
        int i = bean.shop_id;
        // The receipt number is "Sales Receipt No." followed by the current time as a 14-digit
        // yyyyMMddHHmmss stamp.
        String format2 = DateFormatter.instance.format2(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String sb = "Sales Receipt No." + format2;

        // Arguments in order: customer shop name, model price, stock as text, product name, own
        // shop name, currency, product id, customer shop id, a fixed 0, receipt number and model
        // name.
        final SalesReceiptDialog salesReceiptDialog = new SalesReceiptDialog(this, shopName, price, valueOf, name, shopName2, currencyText, valueOf2, i, 0, sb, productModelBean.getName());
        salesReceiptDialog.setListener(new SalesReceiptDialog.Listener() {
            @Override
            public void onConfirm(String customer, String price, String costPrice, String goodsId, String model,
                                  String customerId, String num, String number) {
                Intrinsics.checkNotNullParameter(customer, "customer");
                Intrinsics.checkNotNullParameter(price, "price");
                Intrinsics.checkNotNullParameter(costPrice, "cost_price");
                Intrinsics.checkNotNullParameter(goodsId, "goods_id");
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(customerId, "customer_id");
                Intrinsics.checkNotNullParameter(num, "num");
                Intrinsics.checkNotNullParameter(number, "number");
                // All eight values come back from the dialog as strings and go to submitOrder
                // unchanged. The dialog is closed only after the submit call returns.
                OrderDetailActivity.this.getViewModel().submitOrder(customer, price, costPrice, goodsId, model, customerId, num, number);
                salesReceiptDialog.dismiss();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onClose() {
            }
        });
        salesReceiptDialog.show();
    }

    @Override
    public void setBindingViewModel(OrderDetailViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        getBinding().setViewModel(viewModel);
        getBinding().setItem(new Actions());
        // ViewModelProvider.get returns the instance already held in this activity's
        // ViewModelStore, so a recreated activity gets the same view models back.
        commonViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CommonViewModel.class);
        userViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UserViewModel.class);
    }

    @Override
    public OrderDetailViewModel createViewModel() {
        // Uses the same provider pattern, so a configuration change reuses the existing order view
        // model.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderDetailViewModel.class);
    }

    /**
     * Applies the launch extras: the customer goes into commonViewModel and on through
     * CustomerObserver, the coupon into the order view model, and the source into fromPage. A null
     * intent is ignored. IntentObserver calls this once the view model reports init done.
     */
    public final void handleIntentExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        CommonViewModel commonViewModel = this.commonViewModel;
        // Kotlin lateinit check: throwUninitializedPropertyAccessException always throws, so the
        // null assignment after it is never reached.
        if (commonViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
            commonViewModel = null;
        }
        commonViewModel.setScanStore(navigator.getCustomer(intent));
        getViewModel().setCoupon(navigator.getCoupon(intent));
        this.fromPage = navigator.getPageFrom(intent);
    }

    public final AppCompatImageView getFloatingView() {
        return (AppCompatImageView) this.floatingView$delegate.getValue();
    }

    @Override
    public void initData() {
        super.initData();
        UserInfo.ShopBean shopItem = getViewModel().getShop();
        if (shopItem != null) {
            PrintTitleView printTitleView = getBinding().printTitleView;
            String teller = "";
            PrintTitleView titleView = printTitleView.setOrderInfo("", "")
                    .setTitleTexts(shopItem.getShopName(), shopItem.getAddress(), shopItem.getCity() + "," + shopItem.getCountryName() + "," + UserHelper.getShopContactPhone());
            String tin = shopItem.getTin();
            // getrUser() and getShop() may be null here, as in onModelCheck$showSalesReceipt.
            UserInfo tellerUser = UserHelper.getrUser();
            String shopName = tellerUser != null && tellerUser.getShop() != null ? tellerUser.getShop().getShopName() : null;
            if (shopName != null) {
                teller = shopName;
            }
            titleView.setTinAndTeller(tin, teller);
            View viewLineTin = getBinding().viewLineTin;
            Intrinsics.checkNotNullExpressionValue(viewLineTin, "viewLineTin");
            CharSequence charSequence = shopItem.getTin();
            // The TIN divider and the TIN row are hidden together whenever the TIN is null or has
            // zero length.
            viewLineTin.setVisibility(charSequence != null && charSequence.length() != 0 ? View.VISIBLE : View.GONE);
            View vgTin = getBinding().vgTin;
            Intrinsics.checkNotNullExpressionValue(vgTin, "vgTin");
            CharSequence charSequence2 = shopItem.getTin();
            vgTin.setVisibility(charSequence2 != null && charSequence2.length() != 0 ? View.VISIBLE : View.GONE);
        }
        UnreadCountTextView unreadCountTextView = getBinding().unreadCountView;
        unreadCountTextView.setVisibility(View.VISIBLE);
        unreadCountTextView.setText("9");
    }

    @Override
    public void initBinding() {
        super.initBinding();
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        rootView.addView(getFloatingView());
        RecyclerView recyclerView = getBinding().rvList;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        getBinding().printTitleView.setOnPrintClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderDetailActivity.onSearchClick(OrderDetailActivity.this, view);
            }
        });
        getBinding().doAccountsView.getVgAddMore().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderDetailActivity.onAddMoreClick(OrderDetailActivity.this, view);
            }
        });
        getBinding().doAccountsView.getVgScan().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderDetailActivity.onScanClick(OrderDetailActivity.this, view);
            }
        });
        // A tap on a free-goods item runs the ItemCallback default behaviour, then opens the
        // free-goods chooser. The Object overloads below only cast to ZeroBuyBean.Goods and
        // forward to the typed ones.
        getBinding().freeGoodsView.setOnItemClickListener(new ItemCallback() {
            public void onItemClick(View view, ZeroBuyBean.Goods data, int position) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(data, "data");
                ItemCallback.DefaultImpls.onItemClick(this, view, data, position);
                Actions actions = OrderDetailActivity.this.getBinding().getItem();
                if (actions != null) {
                    actions.showFreeChooseDialog();
                }
            }

            @Override
            public void onItemChildClick(View view, Object item, int position) {
                onItemChildClick(view, (ZeroBuyBean.Goods) item, position);
            }

            @Override
            public boolean onItemLongClick(View view, Object item, int position) {
                return onItemLongClick(view, (ZeroBuyBean.Goods) item, position);
            }

            public void onItemChildClick(View view, ZeroBuyBean.Goods goods, int position) {
                ItemCallback.DefaultImpls.onItemChildClick(this, view, goods, position);
            }

            public boolean onItemLongClick(View view, ZeroBuyBean.Goods goods, int position) {
                return ItemCallback.DefaultImpls.onItemLongClick(this, view, goods, position);
            }

            @Override
            public void onItemClick(View view, Object item, int position) {
                onItemClick(view, (ZeroBuyBean.Goods) item, position);
            }
        });
    }

    /**
     * The Actions handler is read from the binding, so the search and scan clicks do nothing while
     * the binding has no item.
     */
    public static final void onSearchClick(OrderDetailActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Actions actions = activity.getBinding().getItem();
        if (actions != null) {
            actions.showSearchDialog();
        }
    }

    /**
     * Add-more clears the cart, which is the same action as the Add more item dialog buttons.
     */
    public static final void onAddMoreClick(OrderDetailActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.getViewModel().clearCart();
    }

    public static final void onScanClick(OrderDetailActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Actions actions = activity.getBinding().getItem();
        if (actions != null) {
            actions.requestCameraScan();
        }
    }

    /**
     * Static accessors that let the package's Function1 click classes reach the binding and the
     * view model from outside the activity.
     */
    public static final OrderDetailBinding2 access$getBinding(OrderDetailActivity activity) {
        return activity.getBinding();
    }

    public static final OrderDetailViewModel access$getViewModel(OrderDetailActivity activity) {
        return activity.getViewModel();
    }

    /**
     * Screen actions bound into the layout as the binding's item. The instance methods act on the
     * enclosing activity; the static ones take the activity explicitly, so lambdas and click
     * classes can call them.
     */
    public final class Actions {
        public Actions() {
        }

        /**
         * Camera permission result for a gift-QR scan. A denial shows a toast and stops; a grant
         * starts ScanActivity with request 101, which onActivityResult routes to scanGiftQr.
         */
        public static final void onModelCheck$onScanPermissionResult(OrderDetailActivity activity, boolean granted, List list, List list2) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            if (!granted) {
                MessageToaster.show$default("Please grant permission to use this feature", 0, 2, null);
                return;
            }
            ScanActivity.startForResult(activity, 101);
        }

        /**
         * Last gate before printing. It rejects a free-gift count above the cart limit and prints
         * straight away when no product in the cart has a zero price. Otherwise HandPriceDialog
         * asks whether to set prices or to print anyway.
         */
        public static final void submitWithFreeGoods(final OrderDetailActivity activity) {
            NumberFormatter numberFormatter = NumberFormatter.instance;
            OrderCompute value = activity.getViewModel().getComputeLiveData().getValue();
            // The free count is null when no compute result exists yet and is passed with a
            // fallback of 0. For example, a count of 7 against a limit of 5 shows the limit toast
            // and stops.
            if (numberFormatter.toInt(value != null ? Integer.valueOf(value.getMFreeCount()) : null, 0) > activity.getViewModel().getMaxCartItems()) {
                activity.showFreeLimitToast();
                return;
            }
            final List zeroPricedAtCartGoodsList = activity.getViewModel().getZeroPriceProducts();

            if (zeroPricedAtCartGoodsList.isEmpty()) {
                printOrder(activity);
                return;
            }
            // Set price opens the editor only for the first zero-priced product, and the user must
            // submit again afterwards. Ignore prints with the zero prices as they are.
            new HandPriceDialog(activity, new HandPriceDialog.Callback() {
                @Override
                public void onClickSet() {
                    if (UserHelper.isNormalStaff()) {
                        AlertDialogHelper.Factory companion = AlertDialogHelper.Companion;
                        BaseActivity base = activity.getActivity();
                        String string = activity.getString(R.string.no_permissions_look_product);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        AlertDialogHelper.Factory.createDefault(companion, base, string, 0, null, null, 28, null).show();
                        return;
                    }
                    ProductBean value2 = (ProductBean) CollectionsKt.firstOrNull(zeroPricedAtCartGoodsList);
                    if (value2 == null) {
                        return;
                    }
                    GoodsPriceActivity.GoodsPriceLauncher goodsPriceLauncher = GoodsPriceActivity.Companion;
                    goodsPriceLauncher.start(activity.getActivity(), String.valueOf(value2.getId()), goodsPriceLauncher.joinModelNames(value2.getData()));
                }

                @Override
                public void onClickIgnore() {
                    printOrder(activity);
                }
            }, zeroPricedAtCartGoodsList).show();
        }

        /**
         * Builds the cart detail and stamps the view model's currency on it. When both a customer
         * and a compute result exist, it tags every free-goods item with this store's id and the
         * customer's shop id, then opens OrderPrintActivity.
         */
        public static final void printOrder(OrderDetailActivity orderDetailActivity) {
            SellCartDetailBean buildSellCartDetail = orderDetailActivity.getViewModel().buildSellCartDetail();
            ScanSotreBean carpenterTeamBean = orderDetailActivity.getViewModel().getScanShopLiveData().getValue();
            OrderCompute orderCompute = orderDetailActivity.getViewModel().getComputeLiveData().getValue();

            buildSellCartDetail.getInfo().setCurrency(orderDetailActivity.getViewModel().getCurrency());
            if (carpenterTeamBean != null && orderCompute != null) {
                // The free goods are changed in place, so the same OrderCompute object passed to
                // the print screen carries the new ids.
                Iterable freeGoods = orderCompute.getFreeGoods();
                if (freeGoods != null) {
                    for (Object element : freeGoods) {
                        ZeroBuyBean.Goods it = (ZeroBuyBean.Goods) element;
                        it.setStore_id(UserHelper.getShopId());
                        it.setCustomer_id(String.valueOf(carpenterTeamBean.shop_id));
                    }
                }
            }
            // The customer and the compute result may be null here and are passed to the print
            // screen as they are.
            OrderPrintActivity.OrderPrintArgs.startWithDefaults(OrderPrintActivity.args, orderDetailActivity, buildSellCartDetail, carpenterTeamBean, orderCompute, true, 0, true, false, 160, null);
        }

        /**
         * Each call builds a new SearchDialog, replaces the field, seeds the dialog with the shop
         * list already loaded and shows it. It then asks the view model for fresh shop info, which
         * DialogListObserver pushes into this same dialog.
         */
        public final void showSearchDialog() {
            OrderDetailActivity.this.searchDialog = new SearchDialog(OrderDetailActivity.this, new SearchListener(OrderDetailActivity.this));
            SearchDialog searchDialog = OrderDetailActivity.this.searchDialog;
            if (searchDialog != null) {
                searchDialog.setDialogList((List) OrderDetailActivity.this.getViewModel().getShopListLiveData().getValue());
            }
            Dialog dialog = OrderDetailActivity.this.searchDialog;
            if (dialog != null) {
                dialog.show();
            }
            OrderDetailActivity.this.getViewModel().fetchShopInfo();
        }

        /**
         * With no current code in commonViewModel it fetches one; otherwise it refreshes the home
         * page data. Each read of the field repeats the lateinit check.
         */
        public final void refreshCustomerState() {
            CommonViewModel commonViewModel = OrderDetailActivity.this.commonViewModel;
            CommonViewModel commonViewModel2 = null;
            if (commonViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
                commonViewModel = null;
            }
            if (commonViewModel.getCurrentCode().length() == 0) {
                CommonViewModel commonViewModel3 = OrderDetailActivity.this.commonViewModel;
                if (commonViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
                } else {
                    commonViewModel2 = commonViewModel3;
                }
                commonViewModel2.fetchDollarWardcode(true);
                return;
            }
            CommonViewModel commonViewModel4 = OrderDetailActivity.this.commonViewModel;
            if (commonViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
            } else {
                commonViewModel2 = commonViewModel4;
            }
            commonViewModel2.refreshHomePage();
        }

        /**
         * With no compute result, submitting only shows a toast. Otherwise it picks one of several
         * cases from the add-more and used-coupon checks, the same split that ComputeObserver uses
         * for the free-gift widgets.
         */
        public final void onSubmitClick() {
            OrderCompute orderCompute = OrderDetailActivity.this.getViewModel().getComputeLiveData().getValue();
            if (orderCompute == null) {
                MessageToaster.show$default("The data is empty", 0, 2, null);
                return;
            }

            //非FreeGoods模式不用处理
            if (!OrderDetailActivity.this.getViewModel().isFreeGoodsEnabled()) {
                submitWithFreeGoods(OrderDetailActivity.this);
                return;
            }

            // More items needed and no gift coupon used: the user can submit anyway or clear the
            // cart. The text depends on isCustomerGoodsAmpleFreeCoupon and quotes the needed
            // count; for example, a count of 10 gives "Quantity less than 10 pcs...".
            if (orderCompute.checkNeedAddMoreForFreeGoods() && !orderCompute.checkUsedCouponForFreeGoods()) {
                new MessageDialog(OrderDetailActivity.this.getActivity(), null,
                        orderCompute.isCustomerGoodsAmpleFreeCoupon() ? "You have added a lot of goods in your order, but Excellent products is less than " + orderCompute.getFreeGoodsNeedCount() + " pcs, pls  add more Excellent products" : "Quantity less than " + orderCompute.getFreeGoodsNeedCount() + " pcs, you can't use this Gift QR to get Goods for Free", 17,
                        new MessageDialog.Button("No need Gift goods, Submit order", new ProceedSubmit(OrderDetailActivity.this)),
                        new MessageDialog.Button("Add more item", new ClearCartClick(OrderDetailActivity.this))).show();
            } else if (!orderCompute.checkNeedAddMoreForFreeGoods() && !orderCompute.checkUsedCouponForFreeGoods()) {
                // Enough items but no gift QR scanned: the user can submit without a gift or start
                // a gift-QR scan.
                new MessageDialog(OrderDetailActivity.this.getActivity(), null, "You haven't scan Any Gift QR, this order have no Gift for free", 17, new MessageDialog.Button("No need Gift goods, Submit order", new ProceedSubmitNoGift(OrderDetailActivity.this)), new MessageDialog.Button("Scan a Gift QR", new ScanGiftClick(OrderDetailActivity.this))).show();
            } else if (orderCompute.checkNeedAddMoreForFreeGoods() && orderCompute.checkUsedCouponForFreeGoods()) {
                // More items needed while a coupon is already applied: the submit button first
                // clears the coupons, and the add-more button clears the cart.
                new MessageDialog(OrderDetailActivity.this.getActivity(), null,
                        orderCompute.isCustomerGoodsAmpleFreeCoupon() ? "You have added a lot of goods in your order, but Excellent products is less than " + orderCompute.getFreeGoodsNeedCount() + " pcs, pls  add more Excellent products" : "Quantity less than " + orderCompute.getFreeGoodsNeedCount() + " pcs, you can't use this Gift QR to get Goods for Free", 17, new MessageDialog.Button("No need Gift goods, Submit order", new ResetAndSubmit(OrderDetailActivity.this)), new MessageDialog.Button("Add more item", new AddMoreItemClick(OrderDetailActivity.this))).show();
            } else if (!orderCompute.checkNeedAddMoreForFreeGoods() && orderCompute.checkUsedCouponForFreeGoods() && orderCompute.checkNeedChooseForFreeGoods()) {
                // Coupon applied, enough items and a gift still to choose. With no optional gifts
                // left, a Remind dialog offers Cancel or Submit; otherwise the free-goods chooser
                // opens.
                Collection optionalZeroBuyBeans = orderCompute.getOptionalZeroBuyBeans();
                // The condition is true only when the optional gift collection is null or empty.
                if (!((optionalZeroBuyBeans == null || optionalZeroBuyBeans.isEmpty()) ? false : true)) {
                    new MessageDialog(OrderDetailActivity.this.getActivity(), "Remind", "The gift has been given away. Do you want to continue submitting the order?", 17, new MessageDialog.Button("Cancel", CancelClick.instance), new MessageDialog.Button("No need Gift goods, Submit order", new ProceedSubmitRemind(OrderDetailActivity.this))).show();
                    return;
                }
                showFreeChooseDialog();
            } else {
                // Every remaining combination, such as a used coupon with nothing left to choose,
                // goes straight to the limit and price checks.
                submitWithFreeGoods(OrderDetailActivity.this);
            }
        }

        /**
         * With free goods on, the scan is for a gift QR; otherwise the user picks a customer from
         * the search dialog.
         */
        public final void onScanOrSearch() {
            if (OrderDetailActivity.this.getViewModel().isFreeGoodsEnabled()) {
                requestCameraScan();
            } else {
                showSearchDialog();
            }
        }

        /**
         * Does nothing before the first compute result. The chooser gets a single shop entry built
         * from the current user and the compute result's optional gifts, and the choice comes back
         * through FreeChooseListener into updateGoods.
         */
        public final void showFreeChooseDialog() {
            OrderCompute order = OrderDetailActivity.this.getViewModel().getComputeLiveData().getValue();
            if (order == null) {
                return;
            }
            OnlineCartBean.Shop shop = new OnlineCartBean.Shop(UserHelper.getShopId(),
                    UserHelper.getUserName(),
                    UserHelper.getUserImIdString(),
                    null, null,
                    order.getOptionalZeroBuyBeans());
            FreeChooseFragment.Companion.newInstance(CollectionsKt.listOf(shop), new FreeChooseListener(OrderDetailActivity.this))
                    .show(getSupportFragmentManager(), "fragment_choose_free");
        }

        /**
         * Shared re-entry point for the submit dialog buttons. It skips the free-goods case checks
         * in onSubmitClick and goes straight to the limit and price checks.
         */
        public static final void checkAndSubmitAgain(OrderDetailActivity activity) {
            submitWithFreeGoods(activity);
        }

        /**
         * Requests the CAMERA permission. The result handler starts the scanner with request 101,
         * the gift-QR code in onActivityResult.
         */
        public final void requestCameraScan() {
            PermissionBuilder request = PermissionX.init(OrderDetailActivity.this).permissions("android.permission.CAMERA");
            OrderDetailActivity activity = OrderDetailActivity.this;
            request.request((granted, list, list2) -> onModelCheck$onScanPermissionResult(activity, granted, list, list2));
        }

        public final void openDraftList() {
            OrderDetailActivity.this.startActivity(new Intent(OrderDetailActivity.this, OrderInDraftListActivity.class));
        }

        public final void showPlaceholderToast() {
            ToastUtil.toastShortMessage("待开发");
        }
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Scrolls the page to its bottom (130 is View.FOCUS_DOWN) and shows a toast that names the
     * cart limit.
     */
    public final void showFreeLimitToast() {
        getBinding().scrollView.fullScroll(130);
        ToastHelper.show$default(ToastHelper.INSTANCE, getActivity(), "within 1 order Promotion gift no more than " + getViewModel().getMaxCartItems() + " pcs , pls delete some items or reduce some quantity.", 0, false, 4, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != -1 || data == null) {
            return;
        }
        String scanQrCode = data.getStringExtra("CODED_CONTENT");
        if (scanQrCode == null) {
            return;
        }
        if (requestCode != 100) {
            if (requestCode != 101) {
                return;
            }
            getViewModel().scanGiftQr(scanQrCode);
            return;
        }
        // A store QR must contain "shop_id=", compared case-sensitively, before the parameter is
        // parsed; otherwise only a toast appears.
        if (!StringsKt.contains(scanQrCode, "shop_id=", false)) {
            ToastHelper.show$default(ToastHelper.INSTANCE, getActivity(), "Please scan the store QR code", 0, false, 4, null);
            return;
        }
        UrlParams urlParser = new UrlParams(scanQrCode);
        String shopId = urlParser.param("shop_id");
        // In free-goods mode, a seller may not pick their own shop as the customer.
        if (getViewModel().isFreeGoodsEnabled() && getViewModel().isOwnShop(shopId)) {
            ToastHelper.show$default(ToastHelper.INSTANCE, getActivity(), "Within Promotion time, you can't make a promotion order to yourself.", 0, false, 4, null);
            return;
        }
        CommonViewModel commonViewModel = this.commonViewModel;
        if (commonViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
            commonViewModel = null;
        }
        // Hands the parsed shop id to CommonViewModel to load the customer.
        commonViewModel.loadScanStore(shopId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        getViewModel().clearCart();
        return true;
    }

    @Override
    public void onRestart() {
        // Each return to this screen from the stopped state resets the view model's state.
        super.onRestart();
        getViewModel().resetState();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();

        ChatMessageManager.instance.observeState(this, new ReloadObserver());

        CommonViewModel commonViewModel = this.commonViewModel;
        if (commonViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
            commonViewModel = null;
        }
        // Customer chain: a customer set in CommonViewModel is copied into the order view model,
        // whose scan-shop data then updates the header through TitleObserver.
        commonViewModel.getScanStoreLiveData().observe(this, new LiveDataObserver(new CustomerObserver()));

        UserViewModel userViewModel = this.userViewModel;
        if (userViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userViewModel");
            userViewModel = null;
        }
        userViewModel.getDetailData().observe(this, new LiveDataObserver(new SearchResultObserver()));

        // Each compute result redraws the list, the totals and the free-gift widgets.
        getViewModel().getComputeLiveData().observe(this, new LiveDataObserver(new ComputeObserver()));

        getViewModel().getRefreshEventLiveData().observe(this, new LiveDataObserver(new FinishObserver()));

        getViewModel().getScanShopLiveData().observe(this, new LiveDataObserver(new TitleObserver()));

        // The intent extras wait for init done, so the customer and coupon are applied to a ready
        // view model.
        getViewModel().getInitDoneLiveData().observe(this, new LiveDataObserver(new IntentObserver()));

        getViewModel().getShopListLiveData().observe(this, new LiveDataObserver(new DialogListObserver()));

        getViewModel().getExchangeRateEnabledLiveData().observe(this, new LiveDataObserver(new ExchangeObserver()));

        CommonViewModel commonViewModel2 = this.commonViewModel;
        if (commonViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
            commonViewModel2 = null;
        }
        // A refresh event from CommonViewModel opens the currency dialog.
        commonViewModel2.getRefreshLiveData().observe(this, new LiveDataObserver(new CustomerDialogObserver()));

        // Error and scan messages from the order view model show a dialog that offers another
        // gift-QR scan.
        getViewModel().getErrorMessageLiveData().observe(this, new LiveDataObserver(new GiftQrObserver()));
    }

    /**
     * GiftQrObserver：错误/扫码结果提示，可点击继续扫码
     */
    private final class GiftQrObserver extends Lambda implements Function1 {
        public GiftQrObserver() {
            super(1);
        }

        /**
         * Shows the message, or empty text for null, in a dialog whose only button restarts the
         * gift-QR scan.
         */
        public final void onMessage(String message) {
            Dialog dialog = new MessageDialog(OrderDetailActivity.this.getActivity(), null,
                    message == null ? "" : message, 17, null,
                    new MessageDialog.Button("Scan a Gift QR", new ScanGiftFromDialog(OrderDetailActivity.this)));
            dialog.show();
        }

        @Override
        public Object invoke(Object o) {
            onMessage((String) o);
            return Unit.INSTANCE;
        }
    }

    private final class CustomerDialogObserver extends Lambda implements Function1 {
        public CustomerDialogObserver() {
            super(1);
        }

        /**
         * The dialog is preselected at the current currency's index, which is -1 when that
         * currency is not in the list. It cannot be closed by touching outside and shows the
         * current code. Submit goes to ShopCheckFunction.
         */
        public final void showCurrencyDialog(Void event) {
            final CurrencyDialog dialog = new CurrencyDialog(OrderDetailActivity.this.getActivity());
            final OrderDetailActivity activity = OrderDetailActivity.this;
            OrderDetailViewModel viewModel = activity.getViewModel();
            dialog.setSelectedIndex(viewModel.getCurrencies().indexOf(viewModel.getCurrency()));
            dialog.setCancelOutside(false);
            CommonViewModel commonViewModel = activity.commonViewModel;
            if (commonViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
                commonViewModel = null;
            }
            dialog.setCurrencyCode(commonViewModel.getCurrentCode());
            dialog.setOnSubmitListener(new ShopCheckFunction(activity));
            dialog.setOnDismissListener(di -> onCurrencyDialogDismiss(activity, dialog, di));
            dialog.show();
        }

        /**
         * On any dismiss the selected index is written back; with no selection (-1) the currency
         * is left as it is.
         */
        public static final void onCurrencyDialogDismiss(OrderDetailActivity activity, CurrencyDialog currencyDialog, DialogInterface di) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(currencyDialog, "currencyDialog");
            OrderDetailViewModel viewModel = activity.getViewModel();
            int selectedIndex = currencyDialog.getSelectedIndex();
            if (selectedIndex >= 0) {
                viewModel.setCurrency(viewModel.getCurrencies().get(selectedIndex));
            }
        }

        @Override
        public Object invoke(Object o) {
            showCurrencyDialog((Void) o);
            return Unit.INSTANCE;
        }
    }

    private final class ExchangeObserver extends Lambda implements Function1 {
        public ExchangeObserver() {
            super(1);
        }

        /**
         * checkNotNull throws on a null value. The exchange row shows when enabled, and with at
         * least two currencies the selection moves to index 1 when enabled and index 0 when not;
         * for example, two currencies and false select the first.
         */
        public final void onExchangeEnabled(Boolean enabled) {
            View view = OrderDetailActivity.this.getBinding().vgExChange;
            Intrinsics.checkNotNullExpressionValue(view, "vgExChange");
            Intrinsics.checkNotNull(enabled);
            view.setVisibility(enabled.booleanValue() ? View.VISIBLE : View.GONE);
            OrderDetailViewModel viewModel = OrderDetailActivity.this.getViewModel();
            if (viewModel.getCurrencies().size() > 1) {
                viewModel.setCurrency(viewModel.getCurrencies().get(enabled.booleanValue() ? 1 : 0));
            }
        }

        @Override
        public Object invoke(Object o) {
            onExchangeEnabled((Boolean) o);
            return Unit.INSTANCE;
        }
    }

    private final class DialogListObserver extends Lambda implements Function1 {
        public DialogListObserver() {
            super(1);
        }

        /**
         * Only a dialog already created by showSearchDialog receives the list. Otherwise the value
         * stays in LiveData and seeds the next dialog that showSearchDialog opens.
         */
        public final void onShopList(List list) {
            SearchDialog dialog = OrderDetailActivity.this.searchDialog;
            if (dialog != null) {
                dialog.setDialogList(list);
            }
        }

        @Override
        public Object invoke(Object o) {
            onShopList((List) o);
            return Unit.INSTANCE;
        }
    }

    private final class IntentObserver extends Lambda implements Function1 {
        public IntentObserver() {
            super(1);
        }

        /**
         * The done value itself is ignored, so any emission, even false, re-reads the intent
         * extras.
         */
        public final void onInitDone(Boolean done) {
            OrderDetailActivity activity = OrderDetailActivity.this;
            activity.handleIntentExtras(activity.getIntent());
        }

        @Override
        public Object invoke(Object o) {
            onInitDone((Boolean) o);
            return Unit.INSTANCE;
        }
    }

    private final class TitleObserver extends Lambda implements Function1 {
        public TitleObserver() {
            super(1);
        }

        public final void onShop(ScanSotreBean bean) {
            // The header shows whichever customer the order view model now holds.
            OrderDetailActivity.this.getBinding().printTitleView.bindCustomer(bean);
        }

        @Override
        public Object invoke(Object o) {
            onShop((ScanSotreBean) o);
            return Unit.INSTANCE;
        }
    }

    private final class ComputeObserver extends Lambda implements Function1 {
        public ComputeObserver() {
            super(1);
        }

        /**
         * Redraws everything from a compute result; a null value is ignored.
         */
        public final void onCompute(OrderCompute compute) {
            if (compute == null) {
                return;
            }
            OrderDetailViewModel viewModel = OrderDetailActivity.this.getViewModel();
            OrderDetailBinding2 binding = OrderDetailActivity.this.getBinding();
            // The cart is over its limit when the free-gift count is above the maximum number of
            // cart items.
            boolean overLimit = compute.getMFreeCount() > viewModel.getMaxCartItems();
            List<ProductBean> products = compute.getProducts();
            if (products != null) {
                int productIndex = 0;
                for (ProductBean product : products) {
                    int nextProductIndex = productIndex + 1;
                    // The index counters are checked for wrap-around past Integer.MAX_VALUE, where
                    // they would turn negative.
                    if (productIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    List<ProductModelBean> models = product.getData();
                    if (models != null) {
                        int modelIndex = 0;
                        for (ProductModelBean model : models) {
                            int nextModelIndex = modelIndex + 1;
                            if (modelIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            // only the last model of the last product gets the remove button when over the limit
                            boolean showHandRemove;
                            if (overLimit) {
                                List<ProductBean> allProducts = compute.getProducts();
                                // For example, products [A, B] where B holds models [m1, m2] flag
                                // only B.m2; every other model is set to false.
                                if (allProducts != null && productIndex == CollectionsKt.getLastIndex(allProducts)) {
                                    List<ProductModelBean> productModels = product.getData();
                                    showHandRemove = productModels != null && modelIndex == CollectionsKt.getLastIndex(productModels);
                                } else {
                                    showHandRemove = false;
                                }
                            } else {
                                showHandRemove = false;
                            }
                            model.setShowHandRemove(showHandRemove);
                            modelIndex = nextModelIndex;
                        }
                    }
                    productIndex = nextProductIndex;
                }
            }
            // The limit toast fires only when the count rises while over the limit. With limit 5
            // and a last count of 6, a new count of 7 shows it, but 6 after 7 does not. The count
            // is then stored for the next comparison.
            if (overLimit && compute.getMFreeCount() > viewModel.getLastFreeCount()) {
                OrderDetailActivity.this.showFreeLimitToast();
            }
            viewModel.setLastFreeCount(compute.getMFreeCount());
            // The adapter gets the compute result's product list, so the remove flags set above
            // show in the rows.
            OrderDetailActivity.this.adapter.setList((Collection) compute.getProducts());
            String currency = viewModel.getCurrency();
            DoAccountsView accountsView = binding.doAccountsView;
            NumberFormatter numberFormatter = NumberFormatter.instance;
            // The totals are formatted with the view model's currency, and the discount and
            // off-total amounts get a leading minus sign.
            accountsView.setAccounts(numberFormatter.formatString(compute.getMTotalPrice()) + " " + currency,
                    numberFormatter.formatNumber(compute.getMGoodsCount()) + " pcs",
                    numberFormatter.formatNumber(compute.getMTotalCount()) + " pcs",
                    "-" + numberFormatter.formatString(compute.getMDiscount()) + " " + currency,
                    numberFormatter.formatString(compute.getMPay()) + " " + currency,
                    "-" + numberFormatter.formatString(compute.getMOffTotalPriceK()) + " " + currency);
            binding.freeGoodsView.setData(compute.getFreeGoods());
            // All free-gift widgets are hidden first, and only the matching branch below shows
            // some again, so nothing lingers from an earlier result. With free goods off, they all
            // stay hidden.
            accountsView.getVgFreeGift().setVisibility(View.GONE);
            accountsView.getTvFreeCount().setVisibility(View.GONE);
            accountsView.getIvFreeQR().setVisibility(View.GONE);
            accountsView.getTvFreeCount2().setVisibility(View.GONE);
            accountsView.getVgAddMore().setVisibility(View.GONE);
            accountsView.getVgScan().setVisibility(View.GONE);
            if (viewModel.isFreeGoodsEnabled()) {
                // The four cases from the add-more and used-coupon checks match onSubmitClick: an
                // add-more prompt, a scan prompt, a coupon with add-more, and a coupon alone.
                if (compute.checkNeedAddMoreForFreeGoods() && !compute.checkUsedCouponForFreeGoods()) {
                    accountsView.getVgFreeGift().setVisibility(View.VISIBLE);
                    accountsView.getTvFreeCount().setVisibility(View.VISIBLE);
                    accountsView.getVgAddMore().setVisibility(View.VISIBLE);
                } else if (!compute.checkNeedAddMoreForFreeGoods() && !compute.checkUsedCouponForFreeGoods()) {
                    accountsView.getVgFreeGift().setVisibility(View.VISIBLE);
                    accountsView.getTvFreeCount().setVisibility(View.VISIBLE);
                    accountsView.getVgScan().setVisibility(View.VISIBLE);
                } else if (compute.checkNeedAddMoreForFreeGoods() && compute.checkUsedCouponForFreeGoods()) {
                    accountsView.getVgFreeGift().setVisibility(View.VISIBLE);
                    showFreeCoupon(accountsView, compute);
                    accountsView.getVgAddMore().setVisibility(View.VISIBLE);
                } else if (!compute.checkNeedAddMoreForFreeGoods() && compute.checkUsedCouponForFreeGoods()) {
                    accountsView.getVgFreeGift().setVisibility(View.VISIBLE);
                    showFreeCoupon(accountsView, compute);
                }
                // Only when a gift is still to be chosen does the submit button switch to the gift
                // wording; otherwise it shows the print label.
                if (!compute.checkNeedAddMoreForFreeGoods() && compute.checkUsedCouponForFreeGoods()
                        && compute.checkNeedChooseForFreeGoods()) {
                    binding.ivSubmit.setImageResource(R.mipmap.submitmyplanorder);
                    binding.tvSubmit.setText("Get Gift Goods for Free");
                } else {
                    binding.ivSubmit.setImageResource(R.drawable.new_ic_print);
                    binding.tvSubmit.setText(OrderDetailActivity.this.getString(R.string.confrimed_print));
                }
                // After a goods change, it scrolls to just below the print header and fades the
                // tip, then clears the flag so later recomputes don't repeat this.
                if (viewModel.getGoodsChanged()) {
                    binding.scrollView.smoothScrollTo(0, binding.printTitleView.getHeight(), 1000);
                    binding.freeTipView.startFade();
                    viewModel.setGoodsChanged(false);
                }
            }
        }

        /**
         * Shows the coupon thumbnail when the coupon has one, and hides the QR image otherwise.
         * The free-count line is shown only when the count is above 0.
         */
        private void showFreeCoupon(DoAccountsView accountsView, OrderCompute compute) {
            ImageView ivFreeQR = accountsView.getIvFreeQR();
            CouponBean freeGoodsCouponBean = compute.getFreeGoodsCouponBean();
            String thumbnail = freeGoodsCouponBean != null ? freeGoodsCouponBean.getThumbnailImg() : null;
            if (thumbnail == null || thumbnail.length() == 0) {
                ivFreeQR.setVisibility(View.GONE);
            } else {
                ImageLoader.loadImage$default(ivFreeQR, thumbnail, null, 0, 6, null);
                ivFreeQR.setVisibility(View.VISIBLE);
            }
            TextView tvFreeCount2 = accountsView.getTvFreeCount2();
            tvFreeCount2.setText("for Free: " + compute.getMFreeCount() + " pcs");
            tvFreeCount2.setVisibility(compute.getMFreeCount() > 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public Object invoke(Object o) {
            onCompute((OrderCompute) o);
            return Unit.INSTANCE;
        }
    }

    private final class ReloadObserver extends Lambda implements Function1 {
        public ReloadObserver() {
            super(1);
        }

        public final void onReload(boolean reload) {
            // Only a true state triggers a reload.
            if (reload) {
                OrderDetailActivity.this.getViewModel().onReload();
            }
        }

        @Override
        public Object invoke(Object o) {
            onReload((Boolean) o);
            return Unit.INSTANCE;
        }
    }

    private final class FinishObserver extends Lambda implements Function1 {
        public FinishObserver() {
            super(1);
        }

        public final void onRefresh(Void event) {
            // Launch source 1 closes this screen. Any other source opens SellOrderActivity with
            // the current customer and coupon.
            if (OrderDetailActivity.this.fromPage == 1) {
                OrderDetailActivity.this.finish();
            } else {
                OrderDetailViewModel viewModel = OrderDetailActivity.this.getViewModel();
                SellOrderActivity.IntentHelper.start$default(SellOrderActivity.Companion, OrderDetailActivity.this, false,
                        viewModel.getScanShopLiveData().getValue(), viewModel.getCoupon(), 2, null);
            }
        }

        @Override
        public Object invoke(Object o) {
            onRefresh((Void) o);
            return Unit.INSTANCE;
        }
    }

    private final class SearchResultObserver extends Lambda implements Function1 {
        public SearchResultObserver() {
            super(1);
        }

        /**
         * Results are dropped while no search dialog exists yet.
         */
        public final void onResults(List list) {
            SearchDialog dialog = OrderDetailActivity.this.searchDialog;
            if (dialog == null) {
                return;
            }
            dialog.setSearchResults(list);
        }

        @Override
        public Object invoke(Object o) {
            onResults((List) o);
            return Unit.INSTANCE;
        }
    }

    private final class CustomerObserver extends Lambda implements Function1 {
        public CustomerObserver() {
            super(1);
        }

        public final void onCustomer(ScanSotreBean bean) {
            // Copies the CommonViewModel customer into the order view model, whose scan-shop data
            // drives TitleObserver.
            OrderDetailActivity.this.getViewModel().postScanShop(bean);
        }

        @Override
        public Object invoke(Object o) {
            onCustomer((ScanSotreBean) o);
            return Unit.INSTANCE;
        }
    }
}
