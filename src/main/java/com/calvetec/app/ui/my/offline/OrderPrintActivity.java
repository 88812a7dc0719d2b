/*
 * Shows a generated sales order as a printable receipt, and prints it or saves it. Intent extras
 * written by OrderPrintArgs fill the view model. LiveData observers render the order, customer,
 * printing, generating and order-result state, and a printer state listener keeps the connection
 * title and dialogs current. OrderPrintActions, bound as the layout presenter, starts the
 * Bluetooth flows, whose permission and scan callbacks live in sibling classes that reach the
 * activity's fields through the static accessors. DialogController keeps one dialog reference and
 * closes the current dialog before showing the next.
 */
package com.calvetec.app.ui.my.offline;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog3.AlertDialogHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.calvetec.app.util.BluetoothScanner;
import com.calvetec.app.view.DoAccountsView;
import com.calvetec.lib.cache.CouponBean;
import com.calvetec.lib.network.bean.OrderCompute;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;
import com.taldefen.batteryhappy.ui.ConnectAppPrinterActivity;

import ce.BitmapSaver;

import app.dialog.BluetoothDeviceDialog;
import app.dialog.MakeOrderDialog;

import dalvito.base.BaseActivity;
import dalvito.base.mvvm.BaseMvvmActivity;
import dalvito.base.util.LogUtil;

import app.media.ImageLoader;

import json.JsonUtil;

import app.helpers.ColorResolver;
import app.helpers.PrinterManager;

import tips.ToastUtil;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

import app.util.ActivityStack;
import app.util.MainThreadHandler;
import app.util.NumberFormatter;

import com.permissionx.guolindev.PermissionX;

import app.core.MessageToaster;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import s7.OrderPrintAdapter;

import app.databinding.OrderPrintBinding;

import google.signin.ChatConversationHelper;

public final class OrderPrintActivity extends BaseMvvmActivity<OrderPrintBinding, OrderPrintViewModel> {
    /**
     * Builds and reads the launch intent extras. The DefaultConstructorMarker overload only
     * delegates to the no-argument constructor.
     */
    public static final OrderPrintArgs args = new OrderPrintArgs(null);
    public final int layoutId = R.layout.activity_order_print;
    /**
     * The single adapter for the order lines. DetailUpdate replaces its list on every order detail
     * change.
     */
    public final OrderPrintAdapter adapter = new OrderPrintAdapter();
    /**
     * Holds the DialogController behind a lazy value. Read it through getDialogs or dialogsOf,
     * which cast the value.
     */
    public final Lazy dialogs;
    /**
     * Null until the first connect attempt. ConnectScanCallback replaces it on each attempt, and
     * PickerDismissListener stops it when the picker closes.
     */
    public BluetoothScanner bluetoothScanner;
    /**
     * Current device picker, null until the first scan start. DeviceScanListener replaces it on
     * each scan, and every caller checks it for null before use.
     */
    public BluetoothDeviceDialog printer;

    public OrderPrintActivity() {
        // The dialog controller is created on first use
        final class DialogControllerFactory extends Lambda implements Function0 {
            DialogControllerFactory() {
                super(0);
            }

            @Override
            public final DialogController invoke() {
                return new DialogController();
            }
        }
        dialogs = LazyKt.lazy(new DialogControllerFactory());
    }

    /**
     * The first call builds the controller, and later calls return the same instance.
     */
    public final DialogController getDialogs() {
        return (DialogController) this.dialogs.getValue();
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public OrderPrintViewModel createViewModel() {
        // NewInstanceFactory builds the view model through its no-argument constructor. The
        // provider returns the stored instance for this activity while one exists.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderPrintViewModel.class);
    }

    @Override
    public void initBinding() {
        super.initBinding();
        getBinding().printTitleView.setTitleColor(getColor(com.tencent.qcloud.tuicore.R.color.color666666));
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void setBindingViewModel(OrderPrintViewModel orderPrintViewModel) {
        Intrinsics.checkNotNullParameter(orderPrintViewModel, "viewModel");
        getBinding().setViewModel(orderPrintViewModel);
        // A new OrderPrintActions becomes the presenter that the layout and the callbacks fetch
        // through getPresenter. The callbacks check the result for null before calling it.
        getBinding().setPresenter(new OrderPrintActions());
    }

    /**
     * Close handler: it tries the return to the sell screen and then finishes this screen whether
     * or not that return happened.
     */
    public static final void onCloseClick(OrderPrintActivity orderPrintActivity, View view) {
        Intrinsics.checkNotNullParameter(orderPrintActivity, "orderPrintActivity");
        orderPrintActivity.tryGoBackToSell();
        orderPrintActivity.finish();
    }

    /**
     * Runs from initData with the launch intent and from onNewIntent, so a reused activity reloads
     * every extra. A null intent leaves the view model and the views unchanged.
     */
    public final void applyIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // All seven extras are stored before shouldShowPrintControls is read, so the visibility
        // below follows this intent's values.
        getViewModel().setSellCartDetail(args.getOrderData(intent));
        getViewModel().setScanStore(args.getCustomer(intent));
        getViewModel().setOrderCompute(args.getOrderCompute(intent));
        getViewModel().setDraftId(args.getDraftId(intent));
        getViewModel().setNewOrder(args.isNewOrder(intent));
        getViewModel().setBackToSell(args.getBackToSell(intent));
        getViewModel().setShowEdit(args.isShowEdit(intent));
        // One flag switches all seven print-related views together between VISIBLE and GONE.
        boolean zShouldShowPrintControls = getViewModel().shouldShowPrintControls();
        View view = getBinding().vgContact;
        Intrinsics.checkNotNullExpressionValue(view, "vgContact");
        view.setVisibility(zShouldShowPrintControls ? View.VISIBLE : View.GONE);
        View view2 = getBinding().vgIns;
        Intrinsics.checkNotNullExpressionValue(view2, "vgIns");
        view2.setVisibility(zShouldShowPrintControls ? View.VISIBLE : View.GONE);
        View view3 = getBinding().vgConnect;
        Intrinsics.checkNotNullExpressionValue(view3, "vgConnect");
        view3.setVisibility(zShouldShowPrintControls ? View.VISIBLE : View.GONE);
        View view4 = getBinding().vgBTStatus;
        Intrinsics.checkNotNullExpressionValue(view4, "vgBTStatus");
        view4.setVisibility(zShouldShowPrintControls ? View.VISIBLE : View.GONE);
        View view5 = getBinding().tvUnable;
        Intrinsics.checkNotNullExpressionValue(view5, "tvUnable");
        view5.setVisibility(zShouldShowPrintControls ? View.VISIBLE : View.GONE);
        View view6 = getBinding().tvSavePicture;
        Intrinsics.checkNotNullExpressionValue(view6, "tvSavePicture");
        view6.setVisibility(zShouldShowPrintControls ? View.VISIBLE : View.GONE);
        View view7 = getBinding().vgBottom;
        Intrinsics.checkNotNullExpressionValue(view7, "vgBottom");
        view7.setVisibility(zShouldShowPrintControls ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        applyIntent(getIntent());
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        final OrderPrintActivity orderPrintActivity = this;
        // The back arrow uses the same close handler as the close button.
        getBinding().ivLeft.setOnClickListener(view -> onCloseClick(orderPrintActivity, view));
    }

    /**
     * Registers every LiveData observer with this activity as owner. It renders the printer state
     * once, then installs the printer state listener, and finally observes void events.
     */
    @Override
    public void observeViewModel() {
        super.observeViewModel();
        final class DetailUpdate extends Lambda implements Function1 {
            DetailUpdate() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                update((SellCartDetailBean) obj);
                return Unit.INSTANCE;
            }

            /**
             * Renders the order: QR image, VAT rows, header, line items, totals, coupon and free
             * gift, in that order.
             */
            public final void update(SellCartDetailBean sellCartDetailBean) {
                AppCompatImageView appCompatImageView = OrderPrintActivity.bindingOf(OrderPrintActivity.this).ivQR;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivQR");
                ImageLoader.loadImage$default(appCompatImageView, sellCartDetailBean.getQr_img(), null, 0, 6, null);
                SellCartDetailBean.InfoBean info = sellCartDetailBean.getInfo();
                // A missing info object is replaced by an empty one, so every later call has an
                // object to run on.
                if (info == null) {
                    info = new SellCartDetailBean.InfoBean();
                }
                OrderPrintActivity orderPrintActivity = OrderPrintActivity.this;
                View view = OrderPrintActivity.bindingOf(orderPrintActivity).viewLineVAT;
                Intrinsics.checkNotNullExpressionValue(view, "viewLineVAT");
                // z starts true, meaning no free coupon image, and turns false only when
                // free_coupon_img has text.
                boolean z = true;
                CharSequence tin = info.getTin();
                // The VAT divider and the VAT label are both tested against the same TIN, so they
                // are shown or hidden together.
                view.setVisibility(tin != null && tin.length() != 0 ? View.VISIBLE : View.GONE);
                View textView = OrderPrintActivity.bindingOf(orderPrintActivity).tvVAT;
                Intrinsics.checkNotNullExpressionValue(textView, "tvVAT");
                CharSequence tin1 = info.getTin();
                textView.setVisibility(tin1 != null && tin1.length() != 0 ? View.VISIBLE : View.GONE);
                // The third title line joins city, country name and phone with commas. For
                // example, City, Country and 123 give City,Country,123.
                OrderPrintActivity.bindingOf(orderPrintActivity).printTitleView.setTinAndTeller(info.getTin(), info.getTeller()).setOrderInfo(info.getOrder_no(), info.getDate()).setTitleTexts(info.getShopName(), info.getAddress(), info.getCity() + "," + info.getCountry_name() + "," + info.getPhoneNumber());
                Collection groups = info.getGroups();
                // Grouped lines take priority. Without groups, the flat list from info.convert()
                // fills the adapter.
                if (groups == null || groups.isEmpty()) {
                    OrderPrintActivity.adapterOf(orderPrintActivity).setList((Collection) info.convert());
                } else {
                    OrderPrintActivity.adapterOf(orderPrintActivity).setList(groups);
                }
                String currency = info.getCurrency();
                // The price header carries the currency code. For example, currency USD gives
                // Price,USD.
                OrderPrintActivity.bindingOf(orderPrintActivity).tvPriceLabel.setText("Price," + currency);
                DoAccountsView doAccountsView = OrderPrintActivity.bindingOf(orderPrintActivity).accountsView;
                NumberFormatter numberFormatter = NumberFormatter.INSTANCE;
                // The six texts are, in order: total price, bill quantity, total quantity, profit
                // price with a minus sign, sum price, and off price with a minus sign. Amounts end
                // with the currency and quantities end with pcs. For example, total_qty 3 gives 3
                // pcs.
                doAccountsView.setAccountsInfo(numberFormatter.formatString(info.getWlw_total_price()) + " " + currency, numberFormatter.formatNumber(info.bill_qty) + " pcs", numberFormatter.formatNumber(info.total_qty) + " pcs", "-" + numberFormatter.formatString(info.getWlw_profit_price()) + " " + currency, numberFormatter.formatString(info.getWlw_sum_price()) + " " + currency, "-" + numberFormatter.formatString(info.getOffPrice()) + " " + currency);
                OrderPrintActivity.bindingOf(orderPrintActivity).accountsView.setProfitInfo(info.getOffPrice(), info.getWlw_profit_price());
                DoAccountsView doAccountsView2 = OrderPrintActivity.bindingOf(orderPrintActivity).accountsView;
                OrderCompute orderCompute = OrderPrintActivity.viewModelOf(orderPrintActivity).getOrderCompute();
                CouponBean couponBean;
                String imageUrl;
                // The coupon of the order computation wins over the coupon image of the order info
                if (orderCompute == null || (couponBean = orderCompute.getCouponBean()) == null
                        || (imageUrl = couponBean.getThumbnailImg()) == null) {
                    SellCartDetailBean.InfoBean info2 = sellCartDetailBean.getInfo();
                    imageUrl = info2 != null ? info2.getCoupon_img() : null;
                }
                doAccountsView2.setCoupon(imageUrl);
                CharSequence charSequence = info.free_coupon_img;
                if (charSequence != null && charSequence.length() != 0) {
                    z = false;
                }
                // Without a free coupon image, the whole free-gift group is hidden. Otherwise its
                // QR image and quantity text are shown. For example, free_qty 2 gives for Free: 2
                // pcs.
                if (z) {
                    OrderPrintActivity.bindingOf(orderPrintActivity).accountsView.getVgFreeGift().setVisibility(View.GONE);
                } else {
                    OrderPrintActivity.bindingOf(orderPrintActivity).accountsView.getVgFreeGift().setVisibility(View.VISIBLE);
                    ImageView ivFreeQR = OrderPrintActivity.bindingOf(orderPrintActivity).accountsView.getIvFreeQR();
                    ImageLoader.loadImage$default(ivFreeQR, info.free_coupon_img, null, 0, 6, null);
                    ivFreeQR.setVisibility(View.VISIBLE);
                    TextView tvFreeCount2 = OrderPrintActivity.bindingOf(orderPrintActivity).accountsView.getTvFreeCount2();
                    tvFreeCount2.setText("for Free: " + info.free_qty + " pcs");
                    tvFreeCount2.setVisibility(View.VISIBLE);
                }
                // Free goods are set on both branches, whatever the coupon state is.
                OrderPrintActivity.bindingOf(orderPrintActivity).freeGoodsView.setData(info.free_goods);
            }
        }
        // With this activity as lifecycle owner, LiveData delivers updates only while the activity
        // is at least started.
        getViewModel().getDetailData().observe(this, new FunctionObserver(new DetailUpdate()));
        final class ScanStoreUpdate extends Lambda implements Function1 {
            ScanStoreUpdate() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                update((ScanSotreBean) obj);
                return Unit.INSTANCE;
            }

            public final void update(ScanSotreBean scanSotreBean) {
                // Contact shows only when there is a customer and print controls are allowed.
                // Otherwise it uses INVISIBLE rather than GONE, so the layout keeps its space.
                if (scanSotreBean != null && OrderPrintActivity.viewModelOf(OrderPrintActivity.this).shouldShowPrintControls()) {
                    OrderPrintActivity.bindingOf(OrderPrintActivity.this).vgContact.setVisibility(View.VISIBLE);
                } else {
                    OrderPrintActivity.bindingOf(OrderPrintActivity.this).vgContact.setVisibility(View.INVISIBLE);
                }
                // The title view receives the customer even when it is null.
                OrderPrintActivity.bindingOf(OrderPrintActivity.this).printTitleView.bindCustomer(scanSotreBean);
            }
        }
        getViewModel().getScanStoreData().observe(this, new FunctionObserver(new ScanStoreUpdate()));
        final class PrintingUpdate extends Lambda implements Function1 {
            PrintingUpdate() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                update((Boolean) obj);
                return Unit.INSTANCE;
            }

            /**
             * checkNotNull throws on a null value. True disables the print button and shows the
             * printing text and gray style. False restores the enabled button, its normal style
             * and the print text.
             */
            public final void update(Boolean bool) {
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    AppCompatTextView appCompatTextView = OrderPrintActivity.bindingOf(OrderPrintActivity.this).tvPrint;
                    OrderPrintActivity orderPrintActivity = OrderPrintActivity.this;
                    appCompatTextView.setEnabled(false);
                    appCompatTextView.setBackground(ColorResolver.getDrawable(R.drawable.gray_drak_bg22_shap));
                    appCompatTextView.setTextColor(ColorResolver.INSTANCE.getColor(com.tencent.qcloud.tuicore.R.color.color1A1A1A));
                    appCompatTextView.setText(orderPrintActivity.getString(R.string.print_ing));
                    return;
                }
                AppCompatTextView appCompatTextView2 = OrderPrintActivity.bindingOf(OrderPrintActivity.this).tvPrint;
                OrderPrintActivity orderPrintActivity2 = OrderPrintActivity.this;
                appCompatTextView2.setEnabled(true);
                appCompatTextView2.setBackground(ColorResolver.getDrawable(R.drawable.app_button_bg));
                appCompatTextView2.setTextColor(ColorResolver.INSTANCE.getColor(R.color.color_button_text));
                appCompatTextView2.setText(orderPrintActivity2.getString(R.string.print));
            }
        }
        getViewModel().getPrintingData().observe(this, new FunctionObserver(new PrintingUpdate()));
        final class GeneratingUpdate extends Lambda implements Function1 {
            GeneratingUpdate() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                update((Boolean) obj);
                return Unit.INSTANCE;
            }

            /**
             * True shows the generating dialog. False dismisses whatever dialog DialogController
             * currently holds, which may not be the generating one.
             */
            public final void update(Boolean bool) {
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    OrderPrintActivity.dialogsOf(OrderPrintActivity.this).showGenerating();
                } else {
                    OrderPrintActivity.dialogsOf(OrderPrintActivity.this).dismissDialog();
                }
            }
        }
        getViewModel().getGeneratingData().observe(this, new FunctionObserver(new GeneratingUpdate()));
        final class OrderResultUpdate extends Lambda implements Function1 {
            OrderResultUpdate() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                update((Map) obj);
                return Unit.INSTANCE;
            }

            /**
             * Runs after an order is generated. It dims the window to 0.4 alpha, shows a success
             * toast and restores full alpha 3500 ms later. It then updates the header and posts
             * the receipt capture to the title view, so the capture runs in a later main-thread
             * pass after the new order info has been set.
             */
            public final void update(Map<String, String> map) {
                OrderPrintActivity orderPrintActivity = OrderPrintActivity.this;
                OrderPrintActivity.applyWindowAlpha(orderPrintActivity, OrderPrintActivity.baseActivityOf(orderPrintActivity), 0.4f);
                ToastUtil.INSTANCE.show(OrderPrintActivity.baseActivityOf(OrderPrintActivity.this), "Order generated successfully", 1, false, 0);
                MainThreadHandler mainHandler = MainThreadHandler.INSTANCE;
                final OrderPrintActivity orderPrintActivity1 = OrderPrintActivity.this;
                mainHandler.postDelayed(3500L, () -> restoreAlpha(orderPrintActivity1));
                String str = map.get("order_number");
                String str2 = map.get("date");
                // Both values must be non-empty; otherwise the header keeps its earlier order
                // number and date.
                if (!(str == null || str.length() == 0) && !(str2 == null || str2.length() == 0)) {
                    OrderPrintActivity.bindingOf(OrderPrintActivity.this).printTitleView.setOrderInfo(str, str2);
                }
                View view = OrderPrintActivity.bindingOf(OrderPrintActivity.this).printTitleView;
                final OrderPrintActivity orderPrintActivity2 = OrderPrintActivity.this;
                view.post(() -> printOrderImage(orderPrintActivity2));
            }

            public static final void restoreAlpha(OrderPrintActivity orderPrintActivity) {
                OrderPrintActivity.applyWindowAlpha(orderPrintActivity, OrderPrintActivity.baseActivityOf(orderPrintActivity), 1.0f);
            }

            /**
             * Captures the QR container as a bitmap and hands it to the view model. If the view
             * model reports print-ready, the Bluetooth print flow starts at once. Otherwise it
             * sets the waiting-for-print flag and calls startPrint 4000 ms later.
             */
            public static final void printOrderImage(OrderPrintActivity orderPrintActivity) {
                Bitmap bitmapCreateBitmap = BitmapSaver.createBitmap(OrderPrintActivity.bindingOf(orderPrintActivity).qrContainer);
                OrderPrintViewModel orderPrintViewModel = OrderPrintActivity.viewModelOf(orderPrintActivity);
                BaseActivity baseActivity = OrderPrintActivity.baseActivityOf(orderPrintActivity);
                Intrinsics.checkNotNull(bitmapCreateBitmap);
                orderPrintViewModel.saveQrBitmap(baseActivity, bitmapCreateBitmap);
                if (OrderPrintActivity.viewModelOf(orderPrintActivity).isPrintReady()) {
                    OrderPrintActions presenter = OrderPrintActivity.bindingOf(orderPrintActivity).getPresenter();
                    if (presenter != null) {
                        presenter.printViaBluetooth();
                    }
                    return;
                }
                OrderPrintActivity.viewModelOf(orderPrintActivity).setWaitingForPrint(true);
                MainThreadHandler.INSTANCE.postDelayed(4000L, () -> runStartPrint(orderPrintActivity));
            }

            public static final void runStartPrint(OrderPrintActivity orderPrintActivity) {
                OrderPrintActions presenter = OrderPrintActivity.bindingOf(orderPrintActivity).getPresenter();
                if (presenter != null) {
                    presenter.startPrint();
                }
            }
        }
        getViewModel().getOrderResultData().observe(this, new FunctionObserver(new OrderResultUpdate()));
        // Renders the current printer state before the listener is attached, so the title is
        // correct even if no state change follows.
        updateConnectionState(PrinterManager.INSTANCE.getState());
        getViewModel().setPrinterStateListener(new PrinterManager.StateListener() {
            @Override
            public void onStateChanged(PrinterManager.PrinterState state) {
                Intrinsics.checkNotNullParameter(state, "status");
                // Whatever the branch, the title and the disconnect button are refreshed through
                // applyConnectionState after the switch.
                switch (state) {
                    case STATE_CLOSE:
                        OrderPrintActivity.dialogsOf(OrderPrintActivity.this).showCloseMessage();
                        break;
                    case STATE_CONNECTING:
                        OrderPrintActivity.dialogsOf(OrderPrintActivity.this).showConnecting();
                        break;
                    // On success the dialog closes and the view model is told, and printing starts
                    // only if the view model asks for auto print.
                    case STATE_SUCCESS:
                        OrderPrintActivity.dialogsOf(OrderPrintActivity.this).dismissDialog();
                        OrderPrintActivity.viewModelOf(OrderPrintActivity.this).onPrinterConnected();
                        if (OrderPrintActivity.viewModelOf(OrderPrintActivity.this).shouldAutoPrint()) {
                            OrderPrintActions presenter = OrderPrintActivity.bindingOf(OrderPrintActivity.this).getPresenter();
                            if (presenter != null) {
                                presenter.printViaBluetooth();
                            }
                        }
                        break;
                    case STATE_FAILURE:
                        // With auto retry set, one failure restarts the connect flow with the
                        // default printAfterConnect false and clears the flag. A second failure
                        // therefore shows the failure prompt.
                        if (OrderPrintActivity.viewModelOf(OrderPrintActivity.this).isAutoRetry()) {
                            OrderPrintActivity.dialogsOf(OrderPrintActivity.this).dismissDialog();
                            OrderPrintActions presenter2 = OrderPrintActivity.bindingOf(OrderPrintActivity.this).getPresenter();
                            if (presenter2 != null) {
                                OrderPrintActions.connectPrinterWithDefaults(presenter2, false, 1, null);
                            }
                            OrderPrintActivity.viewModelOf(OrderPrintActivity.this).setAutoRetry(false);
                            break;
                        }
                        OrderPrintActivity.dialogsOf(OrderPrintActivity.this).showConnectFailure();
                        break;
                    default:
                        break;
                }
                OrderPrintActivity.applyConnectionState(OrderPrintActivity.this, state);
            }
        });
        final class VoidUpdate extends Lambda implements Function1 {
            VoidUpdate() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                update((Void) obj);
                return Unit.INSTANCE;
            }

            /**
             * Each void event calls startPrint; the value itself is ignored.
             */
            public final void update(Void value) {
                OrderPrintActions presenter = OrderPrintActivity.bindingOf(OrderPrintActivity.this).getPresenter();
                if (presenter != null) {
                    presenter.startPrint();
                }
            }
        }
        getViewModel().getVoidData().observe(this, new FunctionObserver(new VoidUpdate()));
    }

    /**
     * Returns true only when the view model asks to return to the sell screen and edit mode is
     * off, and in that case it opens the sell order screen. onBackPressed skips the normal back
     * handling on true, while the close button finishes either way.
     */
    public final boolean tryGoBackToSell() {
        if (!getViewModel().isReturnToSell() || getViewModel().isEditMode()) {
            return false;
        }
        // Mask 12 marks the two null arguments as defaulted.
        SellOrderActivity.IntentHelper.start$default(SellOrderActivity.Companion, getActivity(), true, null, null, 12, null);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (tryGoBackToSell()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntent(intent);
    }

    /**
     * Changes the window alpha only when the context is an Activity; any other context is ignored.
     * The order-result flow calls it with 0.4 to dim and 1.0 to restore.
     */
    public final void setWindowAlpha(Context context, float f) {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.alpha = f;
            window.setAttributes(attributes);
        }
    }

    /**
     * Maps a printer state to a title text and color, and shows the disconnect button only for the
     * success state. Any state outside the four listed keeps the unconnected text and the initial
     * color.
     */
    public final void updateConnectionState(PrinterManager.PrinterState printerState) {
        String string = getString(R.string.unconnected);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        int iParseColor = Color.parseColor("#666666");
        boolean z = false;
        switch (printerState) {
            case STATE_CLOSE:
                string = getString(R.string.unconnected);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                iParseColor = Color.parseColor("#666666");
                break;
            case STATE_CONNECTING:
                string = getString(R.string.conn_wait);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                iParseColor = Color.parseColor("#FDB26B");
                break;
            case STATE_SUCCESS:
                string = getString(R.string.connected_success);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                iParseColor = Color.parseColor("#9ED900");
                z = true;
                break;
            case STATE_FAILURE:
                string = getString(R.string.connect_failure);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                iParseColor = Color.parseColor("#D81A0C");
                break;
            default:
                break;
        }
        TextView textView = getBinding().tvTitle;
        textView.setText(string);
        textView.setTextColor(iParseColor);
        View view = getBinding().tvBtDisconnect;
        Intrinsics.checkNotNullExpressionValue(view, "tvBtDisconnect");
        view.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    // Accessors used by the callback classes of this screen
    public static final void applyWindowAlpha(OrderPrintActivity orderPrintActivity, Context context, float alpha) {
        orderPrintActivity.setWindowAlpha(context, alpha);
    }

    public static final void applyConnectionState(OrderPrintActivity orderPrintActivity, PrinterManager.PrinterState printerState) {
        orderPrintActivity.updateConnectionState(printerState);
    }

    public static final OrderPrintAdapter adapterOf(OrderPrintActivity orderPrintActivity) {
        return orderPrintActivity.adapter;
    }

    public static final OrderPrintBinding bindingOf(OrderPrintActivity orderPrintActivity) {
        return orderPrintActivity.getBinding();
    }

    public static final BluetoothScanner bluetoothScannerOf(OrderPrintActivity orderPrintActivity) {
        return orderPrintActivity.bluetoothScanner;
    }

    public static final BluetoothDeviceDialog printerOf(OrderPrintActivity orderPrintActivity) {
        return orderPrintActivity.printer;
    }

    public static final DialogController dialogsOf(OrderPrintActivity orderPrintActivity) {
        return orderPrintActivity.getDialogs();
    }

    public static final BaseActivity baseActivityOf(OrderPrintActivity orderPrintActivity) {
        return orderPrintActivity.getActivity();
    }

    public static final OrderPrintViewModel viewModelOf(OrderPrintActivity orderPrintActivity) {
        return orderPrintActivity.getViewModel();
    }

    public static final void setBluetoothScanner(OrderPrintActivity orderPrintActivity, BluetoothScanner bluetoothScanner) {
        orderPrintActivity.bluetoothScanner = bluetoothScanner;
    }

    public static final void setPrinter(OrderPrintActivity orderPrintActivity, BluetoothDeviceDialog printer) {
        orderPrintActivity.printer = printer;
    }

    /**
     * Presenter bound to the layout. Each Bluetooth action first checks for an adapter and shows a
     * toast if there is none. Otherwise it requests the scanner's permissions through PermissionX
     * with a callback class that carries the flow on.
     */
    public final class OrderPrintActions {
        public OrderPrintActions() {
        }

        public static final void showSellOrder(OrderPrintActivity orderPrintActivity) {
            SellOrderActivity.IntentHelper.start$default(SellOrderActivity.Companion, OrderPrintActivity.baseActivityOf(orderPrintActivity), true, null, null, 8, null);
        }

        /**
         * Outside edit mode it opens the sell order screen, closes both order detail screens and
         * then finishes this screen. In edit mode it shows the make-order dialog, whose listener
         * opens the sell order screen.
         */
        public final void startPrint() {
            if (!OrderPrintActivity.this.getViewModel().isEditMode()) {
                SellOrderActivity.IntentHelper.start$default(SellOrderActivity.Companion, OrderPrintActivity.this.getActivity(), true, null, null, 8, null);
                ActivityStack activityStack = ActivityStack.INSTANCE;
                activityStack.finishActivity(OrderDetailActivity.class);
                activityStack.finishActivity(com.calvetec.app.ui.coupon.OrderDetailActivity.class);
                OrderPrintActivity.this.finish();
                return;
            }
            MakeOrderDialog makeOrderDialog = new MakeOrderDialog(OrderPrintActivity.this.getActivity());
            final OrderPrintActivity orderPrintActivity = OrderPrintActivity.this;
            makeOrderDialog.setListener(() -> showSellOrder(orderPrintActivity));
            makeOrderDialog.show();
        }

        /**
         * Print entry point. PrintScanCallback chooses between scanning, connecting to the saved
         * address, or printing to it, based on the cache and the printer manager.
         */
        public final void printViaBluetooth() {
            BluetoothScanner.Companion bluetoothHelper = BluetoothScanner.Companion;
            if (!bluetoothHelper.hasAdapter(OrderPrintActivity.this.getActivity())) {
                MessageToaster.show$default(R.string.not_support_bluetooth, 0, 2, null);
            } else {
                PermissionX.init(OrderPrintActivity.this.getActivity()).permissions(bluetoothHelper.getRequiredPermissions()).request(new PrintScanCallback(OrderPrintActivity.this, this, this, OrderPrintActivity.this));
            }
        }

        public final void saveQrPicture() {
            // Captures the same QR container view that printing uses and saves it to the gallery
            // before the success toast.
            Bitmap bitmapCreateBitmap = BitmapSaver.createBitmap(OrderPrintActivity.this.getBinding().qrContainer);
            BitmapSaver.saveToGallery(OrderPrintActivity.this.getActivity(), bitmapCreateBitmap);
            MessageToaster.show$default(R.string.save_success, 0, 2, null);
        }

        // Applies the default arguments selected by the bit mask
        public static void connectPrinterWithDefaults(OrderPrintActions orderPrintActions, boolean z, int i, Object obj) {
            // Bit 1 set means printAfterConnect takes its default false. For example, the failure
            // retry passes mask 1.
            if ((i & 1) != 0) {
                z = false;
            }
            orderPrintActions.connectPrinter(z);
        }

        /**
         * Uses the same adapter and permission checks as printViaBluetooth, but
         * ConnectScanCallback scans for devices. printAfterConnect decides whether choosing a
         * device goes on to print.
         */
        public final void connectPrinter(final boolean printAfterConnect) {
            BluetoothScanner.Companion bluetoothHelper = BluetoothScanner.Companion;
            if (!bluetoothHelper.hasAdapter(OrderPrintActivity.this.getActivity())) {
                MessageToaster.show$default(R.string.not_support_bluetooth, 0, 2, null);
            } else {
                PermissionX.init(OrderPrintActivity.this.getActivity()).permissions(bluetoothHelper.getRequiredPermissions()).request(new ConnectScanCallback(OrderPrintActivity.this, this, OrderPrintActivity.this, printAfterConnect, this));
            }
        }

        public final void disconnect() {
            PrinterManager.INSTANCE.disconnect();
        }

        public final void openPrinterSetup() {
            OrderPrintActivity.this.startActivity(new Intent(OrderPrintActivity.this.getActivity(), ConnectAppPrinterActivity.class));
        }

        public final void showCheckPrintPrompt() {
            DialogController dialogs = OrderPrintActivity.this.getDialogs();
            String string = OrderPrintActivity.this.getString(R.string.check_print_1);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            dialogs.showPrompt(string);
        }

        public final void showContact() {
            // Opens a chat only when a customer exists and has a non-empty IM id. Every other case
            // shows Contact not found.
            ScanSotreBean scanSotreBean = OrderPrintActivity.this.getViewModel().getScanStoreData().getValue();
            if (scanSotreBean != null) {
                CharSequence imidText = scanSotreBean.getImid();
                if (((imidText == null || imidText.length() == 0) ? 1 : 0) == 0) {
                    String shopName = scanSotreBean.shopName;
                    Intrinsics.checkNotNullExpressionValue(shopName, "shopName");
                    String imid = scanSotreBean.getImid();
                    Intrinsics.checkNotNullExpressionValue(imid, "getImid(...)");
                    TUIConversationUtils.startChatActivity(ChatConversationHelper.createConversation("", shopName, imid));
                    return;
                }
            }
            MessageToaster.show$default("Contact not found", 0, 2, null);
        }

        /**
         * Same checks as the other actions. SendPrintCallback keeps this address and passes it to
         * the view model's connectToAddress.
         */
        public final void printToSavedAddress(String address) {
            BluetoothScanner.Companion bluetoothHelper = BluetoothScanner.Companion;
            if (!bluetoothHelper.hasAdapter(OrderPrintActivity.this.getActivity())) {
                MessageToaster.show$default(R.string.not_support_bluetooth, 0, 2, null);
            } else {
                PermissionX.init(OrderPrintActivity.this.getActivity()).permissions(bluetoothHelper.getRequiredPermissions()).request(new SendPrintCallback(OrderPrintActivity.this, this, OrderPrintActivity.this, address));
            }
        }

        public static final void printToAddress(OrderPrintActions orderPrintActions, String address) {
            orderPrintActions.printToSavedAddress(address);
        }
    }

    /**
     * Writes and reads the launch extras. Each getter requires a non-null intent and falls back to
     * a default when an extra is missing.
     */
    public static final class OrderPrintArgs {
        public OrderPrintArgs() {
        }

        public OrderPrintArgs(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns null when the extra is missing or is not a ScanSotreBean; the other two object
         * getters do the same for their types.
         */
        public final ScanSotreBean getCustomer(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            Serializable serializableExtra = intent.getSerializableExtra("KEY_CUSTOMER");
            if (serializableExtra instanceof ScanSotreBean) {
                return (ScanSotreBean) serializableExtra;
            }
            return null;
        }

        public final SellCartDetailBean getOrderData(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            Serializable serializableExtra = intent.getSerializableExtra("KEY_DATA");
            if (serializableExtra instanceof SellCartDetailBean) {
                return (SellCartDetailBean) serializableExtra;
            }
            return null;
        }

        public final OrderCompute getOrderCompute(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            Serializable serializableExtra = intent.getSerializableExtra("KEY_ORDER_COMPUTE");
            if (serializableExtra instanceof OrderCompute) {
                return (OrderCompute) serializableExtra;
            }
            return null;
        }

        // Applies the default arguments selected by the bit mask
        public static void startWithDefaults(OrderPrintArgs orderPrintArgs, Context context, SellCartDetailBean sellCartDetailBean, ScanSotreBean scanSotreBean, OrderCompute orderCompute, boolean z, int i, boolean z2, boolean z3, int i2, Object obj) {
            // Each set bit replaces its argument with a default: 4 sets customer to null, 8 sets
            // compute to null, 16 sets isNew to true, 32 sets draftId to -1, 64 sets backToSell to
            // false, and 128 sets showEdit to true. For example, mask 252 keeps only context and
            // data.
            orderPrintArgs.start(context, sellCartDetailBean, (i2 & 4) != 0 ? null : scanSotreBean, (i2 & 8) != 0 ? null : orderCompute, (i2 & 16) != 0 ? true : z, (i2 & 32) != 0 ? -1 : i, (i2 & 64) != 0 ? false : z2, (i2 & 128) != 0 ? true : z3);
        }

        /**
         * Puts all seven values under the keys the getters read. The data must be non-null, and it
         * is logged as JSON when debug logging is on.
         */
        public final void start(Context context, SellCartDetailBean data, ScanSotreBean customer, OrderCompute orderCompute, boolean isNew, int draftId, boolean backToSell, boolean showEdit) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(data, "data");
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                Log.d("appLog", "需要的数据格式：" + JsonUtil.INSTANCE.getGson().toJson(data));
            }
            Intent intent = new Intent(context, OrderPrintActivity.class);
            intent.putExtra("KEY_DATA", data);
            intent.putExtra("KEY_CUSTOMER", customer);
            intent.putExtra("KEY_ORDER_COMPUTE", orderCompute);
            intent.putExtra("KEY_NEW_ORDER", isNew);
            intent.putExtra("KEY_DRAFT_ID", draftId);
            intent.putExtra("KEY_BACK_TO_SELL", backToSell);
            intent.putExtra("KEY_SHOW_EDIT", showEdit);
            context.startActivity(intent);
        }

        public final int getDraftId(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            // -1 when no draft id was passed, the same default startWithDefaults uses.
            return intent.getIntExtra("KEY_DRAFT_ID", -1);
        }

        public final boolean getBackToSell(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            // Defaults differ by key: back-to-sell is false, while new order and show edit are
            // true. These match startWithDefaults.
            return intent.getBooleanExtra("KEY_BACK_TO_SELL", false);
        }

        public final boolean isNewOrder(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getBooleanExtra("KEY_NEW_ORDER", true);
        }

        public final boolean isShowEdit(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getBooleanExtra("KEY_SHOW_EDIT", true);
        }
    }

    /**
     * Keeps one dialog reference. Each show method first closes the current dialog, then builds
     * and shows a new one unless the activity is finishing.
     */
    public final class DialogController {
        /**
         * The last dialog shown. It is not cleared on dismissal, so dismissDialog may dismiss a
         * dialog that is already closed.
         */
        public Dialog dialog;

        public DialogController() {
        }

        public static final Dialog dialogOf(DialogController dialogController) {
            return dialogController.dialog;
        }

        // Applies the default arguments selected by the bit mask
        public static void showDialogWithDefaults(DialogController dialogController, String str, boolean z, String str2, boolean z2, Function0 function0, int i, Object obj) {
            // Masks: 2 sets showProgress to true, 4 sets button text to null, 8 sets cancelable to
            // false, and 16 sets the confirm callback to null.
            if ((i & 2) != 0) {
                z = true;
            }
            if ((i & 4) != 0) {
                str2 = null;
            }
            if ((i & 8) != 0) {
                z2 = false;
            }
            if ((i & 16) != 0) {
                function0 = null;
            }
            dialogController.showDialog(str, z, str2, z2, function0);
        }

        // Applies the default arguments selected by the bit mask
        public static void showConnectDialogWithDefaults(DialogController dialogController, String str, boolean z, String str2, boolean z2, Function0 function0, int i, Object obj) {
            // Uses the same masks as showDialogWithDefaults, but calls showConnectDialog.
            if ((i & 2) != 0) {
                z = true;
            }
            if ((i & 4) != 0) {
                str2 = null;
            }
            if ((i & 8) != 0) {
                z2 = false;
            }
            if ((i & 16) != 0) {
                function0 = null;
            }
            dialogController.showConnectDialog(str, z, str2, z2, function0);
        }

        public final void showConnecting() {
            String string = OrderPrintActivity.this.getString(R.string.connecting_wait);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Mask 20 defaults only the button text and the callback. Bits 2 and 8 are clear, so
            // the true values passed for progress and cancelable are kept.
            showConnectDialogWithDefaults(this, string, true, null, true, null, 20, null);
        }

        public final void showGenerating() {
            String string = OrderPrintActivity.this.getString(R.string.generating_order);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Mask 28 defaults button, cancelable and callback, so the generating dialog can't be
            // cancelled. Bit 2 is clear, so progress stays off as passed.
            showDialogWithDefaults(this, string, false, null, false, null, 28, null);
        }

        /**
         * Closes any current dialog before checking isFinishing, so a finishing activity is left
         * with no dialog shown. Errors while building or showing are caught and logged only with
         * debug logging on.
         */
        public final void showDialog(String message, boolean showProgress, String buttonText, boolean cancelable, Function0<Unit> onConfirm) {
            dismissDialog();
            if (OrderPrintActivity.this.isFinishing()) {
                return;
            }
            try {
                AlertDialogHelper dialogHelper = AlertDialogHelper.Factory.createDefault(AlertDialogHelper.Companion, OrderPrintActivity.this.getActivity(), message, 0, null, null, 28, null);
                dialogHelper.setGravity(Gravity.CENTER_VERTICAL);
                dialogHelper.setCancelable(cancelable);
                dialogHelper.setShowProgress(showProgress);
                dialogHelper.setButton(buttonText, onConfirm);
                this.dialog = dialogHelper;
                dialogHelper.show();
            } catch (Exception unused) {
                if (LogUtil.INSTANCE.isDebugEnabled()) {
                    Log.d("appLog", "弹出对话框失败");
                }
            }
        }

        /**
         * Like showDialog, but uses the view model's confirm label for a button whose listener
         * closes the dialog.
         */
        public final void showConnectDialog(String message, boolean showProgress, String buttonText, boolean cancelable, Function0<Unit> onConfirm) {
            dismissDialog();
            if (OrderPrintActivity.this.isFinishing()) {
                return;
            }
            try {
                final OrderPrintActivity orderPrintActivity = OrderPrintActivity.this;
                // The button listener repeats DevicePickerListener.onGenerate: in edit mode it
                // clears the waiting flag and resumes the print, otherwise it calls startPrint.
                AlertDialogHelper dialogHelper = AlertDialogHelper.Companion.create(OrderPrintActivity.this.getActivity(), message, com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_2_background, new AlertDialogHelper.Listener() {
                    @Override
                    public void onClick() {
                        Dialog dialog = DialogController.dialogOf(DialogController.this);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (OrderPrintActivity.viewModelOf(orderPrintActivity).isEditMode()) {
                            OrderPrintActivity.viewModelOf(orderPrintActivity).setWaitingForPrint(false);
                            OrderPrintActivity.viewModelOf(orderPrintActivity).resumePrint();
                        } else {
                            OrderPrintActions presenter = OrderPrintActivity.bindingOf(orderPrintActivity).getPresenter();
                            if (presenter != null) {
                                presenter.startPrint();
                            }
                        }
                    }
                }, OrderPrintActivity.this.getViewModel().getConfirmLabel());
                dialogHelper.setGravity(Gravity.CENTER_VERTICAL);
                dialogHelper.setCancelable(cancelable);
                dialogHelper.setShowProgress(showProgress);
                dialogHelper.setButton(buttonText, onConfirm);
                this.dialog = dialogHelper;
                dialogHelper.show();
            } catch (Exception unused) {
                if (LogUtil.INSTANCE.isDebugEnabled()) {
                    Log.d("appLog", "弹出对话框失败");
                }
            }
        }

        /**
         * Does nothing before the first dialog has been stored.
         */
        public final void dismissDialog() {
            Dialog current = this.dialog;
            if (current != null) {
                current.dismiss();
            }
        }

        public final void showConnectFailure() {
            String string = OrderPrintActivity.this.getString(R.string.bt_connect_failure);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            showPrompt(string);
        }

        /**
         * The message has three parts separated by blank lines: the title, the Bluetooth prompt
         * and the restart hint. Mask 30 also defaults showProgress to true, overriding the false
         * argument.
         */
        public final void showPrompt(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            showDialogWithDefaults(this, title + "\n\n" + OrderPrintActivity.this.getString(R.string.bt_prompt) + "\n\n" + OrderPrintActivity.this.getString(R.string.check_restart), false, null, false, null, 30, null);
        }

        public final void showCloseMessage() {
            String string = OrderPrintActivity.this.getString(R.string.bt_close);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Mask 30 again turns showProgress on despite the false argument.
            showDialogWithDefaults(this, string, false, null, false, null, 30, null);
        }
    }
}
