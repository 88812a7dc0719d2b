/*
 * Shows the detail of one online order, chosen by an order id carried in the launching Intent, and
 * lets the user call or WhatsApp the sender, open price setting for goods, or send a price quote
 * into a chat. Navigator writes and reads the two Intent extras, and handleIntent stores the id on
 * the page view model and decides whether the submit button and goods list are interactive.
 * observeData copies the order detail LiveData into the header, goods list, price block and
 * free-gift section. The click handlers re-read the current LiveData value at click time rather
 * than caching it. A separate chat view model, created in initViews, sends the quote; each
 * reported send result shows a toast and closes the page after 1.5 seconds.
 */
package com.calvetec.app.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.goods.GoodsPriceActivity;
import com.calvetec.app.ui.zerobuy2.FreeGoodsHeadView;
import com.calvetec.app.viewmodel.ChatViewModel;
import com.calvetec.lib.network.bean.OrderDetailBean;
import com.corelibs.utils.UserHelper;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.taldefen.batteryhappy.R;

import kotlin.collections.CollectionsKt;

import dorvezo.app.lib.view.TitleBarView2;

import dalvito.base.mvvm.BaseViewModel;
import dalvito.base2.mvvm.BaseMvvmActivity;
import dalvito.base2.mvvm.page.BasePageMvvmActivity;

import j8.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import app.util.MainThreadHandler;
import app.util.NumberFormatter;
import app.util.ClipboardHelper;

import app.databinding.CouponViewBinding;
import app.databinding.OnlineOrderDetailBinding;

import density.DensityUtil;

import app.media.ImageLoader;

import app.order.adapter.OrderCategoryAdapter;

import phone.PhoneActionHelper;

import app.base3.AppCallbacks;

public final class OnlineOrderDetailActivity extends BasePageMvvmActivity<OnlineOrderDetailBinding, OnlineOrderDetailViewModel> {

    /**
     * Assigned in initViews; observeData and the submit handler dereference it, so they depend on
     * initViews having run.
     */
    public ChatViewModel chatViewModel;
    /**
     * One adapter instance is shared by initViews (attach), observeData (items, currency),
     * handleIntent (interactive flag) and initClickListener (goods click).
     */
    public final OrderCategoryAdapter goodsAdapter = new OrderCategoryAdapter();

    public static final Navigator navigator = new Navigator();

    /**
     * The extra keys used by start must match those read by getOrderId and getShowSendBtn, because
     * handleIntent reads them back through this same object.
     */
    public static final class Navigator {
        /**
         * 跳转到在线订单详情
         */
        public void start(Context context, String orderId, boolean showSendBtn) {
            Intent intent = new Intent(context, OnlineOrderDetailActivity.class);
            intent.putExtra("KEY_PAGE_ORDER_ID", orderId);
            intent.putExtra("KEY_SHOW_SEND_BTN", showSendBtn);
            context.startActivity(intent);
        }

        /**
         * A missing id becomes an empty string, so the view model never receives null.
         */
        public String getOrderId(Intent intent) {
            String stringExtra = intent.getStringExtra("KEY_PAGE_ORDER_ID");
            return stringExtra == null ? "" : stringExtra;
        }

        /**
         * Defaults to true, so an Intent without the flag still shows the submit button.
         */
        public boolean getShowSendBtn(Intent intent) {
            return intent.getBooleanExtra("KEY_SHOW_SEND_BTN", true);
        }
    }

    @Override
    public TitleBarView2 getHeaderView() {
        return new TitleBarView2(this, null, 2, null)
                .setTitle("Order detail");
    }

    @Override
    public OnlineOrderDetailViewModel createViewModel() {
        // NewInstanceFactory builds the view model through its no-argument constructor, and the
        // activity-scoped provider returns the same instance on later calls.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OnlineOrderDetailViewModel.class);
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        OnlineOrderDetailActivity activity = this;
        // If the detail has not loaded or order_info, send or the number is null, the tap does
        // nothing; dialing gets a "+" prefix, the same form shown in phoneText.
        getContentBinding().phoneLayout.setOnClickListener(v -> {
            OrderDetailBean bean = getViewModel().getLiveData().getValue();
            String phoneNumber = bean != null && bean.order_info != null && bean.order_info.send != null
                    ? bean.order_info.send.phoneNumber : null;
            if (phoneNumber == null) {
                return;
            }
            PhoneActionHelper.dial(activity, "+" + phoneNumber);
        });

        // Same null guard as the phone row, but WhatsApp receives the number without the "+"
        // prefix.
        getContentBinding().whatsAppLayout.setOnClickListener(v -> {
            OrderDetailBean bean = getViewModel().getLiveData().getValue();
            String phoneNumber = bean != null && bean.order_info != null && bean.order_info.send != null
                    ? bean.order_info.send.phoneNumber : null;
            if (phoneNumber == null) {
                return;
            }
            PhoneActionHelper.openWhatsApp(activity, phoneNumber);
        });

        goodsAdapter.setListener(new OrderCategoryAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(View view, OrderDetailBean.GoodsListBean data, int position) {
                // Keeps only goods of the clicked group whose goods_id equals the position
                // argument; for position 3 and ids [3, 5, 3] the list holds two items, and "3" is
                // passed as the id.
                List<OrderDetailBean.GoodsListBean.GoodsBean> list = new ArrayList<>();
                for (OrderDetailBean.GoodsListBean.GoodsBean goods : data.goods) {
                    Integer goodsId = goods.goods_id;
                    // Goods with a null id are skipped, which also keeps the Integer from being
                    // unboxed while null.
                    if (goodsId != null && goodsId == position) {
                        list.add(goods);
                    }
                }
                GoodsPriceActivity.Companion.start(getSelf(), String.valueOf(position),
                        GoodsPriceActivity.Companion.joinModelCodes(list));
            }
        });

        getContentBinding().submitButton.setOnClickListener(v -> {
            OrderDetailBean bean = getViewModel().getLiveData().getValue();
            if (bean == null) {
                return;
            }

            // When haveHand is set, the button opens price setting for the first handleGoods group
            // instead of sending a chat message; a null currentHandGoodsId becomes "".
            if (bean.haveHand) {
                OrderDetailBean.GoodsListBean handleGoods = CollectionsKt.firstOrNull(bean.handleGoods);
                GoodsPriceActivity.Companion.start(getSelf(),
                        bean.currentHandGoodsId != null ? bean.currentHandGoodsId : "",
                        GoodsPriceActivity.Companion.joinModelCodes(handleGoods != null ? handleGoods.goods : null));
                return;
            }

            // The quote path needs both order_info and send; if either is missing the tap is
            // ignored without feedback.
            OrderDetailBean.OrderInfoBean order_info = bean.order_info;
            if (order_info == null) {
                return;
            }
            OrderDetailBean.OrderInfoBean.SendBean send = order_info.send;
            if (send == null) {
                return;
            }

            // Only the first goods of the first group supplies the preview image and spec name,
            // and each falls back to "" when absent.
            OrderDetailBean.GoodsListBean firstGoodsList = bean.goods_list != null
                    ? CollectionsKt.firstOrNull(bean.goods_list) : null;
            OrderDetailBean.GoodsListBean.GoodsBean firstGoods = firstGoodsList != null && firstGoodsList.goods != null
                    ? CollectionsKt.firstOrNull(firstGoodsList.goods) : null;

            // The location text uses the same month,country,city format that observeData writes
            // into titleText, and total_money is the quantity shown elsewhere as "pcs".
            TUIMessageBean message = chatViewModel.createOrderMessage(getViewModel().getOrderNumber(),
                    send.shopFrontPhoto != null ? send.shopFrontPhoto : "",
                    order_info.month + "," + order_info.country + "," + send.city,
                    send.shopName,
                    send.phoneNumber,
                    // 第一个商品的第一个图片
                    firstGoods != null && firstGoods.img != null ? firstGoods.img : "",
                    // 商品第一个名字
                    firstGoods != null && firstGoods.specs_name != null ? firstGoods.specs_name : "",
                    bean.wlw_now_price,
                    UserHelper.getCurrency(),
                    bean.total_money + "");
            // The recipient is the sender's send_imid converted to a string. The outcome arrives
            // later through the getSendResult observer, not through this call.
            chatViewModel.sendMessage(String.valueOf(order_info.send.send_imid), getViewModel().getOrderNumber(), message);
        });

        // Returning false leaves the long press unconsumed after the order number has been copied
        // and the toast shown.
        getContentBinding().orderNumber.setOnLongClickListener(v -> {
            ClipboardHelper.INSTANCE.copy(getSelf(), getViewModel().getOrderNumber());
            ToastHelper.show$default(ToastHelper.INSTANCE, getSelf(), "Copy Success", 0, false, 12, null);
            return false;
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Displays the id that handleIntent stored on the view model.
        getContentBinding().orderNumber.setText("Order No." + getViewModel().getOrderNumber());
    }

    @Override
    public void initViews() {
        super.initViews();

        // The chat view model is scoped to this activity and registered with the base activity
        // before being cast and kept in chatViewModel.
        BaseViewModel model = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ChatViewModel.class);
        BaseMvvmActivity.registerViewModel(this, model);
        chatViewModel = (ChatViewModel) model;

        // The coupon code row inside the price layout is always hidden on this page.
        View freeCouponLayout = getContentBinding().priceLayout.codeLayout;
        freeCouponLayout.setVisibility(View.GONE);

        RecyclerView goodsView = getContentBinding().orderGoods;
        goodsView.setLayoutManager(new LinearLayoutManager(goodsView.getContext()));
        goodsView.setAdapter(goodsAdapter);

        FreeGoodsHeadView freeGoodsView = getContentBinding().freeGoodsView;
        Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
        freeGoodsView.setPcsTextStyle(boldTypeface);
        // Head and list get the same two dp values, converted to pixels.
        freeGoodsView.setHeadPadding(DensityUtil.dp2px(18), DensityUtil.dp2px(7));
        freeGoodsView.setListPadding(DensityUtil.dp2px(18), DensityUtil.dp2px(7));
    }

    @Override
    public void observeData() {
        super.observeData();
        getViewModel().getLiveData().observe(this, detail -> {
            if (detail == null) {
                return;
            }
            // Currency reaches the adapter before the null checks, so a detail without order_info
            // or send still updates it but leaves the rest of the screen as it was.
            String currency = detail.currency;
            goodsAdapter.setCurrency(currency);

            // 设置订单信息
            OrderDetailBean.OrderInfoBean order_info = detail.order_info;
            if (order_info == null) {
                return;
            }
            OrderDetailBean.OrderInfoBean.SendBean send = order_info.send;
            if (send == null) {
                return;
            }
            ImageLoader.loadImage$default(getContentBinding().avatar, send.shopFrontPhoto, null, R.drawable.ic_default_avatar_web, 2, null);
            getContentBinding().titleText.setText(order_info.month + "," + order_info.country + "," + send.city);
            getContentBinding().nameText.setText(send.shopName);
            getContentBinding().phoneText.setText("+" + send.phoneNumber);
            // Staff name prefers base_shop, then receive_name, then an empty string.
            getContentBinding().staffName.setText(!TextUtils.isEmpty(detail.base_shop) ? detail.base_shop : !TextUtils.isEmpty(order_info.receive_name) ? order_info.receive_name : "");

            // 设置商品列表
            goodsAdapter.setItems(detail.goods_list);

            // 设置价格信息
            CouponViewBinding priceLayout = getContentBinding().priceLayout;
            // Price and need-to-pay fields are forced visible each time a detail arrives.
            View tvPrice = priceLayout.priceText;
            tvPrice.setVisibility(View.VISIBLE);
            View tvNeed = priceLayout.needText;
            tvNeed.setVisibility(View.VISIBLE);

            // total_money is formatted as a count with " pcs", while each price gets the currency
            // suffix and the discount gets a leading "-".
            priceLayout.pcsText.setText(NumberFormatter.instance.formatNumber(detail.total_money) + " pcs");
            priceLayout.priceText.setText(NumberFormatter.instance.formatString(detail.wlw_old_price) + " " + currency);
            priceLayout.offPriceText.setText("-" + NumberFormatter.instance.formatString(detail.wlw_off_price) + " " + currency);
            priceLayout.needText.setText(NumberFormatter.instance.formatString(detail.wlw_now_price) + " " + currency);

            // 设置按钮的支付价格
            getContentBinding().checkPrice.setText(NumberFormatter.instance.formatString(detail.wlw_now_price));
            getContentBinding().checkUnit.setText(currency);

            // The label matches the branch the submit click takes: price setting when haveHand is
            // set, the chat quote otherwise.
            if (detail.haveHand) {
                getContentBinding().submitButton.setText("Set the Price");
            } else {
                getContentBinding().submitButton.setText("Send price to customer");
            }

            // The free-gift area appears only when there is both a coupon image and a non-empty
            // free_goods list; otherwise the coupon row and gift view are hidden and binding
            // stops.
            boolean isEmpty = detail.free_goods == null || detail.free_goods.isEmpty();
            if (TextUtils.isEmpty(detail.free_coupon_img) || isEmpty) {
                View freeCouponLayout = priceLayout.freeCouponLayout;
                freeCouponLayout.setVisibility(View.GONE);

                View viewFreeGoods = getContentBinding().freeGoodsView;
                viewFreeGoods.setVisibility(View.GONE);
                return;
            }
            View freeCouponLayout = priceLayout.freeCouponLayout;
            freeCouponLayout.setVisibility(View.VISIBLE);
            View viewFreeGoods = getContentBinding().freeGoodsView;
            viewFreeGoods.setVisibility(View.VISIBLE);

            // 设置赠送优惠券信息
            AppCompatImageView freeCouponIcon = priceLayout.freeCouponIcon;
            // Loads the coupon icon with 0 passed where the avatar load passes its default
            // drawable.
            ImageLoader.loadImage$default(freeCouponIcon, detail.free_coupon_img, null, 0, 6, null);
            // 设置赠送商品信息
            getContentBinding().freeGoodsView.setData(detail.free_goods);
        });

        // Every emitted send result toasts through the AppCallbacks context rather than the
        // closing activity, then finishes the page after 1500 ms.
        chatViewModel.getSendResult().observe(this, t -> {
            ToastHelper.show$default(ToastHelper.INSTANCE, AppCallbacks.Companion.getContext(), "Send Success", 0, false, 12, null);
            MainThreadHandler.instance.postDelayed(1500L, () -> finish());
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads the detail whenever the activity comes back from being stopped, for example
        // after returning from the price screen.
        getViewModel().refreshData();
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        getViewModel().setOrderNumber(navigator.getOrderId(intent));
        boolean showSendBtn = navigator.getShowSendBtn(intent);
        View tvSubmit = getContentBinding().submitButton;
        // The same flag hides the submit button and turns off goods interaction in the adapter.
        tvSubmit.setVisibility(showSendBtn ? View.VISIBLE : View.GONE);
        goodsAdapter.setInteractive(showSendBtn);
    }

    @Override
    public OnlineOrderDetailBinding createContentBinding() {
        // The binding is inflated without a parent view and handed back for the base activity to
        // use.
        OnlineOrderDetailBinding inflate = OnlineOrderDetailBinding.inflate(getLayoutInflater());
        return inflate;
    }
}
