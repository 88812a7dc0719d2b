/*
 * Shows one order's detail in one of two layouts, chosen by the "more" intent extra. init reads
 * the extras and asks the presenter to load the order. The presenter then calls showOrderDetail,
 * which stores the bean in orderDetail and fills the header, goods list and price texts. The click
 * handlers read that stored orderDetail to call, chat, send an order-price message or confirm.
 * Confirm picks one of three presenter loads, whose callbacks open the print page or hand data to
 * the view model. The order reloads on each onRestart, and a picture of the whole page or only the
 * list can be saved.
 */
package com.taldefen.batteryhappy.ui;

import app.contract.CartView;
import app.presenter.OrderDetailPresenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.OrderGoodsAdapter;
import app.dialog.ContactDialog;
import app.helpers.JsonMapper;
import app.im.ChatMessageSender;
import app.media.ImageLoader;
import app.order.adapter.OrderCategoryAdapter;
import app.util.ClipboardHelper;
import app.util.NumberFormatter;

import app.dialog3.UserSearchDialog;

import butterknife.BindView;
import butterknife.OnClick;

import ce.BitmapSaver;
import helper.ProgressBarHelper;

import com.calvetec.app.ui.goods.GoodsPriceActivity;
import com.calvetec.app.ui.my.offline.OrderPrintActivity;
import com.calvetec.app.ui.zerobuy2.FreeGoodsHeadView;
import com.calvetec.app.util.StatusBarUtils;
import com.calvetec.app.viewmodel.UserViewModel;
import com.calvetec.lib.cache.EnvCache;
import com.calvetec.lib.cache.OrderFullPictureCache;
import com.calvetec.lib.network.bean.CartDataSubmit;
import com.calvetec.lib.network.bean.OrderCompute;
import com.calvetec.lib.network.bean.OrderDetailBean;
import com.calvetec.lib.network.bean.SearchUserBean;
import com.calvetec.lib.network.bean.ZeroBuyBean;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.UserHelper;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderPriceMessageBean;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.PrintOrderListBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;

import dalvito.base.util.LogUtil;

import google.signin.ChatConversationHelper;

import j8.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import density.DensityUtil;

import xd.ApiConstants;

import phone.PhoneActionHelper;

/**
 * Implements CartView so the presenter can push each loaded result back into this screen through
 * the callbacks below.
 */
public class OrderDetailActivity extends BaseActivity<CartView, OrderDetailPresenter> implements CartView {

    @BindView(R.id.iv_iamge)
    ImageView iv_iamge;
    @BindView(R.id.iv_switch_code)
    ImageView ivSwitchCode;
    @BindView(R.id.tv_switch_code)
    TextView tvSwitchCode;
    @BindView(R.id.vg_all)
    View vgAll;
    @BindView(R.id.vg_list)
    View vgList;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_staff)
    TextView tv_staff;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_pcs)
    TextView tvPcs;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_off_price)
    TextView tvOffPrice;
    @BindView(R.id.tv_need)
    TextView tvNeed;
    @BindView(R.id.tv_allcount)
    TextView tv_allcount;
    @BindView(R.id.tv_allcount_screen)
    TextView tv_allcount_screen;
    @BindView(R.id.tv_allcount2)
    TextView tv_allcount2;
    @BindView(R.id.ll_reveice)
    LinearLayout ll_reveice;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.rl_bottom2)
    RelativeLayout rl_bottom2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_time)
    RecyclerView recyclerView_time;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.viewFreeGoods)
    FreeGoodsHeadView viewFreeGoods;
    @BindView(R.id.tv_unit1)
    TextView tvUnit1;
    @BindView(R.id.tv_unit2)
    TextView tvUnit2;
    @BindView(R.id.view_screen_bottom)
    View viewScreenBottom;
    /**
     * Read from the "more" extra in init. 1 selects the layout titled with the customer-order
     * string, and any other value selects the sender layout. Every render and styling branch tests
     * it.
     */
    private int viewMode;
    /**
     * The last order loaded, replaced on every showOrderDetail. It may be null, so each handler
     * checks it and its order_info before use.
     */
    private OrderDetailBean orderDetail;
    /**
     * Built on the first mode-1 render and reused afterwards; only its items are replaced on
     * reloads.
     */
    private OrderCategoryAdapter currencyGoodsAdapter;
    /**
     * Built on the first render in the other mode and reused afterwards; its items are replaced
     * with replaceAll on reloads.
     */
    private OrderGoodsAdapter orderGoodsAdapter;
    /**
     * Never empty after init, because a missing or empty extra becomes "0".
     */
    private String orderId;
    private OrderDetailViewModel orderViewModel;
    /**
     * Null until the share button first opens it. A new dialog is built on each open, and the
     * LiveData observers forward results to it only while it is non-null.
     */
    private UserSearchDialog userSearchDialog;
    private UserViewModel userViewModel;
    /**
     * Chooses whether a saved picture covers the whole page (vgAll) or only the list (vgList). It
     * is loaded from OrderFullPictureCache in init and written back on each toggle.
     */
    private boolean fullPicture = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public void showOrderDetail(OrderDetailBean response) {
        orderDetail = response;
        if (response != null && response.order_info != null) {
            if (response.order_info.is_have_coupon == 1) {
                findViewById(R.id.viewShare).setVisibility(View.GONE);
            } else {
                findViewById(R.id.viewShare).setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.viewShare).setVisibility(View.VISIBLE);
        }
        if (orderDetail != null) {
            orderDetail.updateHand();
        }
        try {
            // In mode 1, base_shop takes priority over the receiver name. For example, an empty
            // base_shop with receive_name set shows receive_name. The staff line is then always
            // visible and the receiver line hidden.
            if (viewMode == 1) {
                if (response != null) {
                    OrderDetailBean.OrderInfoBean info = response.order_info;
                    if (!TextUtils.isEmpty(response.base_shop)) {
                        tv_staff.setText(response.base_shop);
                    } else if (info != null) {
                        if (!TextUtils.isEmpty(info.receive_name)) {
                            tv_staff.setText(info.receive_name);
                        }
                    }
                }
                tv_staff.setVisibility(View.VISIBLE);
                tvReceiveName.setVisibility(View.GONE);
            } else {
                // In the other mode the staff line appears only when base_shop is non-empty. The
                // receiver line is shown with its prefix whenever order_info exists.
                if (response != null) {
                    OrderDetailBean.OrderInfoBean info = response.order_info;
                    if (!TextUtils.isEmpty(response.base_shop)) {
                        tv_staff.setText(response.base_shop);
                        tv_staff.setVisibility(View.VISIBLE);
                    } else {
                        tv_staff.setVisibility(View.GONE);
                    }

                    if (info != null) {
                        tvReceiveName.setText("Order sent to: " + info.receive_name);
                        tvReceiveName.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception ignored) {

        }
        // From here on, response and order_info are dereferenced, so a null response or one
        // without order info only gets the price and free goods updates.
        if (response == null || response.order_info == null) {
            updatePriceTexts();
            updateFreeCoupon();
            return;
        }
        // Mode 1 shows the sender's shop photo, a title joined from month, country and city, the
        // shop name, and the phone with a leading plus. Without send, only the default avatar is
        // set. The time list is hidden, and the first bottom bar, the picture switch and the price
        // block are shown.
        if (viewMode == 1) {
            //商家头像
            if (response.order_info.send != null) {
                ImageLoader.loadImage(iv_iamge, response.order_info.send.shopFrontPhoto, ApiConstants.IMAGE_BASE_URL, R.drawable.ic_default_avatar_web);
                tv_title.setText(response.order_info.month + "," + response.order_info.country + "," + response.order_info.send.city);
                tv_content.setText(response.order_info.send.shopName);
                tv_phone.setText("+" + response.order_info.send.phoneNumber);
            } else {
                ImageLoader.loadResource(iv_iamge, R.drawable.ic_default_avatar_web);
            }
            recyclerView_time.setVisibility(View.GONE);
            ll_reveice.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.VISIBLE);
            rl_bottom2.setVisibility(View.GONE);
            // updatePriceTexts at the end of this method overwrites this with the formatted
            // wlw_now_price.
            tv_allcount.setText("" + response.total_money);
            tvSwitchCode.setVisibility(View.VISIBLE);
            ivSwitchCode.setVisibility(View.VISIBLE);
            findViewById(R.id.layoutPrice).setVisibility(View.VISIBLE);
        } else {
            //订单时间
            ll_reveice.setVisibility(View.GONE);
            recyclerView_time.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.GONE);
            tv_allcount2.setText("" + response.total_money);
            rl_bottom2.setVisibility(View.VISIBLE);

            // A new ProgressBarHelper binds the order's time entries to the time list on every
            // render in this mode.
            ProgressBarHelper helper = new ProgressBarHelper();
            helper.bind(this, recyclerView_time, response.order_info.time);
            tvSwitchCode.setVisibility(View.GONE);
            ivSwitchCode.setVisibility(View.GONE);
            findViewById(R.id.layoutPrice).setVisibility(View.GONE);
        }
        if (viewMode == 1) {
            // The adapter's currency is taken from the first order loaded and is not reset on
            // later reloads; only the items change.
            if (currencyGoodsAdapter == null) {
                currencyGoodsAdapter = new OrderCategoryAdapter();
                currencyGoodsAdapter.setCurrency(orderDetail.currency);
                // Tapping a goods entry opens the price page for that goods id within the tapped
                // group.
                currencyGoodsAdapter.setListener((v, bean, goodsId) -> {
                    OrderDetailActivity.this.openGoodsPrice(v, bean, goodsId);
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(currencyGoodsAdapter);
            }
            currencyGoodsAdapter.setItems(response.goods_list);
        } else {
            if (orderGoodsAdapter == null) {
                orderGoodsAdapter = new OrderGoodsAdapter(this, R.layout.item_order_detail);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(orderGoodsAdapter);
            }
            orderGoodsAdapter.replaceAll(response.goods_list);
        }
        // Run after the lists, so the prices and free goods come from the same bean that was just
        // rendered.
        updatePriceTexts();
        updateFreeCoupon();
    }

    /**
     * Collects the goods in the tapped group whose goods_id matches goodsId. For example, ids 5,
     * 7, 5 with goodsId 5 give two entries. Their model codes are joined, and the price page opens
     * with the id passed as a string. A null or empty group opens nothing.
     */
    private void openGoodsPrice(View v, OrderDetailBean.GoodsListBean bean, int goodsId) {
        List<OrderDetailBean.GoodsListBean.GoodsBean> goods = bean.goods;
        if (goods == null || goods.isEmpty()) return;
        List<OrderDetailBean.GoodsListBean.GoodsBean> resultList = new ArrayList<>();
        for (OrderDetailBean.GoodsListBean.GoodsBean beann : goods) {
            if (beann.goods_id == goodsId) {
                resultList.add(beann);
            }
        }

        GoodsPriceActivity.GoodsPriceLauncher launcher = GoodsPriceActivity.Companion;
        String buyMin = String.valueOf(goodsId);
        String model = launcher.joinModelCodes(resultList);
        launcher.start(this, buyMin, model);
    }

    @Override
    public void showCart(SellCartDetailBean value, ScanSotreBean receive, OrderCompute orderCompute) {
        OrderPrintActivity.args.start(this, value, receive, orderCompute, true, 0, false, true);
    }

    @Override
    public void showPrintOrder(PrintOrderListBean printOrder) {
        LogUtil.INSTANCE.logLazy("appLog", (kotlin.jvm.functions.Function0<String>) () -> "后台转换的数据结构：" + JsonMapper.INSTANCE.toJson(printOrder));
        orderViewModel.setPrintOrder(printOrder);
        if (orderDetail != null && orderDetail.order_info != null) {
            orderViewModel.uploadClassProducts(printOrder.getJson(), orderDetail.order_info.order_number);
        }
    }

    @Override
    public void showSubmitResult(CartDataSubmit cartDataSubmit) {
        LogUtil.INSTANCE.logLazy("appLog", (kotlin.jvm.functions.Function0<String>) () -> "后台转换的数据结构：" + JsonMapper.INSTANCE.toJson(cartDataSubmit));
        //处理打印逻辑
        try {
            ScanSotreBean scanSotreBean = null;
            String order_number = "";
            String orderTime = "";
            if (orderDetail != null && orderDetail.order_info != null) {
                orderTime = orderDetail.order_info.create_time;
                order_number = orderDetail.order_info.order_number;
            }

            SellCartDetailBean sellCartDetailBean = SellCartDetailBean.convert(cartDataSubmit, order_number, orderTime);

            OrderCompute orderCompute = cartDataSubmit.convert(order_number);
            // When the submit carries a pay coupon, the totals are initialised from that coupon
            // with coupon code -2. The coupon thumbnail is also copied into the cart info.
            if (cartDataSubmit.getPay() != null && cartDataSubmit.getPay().getCoupon() != null) {
                orderCompute.init(cartDataSubmit.getPay().getCoupon(), "0");
                orderCompute.setCouponCode(-2);
                SellCartDetailBean.InfoBean it = sellCartDetailBean.getInfo();
                if (it != null) {
                    it.setCoupon_img(cartDataSubmit.getPay().getCoupon().getThumbnailImg());
                }
            }
            // The receiver is converted from the order's sender only when one exists; otherwise
            // null is passed to the print page.
            if (orderDetail != null && orderDetail.order_info != null && orderDetail.order_info.send != null) {
                scanSotreBean = ScanSotreBean.convert(orderDetail.order_info.send);
            }
            OrderPrintActivity.args.start(this, sellCartDetailBean, scanSotreBean, orderCompute, true, 0, false, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        orderViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OrderDetailViewModel.class);
        userViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UserViewModel.class);
        userViewModel.loadUserInfo();
        userViewModel.getDetailData().observe(this, list -> updateSearchResults((List) list));
        userViewModel.getInfoLiveData().observe(this, list -> updateCustomerList((List) list));
        // Order view model events open the customer chat. Its results hide the loading indicator
        // and show a toast.
        orderViewModel.getEventData().observe(this, this::startCustomerChat);
        orderViewModel.getResultData().observe(this, this::showResultToast);

        initClickListener();

        StatusBarUtils.INSTANCE.applyStatusBarHeight(findViewById(R.id.statusBarView));
        findViewById(R.id.ivBack).setOnClickListener(this::closePage);
        findViewById(R.id.vgCode).setVisibility(View.GONE);
        findViewById(R.id.layoutPrice).setVisibility(View.VISIBLE);
        // Defaults to 0 when the extra is missing, which takes the non-1 branch everywhere.
        viewMode = getIntent().getIntExtra("more", 0);
        orderId = getIntent().getStringExtra("orderId");
        if (TextUtils.isEmpty(orderId)) {
            orderId = "0";
        }
        presenter.loadOrderDetail(orderId, viewMode);
        // Shows the raw id, including the "0" fallback, since it is set before any order data
        // arrives.
        tvOrderNumber.setText("Order No." + orderId);
        tvOrderNumber.setOnLongClickListener(this::copyOrderNumber);
        if (viewMode == 1) {
            tv_title.setText(getResString(R.string.customer_order_detail));
            initCustomerView();
        } else {
            tv_title.setText(getResString(R.string.my_order_send));
            initSenderView();
        }
        // The switch state is kept in the cache, so it carries over between visits to this screen.
        fullPicture = OrderFullPictureCache.INSTANCE.getValue();
        updateSwitchIcon();
        viewFreeGoods.setHeadPadding(DensityUtil.dp2px(18), DensityUtil.dp2px(7));
        viewFreeGoods.setListPadding(DensityUtil.dp2px(18), DensityUtil.dp2px(7));
        findViewById(R.id.vgPhone).setOnClickListener(this::callSender);
        findViewById(R.id.ivWhatsApp).setOnClickListener(this::openWhatsApp);
    }

    /**
     * Copies the order id and returns false, so the long click is reported as not consumed.
     */
    private boolean copyOrderNumber(View v) {
        ClipboardHelper.INSTANCE.copy(this, orderId);
        ToastHelper.INSTANCE.show(this, "Copy Success", 1, true);
        return false;
    }

    /**
     * Dials the sender's number with a plus prefix. It does nothing until an order with a sender
     * is loaded.
     */
    private void callSender(View view) {
        if (orderDetail == null || orderDetail.order_info == null || orderDetail.order_info.send == null) {
            return;
        }
        PhoneActionHelper.dial(this, "+" + orderDetail.order_info.send.phoneNumber);
    }

    /**
     * Unlike callSender, the number is passed to WhatsApp without the plus prefix.
     */
    private void openWhatsApp(View view) {
        if (orderDetail == null || orderDetail.order_info == null || orderDetail.order_info.send == null) {
            return;
        }
        PhoneActionHelper.openWhatsApp(this, orderDetail.order_info.send.phoneNumber);
    }

    private void initCustomerView() {

    }

    /**
     * Styles the free-goods view for the current mode, then shows the coupon block and the
     * free-goods list only when both a coupon image and at least one free good exist. Otherwise
     * both are hidden. The coupon image loads against the environment base URL rather than the
     * image base used for the shop photo.
     */
    private void updateFreeCoupon() {
        if (orderDetail == null) return;
        if (viewMode == 1) {
            applyCustomerStyle();
        } else {
            applyStandardFreeGoods();
        }
        String couponUrl = orderDetail.free_coupon_img;
        List<ZeroBuyBean.Goods> freeGoods = orderDetail.free_goods;
        if (TextUtils.isEmpty(couponUrl) || freeGoods == null || freeGoods.isEmpty()) {
            findViewById(R.id.vgFreeCoupon).setVisibility(View.GONE);
            viewFreeGoods.setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.vgFreeCoupon).setVisibility(View.VISIBLE);
        viewFreeGoods.setVisibility(View.VISIBLE);
        ImageLoader.loadImage((ImageView) findViewById(R.id.ivFreeCoupon), orderDetail.free_coupon_img, EnvCache.INSTANCE.getBaseUrl(), 0);
        viewFreeGoods.setData(freeGoods);
    }

    private void applyCustomerStyle() {
        viewFreeGoods.setAdapter(1);
        viewFreeGoods.setPcsTextStyle(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void applyStandardFreeGoods() {
        viewFreeGoods.setAdapter(2);
    }

    private void saveScreenshotImage(View vgAll) {
        BitmapSaver.save(this, BitmapSaver.capture(vgAll));
        ToastMgr.show(R.string.save_success);
    }

    private void initSenderView() {

    }

    /**
     * Fills the price block from the loaded order using the user's currency. total_money is shown
     * as pieces, followed by the old price, the discount with a minus sign, and the current price.
     * The current price also goes into both total fields.
     */
    private void updatePriceTexts() {
        if (this.orderDetail == null) {
            return;
        }

        String currency = UserHelper.getCurrency();
        tvUnit1.setText(currency);
        tvUnit2.setText(currency);
        tvPrice.setVisibility(View.VISIBLE);
        tvNeed.setVisibility(View.VISIBLE);
        tvPcs.setText(NumberFormatter.instance.formatNumber(this.orderDetail.total_money) + " pcs");
        tvPrice.setText(NumberFormatter.instance.formatString(this.orderDetail.wlw_old_price) + " " + currency);
        tvOffPrice.setText("-" + NumberFormatter.instance.formatString(this.orderDetail.wlw_off_price) + " " + currency);
        tvNeed.setText(NumberFormatter.instance.formatString(this.orderDetail.wlw_now_price) + " " + currency);
        tv_allcount_screen.setText(NumberFormatter.instance.formatString(this.orderDetail.wlw_now_price));
        tv_allcount.setText(NumberFormatter.instance.formatString(this.orderDetail.wlw_now_price));
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        ivSwitchCode.setOnClickListener(this::toggleFullPicture);
        findViewById(R.id.tvAddCustomers).setOnClickListener(this::addCustomerContact);
        findViewById(R.id.tv_contac_customer2).setOnClickListener(this::contactCustomer);
        findViewById(R.id.tvSavePicture).setOnClickListener(this::prepareScreenshot);
        findViewById(R.id.viewShare).setOnClickListener(this::openSharePage);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        presenter.loadOrderDetail(orderId, viewMode);
    }

    /**
     * Ends any loading indicator, such as the one shown when a user is picked in the share dialog,
     * and toasts the result's content and success flag.
     */
    private void showResultToast(OrderDetailViewModel.ActionResult r) {
        hideLoading();
        ToastHelper.INSTANCE.show(this, r.getContent(), 0, r.getSuccess());
    }

    /**
     * Builds a receiver from the print order saved by showPrintOrder and adds the sender's IM id
     * when one is available. It then opens the offline order page in mode 1. With no saved print
     * order, it passes null.
     */
    private void startCustomerChat(Void ignored) {
        PrintOrderListBean act = this.orderViewModel.getPrintOrder();
        ScanSotreBean receive;
        if (act != null) {
            receive = new ScanSotreBean();
            receive.phoneNumber = act.getCustomer_phone();
            receive.shopName = act.getCustomer();
            receive.shop_id = act.getCustomer_id();
            if (orderDetail != null && orderDetail.order_info != null) {
                OrderDetailBean.OrderInfoBean.SendBean send = orderDetail.order_info.send;
                if (send != null) {
                    receive.setImid(send.send_imid);
                }
            }
        } else {
            receive = null;
        }
        // Written fully qualified because that activity has the same simple name as this class.
        com.calvetec.app.ui.my.offline.OrderDetailActivity.navigator.start(this, receive, null, 1);
    }

    private void updateCustomerList(List list) {
        if (userSearchDialog != null) {
            userSearchDialog.setData(list);
        }
    }

    private void updateSearchResults(List list) {
        if (userSearchDialog != null) {
            userSearchDialog.showSuggestions(list);
        }
    }

    private void closePage(View it) {
        finish();
    }

    private void openSharePage(View it) {
        showUserSearchDialog();
    }

    /**
     * Shows the bottom strip first and posts the save, so the save runs after the strip is laid
     * out and is included in the capture. SavePictureRunnable hides the strip again.
     */
    private void prepareScreenshot(View it) {
        viewScreenBottom.setVisibility(View.VISIBLE);
        viewScreenBottom.post(new SavePictureRunnable(this));
    }

    private void contactCustomer(View it) {
        if (this.orderDetail == null || this.orderDetail.order_info == null) {
            return;
        }
        OrderDetailBean.OrderInfoBean info = this.orderDetail.order_info;
        // Opens a chat with the order's receiver, using the receiver's name and receive_imid.
        TUIConversationUtils.startChatActivity(ChatConversationHelper.buildChatInfo("", info.receive_name, info.receive_imid));
    }

    /**
     * Without a sender IM id, a contact dialog with the sender's phone appears instead. Otherwise
     * an order-price message is built from the sender details, the current title text, the order
     * id, the current price, the currency and total_money as the count, and is sent to the
     * sender's IM id.
     */
    private void addCustomerContact(View it) {
        if (this.orderDetail == null || this.orderDetail.order_info == null) {
            ToastUtil.toastLongMessage("Order Detail is empty");
            return;
        }

        OrderDetailBean.OrderInfoBean.SendBean send = this.orderDetail.order_info.send;
        if (send == null || TextUtils.isEmpty(send.send_imid)) {
            new ContactDialog(this, this.orderDetail.order_info.send_phone, "+" + this.orderDetail.order_info.send_phone).show();
            return;
        }
        String imid = send.send_imid;
        if (TextUtils.isEmpty(imid)) {
            ToastUtil.toastLongMessage("Order Detail send imid is empty");
            return;
        }

        OrderPriceMessageBean.OrderPriceMessage message = new OrderPriceMessageBean.OrderPriceMessage();
        message.avatar = this.orderDetail.order_info.send.shopFrontPhoto;
        message.title = tv_title.getText().toString();
        message.name = this.orderDetail.order_info.send.shopName;
        message.phone = "+" + this.orderDetail.order_info.send.phoneNumber;
        StringBuilder goodsTitleBuilder = new StringBuilder();
        List<OrderDetailBean.GoodsListBean> goodsList = this.orderDetail.goods_list;
        // Keeps only the first non-empty image and the first non-empty title across all groups.
        // For example, goods A with a title but no image, then B with both, give A's title and B's
        // image.
        for (OrderDetailBean.GoodsListBean goodsListBean : goodsList) {
            for (int i = 0; i < goodsListBean.goods.size(); i++) {
                OrderDetailBean.GoodsListBean.GoodsBean item = goodsListBean.goods.get(i);
                if (TextUtils.isEmpty(message.goodsImg)) {
                    message.goodsImg = item.img;
                }
                if (TextUtils.isEmpty(goodsTitleBuilder)) {
                    goodsTitleBuilder.append(item.goods_title);
                }
            }
        }
        message.orderId = this.orderId;
        message.goodsTitle = goodsTitleBuilder.toString();
        message.totalPrice = String.valueOf(this.orderDetail.wlw_now_price);
        message.currency = UserHelper.getCurrency();
        message.count = String.valueOf(this.orderDetail.total_money);

        ChatMessageSender.AnalyticsHelper.sendOrderPrice(imid, message);
    }

    /**
     * Flips and saves the switch, then updates its icon; the next saved picture uses the new
     * choice.
     */
    private void toggleFullPicture(View it) {
        this.fullPicture = !this.fullPicture;
        OrderFullPictureCache.INSTANCE.setValue(this.fullPicture);
        updateSwitchIcon();
    }

    private void updateSwitchIcon() {
        if (this.fullPicture) {
            this.ivSwitchCode.setImageResource(R.drawable.ic_switch_open);
        } else {
            this.ivSwitchCode.setImageResource(R.drawable.ic_switch_close);
        }
    }

    @OnClick(R.id.vgConfirm)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.vgConfirm) {
            if (orderDetail == null || orderDetail.order_info == null || orderDetail.order_info.send == null) {
                presenter.loadPrintInfo(orderId);
                return;
            }
            int orderType = orderDetail.getOrderType();
            if (orderType == 1) {
                presenter.loadCartSubmit(orderDetail.order_info.order_number);
            } else if (orderType == 2) {
                presenter.loadSellCart(orderViewModel, orderId, orderDetail);
            } else {
                presenter.loadPrintInfo(orderId);
            }
        }
    }

    /**
     * Creates a fresh dialog on each open and seeds it with the last known customer list, then
     * refreshes that list. The observer set up in init pushes the new list into the dialog.
     */
    private void showUserSearchDialog() {
        userSearchDialog = new UserSearchDialog(this, new UserSearchDialog.SearchUserListener() {
            @Override
            public void onSearchTextChanged(String key) {
                if (userSearchDialog != null && userSearchDialog.isShowing()) {
                    // Searches only for keys of three or more characters and clears the
                    // suggestions for shorter ones. For example, "ab" clears while "abc" loads.
                    if (key.length() > 2) {
                        userViewModel.loadDetail(key);
                    } else {
                        userSearchDialog.showSuggestions(null);
                    }
                }
            }

            @Override
            public void onUserSelected(SearchUserBean user) {
                showLoading();
                // Moves the order to the picked user's shop. The loading indicator stays until
                // showResultToast hides it.
                orderViewModel.changeOrderShop(orderId, String.valueOf(user.getId()));
            }
        });
        userSearchDialog.setData((List) this.userViewModel.getInfoLiveData().getValue());
        userSearchDialog.show();
        userViewModel.loadUserInfo();
    }

    // Used by SavePictureRunnable to read the full-picture switch.
    public static boolean isFullPicture(OrderDetailActivity activity) {
        return activity.fullPicture;
    }

    // Used by SavePictureRunnable to save the chosen view as a picture.
    public static void saveScreenshotFrom(OrderDetailActivity activity, View view) {
        activity.saveScreenshotImage(view);
    }

    /**
     * Opens the detail page for an order id and mode, using the intent built by newIntent.
     */
    public static void start(Context context, String orderId, int mode) {
        context.startActivity(newIntent(context, orderId, mode));
    }

    /**
     * The extra keys "orderId" and "more" are the ones init reads back.
     */
    public static Intent newIntent(Context context, String orderId, int mode) {
        Intent intent = new Intent();
        intent.putExtra("orderId", orderId);
        intent.putExtra("more", mode);
        intent.setClass(context, OrderDetailActivity.class);
        return intent;
    }
}
