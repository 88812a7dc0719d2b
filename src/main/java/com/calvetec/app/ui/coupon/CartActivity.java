/*
 * Shows the cart for one shop: the shop id from the launch intent goes into the view model, and
 * the page redraws whenever the view model publishes cart data, prices or a submit result. New
 * cart data stores the shop's IM id as the coupon code and loads coupons. Each price update
 * redraws the totals, the coupon panel and the goods adapter. The nested handler gets clicks from
 * the layouts and the adapter and passes them to the view model or to other screens. Submitting
 * shows a confirmation dialog unless a coupon or discount already applies.
 */
package com.calvetec.app.ui.coupon;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.MainActivity;
import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.calvetec.lib.cache.CouponBean;
import com.calvetec.lib.network.bean.CartData;
import com.calvetec.lib.network.bean.CartPrice;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.ui.MyOrderActivity;

import app.databinding.ActivityHeadCartBinding;
import app.databinding.CartBindingBase;
import app.databinding.CartBottomBinding;
import app.databinding.CouponViewBinding;

import dialog.MessageDialog;

import dalvito.base.mvvm.page.BasePageMvvmActivity;

import app.helpers.ColorResolver;

import app.im.ChatMessageSender;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.media.ImageLoader;

/**
 * The activity for showing the cart of a shop.
 *
 * @see CartViewModel
 */
public final class CartActivity extends BasePageMvvmActivity<CartBindingBase, CartViewModel> {
    public static final Companion Companion = new Companion();

    /**
     * Returned by isRefreshEnabled; it starts false and nothing in this class assigns it.
     */
    public boolean refreshEnabled;

    /**
     * Assigned only in createBottomView; the empty, error and price paths write to it, so they
     * rely on the bottom view having been created first.
     */
    public TextView tvPayPrice;

    public final int layoutId = R.layout.new_activity_cart;

    /** The ActionListener, used for the data binding and the listener. */
    public final ActionHandler actionHandler = new ActionHandler();

    /** The adapter for the cart items. */
    public final CartGoodsAdapter cartAdapter = new CartGoodsAdapter(actionHandler);

    /**
     * Lists the goods vertically through the shared adapter; the summary's two prompts open the
     * same screens as the matching buttons in the submit dialogs.
     */
    @Override
    public void initBinding() {
        super.initBinding();
        RecyclerView view = getContentBinding().recyclerItems;
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.setAdapter(cartAdapter);
        getContentBinding().summaryBinding.vgAddMore.setOnClickListener(v -> actionHandler.openShopHome());
        getContentBinding().summaryBinding.vgNoApply.setOnClickListener(v -> actionHandler.openCouponHome());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads coupons when the user comes back from another screen, for example after adding
        // items or applying a coupon; passes true here, while the cart-data observer passes false.
        getViewModel().loadCoupons(true);
    }

    /** Overrides to set the price to "0". */
    @Override
    public void showEmptyView() {
        super.showEmptyView();
        tvPayPrice.setText("0");
    }

    /** Overrides to set the price to "0". */
    @Override
    public void showErrorView() {
        super.showErrorView();
        tvPayPrice.setText("0");
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A launch without the shop extra stores "0"; the stored value is later passed as the shop
        // argument to the shop home and coupon home screens.
        getViewModel().setPricePolicy(Companion.getShopId(intent));
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        LiveData liveData = getViewModel().getLiveData();
        // Every new cart value resets the coupon code from the shop's IM id, or to an empty string
        // when it is null, and then loads coupons; the code is later used to open the supplier
        // chat.
        liveData.observe(this, new LiveDataObserver<CartData>(cartData -> {
            if (cartData == null) {
                return Unit.INSTANCE;
            }
            CartViewModel model = getViewModel();
            String imId = cartData.getShop().getImId();
            model.setCouponCode(imId == null ? "" : imId);
            getViewModel().loadCoupons(false);
            return Unit.INSTANCE;
        }));
        LiveData priceLiveData = getViewModel().getPriceLiveData();
        // Rendering needs both the new price and the current cart value; if the cart data has not
        // arrived yet, the price update is dropped and nothing is redrawn.
        priceLiveData.observe(this, new LiveDataObserver<CartPrice>(cartPrice -> {
            if (cartPrice == null) {
                return Unit.INSTANCE;
            }
            CartData data = getViewModel().getLiveData().getValue();
            if (data == null) {
                return Unit.INSTANCE;
            }

            getContentBinding().tvTotal.setText(data.getShop().getName());
            cartAdapter.setCurrency(data.getShop().getPriceUnit());
            CouponViewBinding summary = getContentBinding().summaryBinding;
            // For example, totalNumK 3, totalPriceK 120, offPriceK 20 and price unit "USD" give "3
            // pcs", "120 USD" and "-20 USD".
            summary.pcsText.setText(data.getTotalNumK() + " pcs");
            summary.tvPrice.setText(cartPrice.getTotalPriceK() + " " + data.getShop().getPriceUnit());
            summary.tvOffPrice.setText("-" + cartPrice.getOffPriceK() + " " + data.getShop().getPriceUnit());
            // Exactly one of four coupon states is shown: an applied coupon (red cut amount and
            // its thumbnail), all coupons used up (grey "No Discount QR" text), coupons available
            // but not applicable (add-more prompt), or no coupons (apply prompt). In the first two
            // states both prompts are hidden.
            if (cartPrice.getPayCoupon() != null) {
                TextView discountText = getContentBinding().summaryBinding.discountText;
                discountText.setText(" -" + cartPrice.getCutMoneyK() + " " + data.getShop().getPriceUnit());
                discountText.setTextColor(ColorResolver.INSTANCE.getColor(R.color.colorFF3600));
                CouponBean payCoupon = cartPrice.getPayCoupon();
                // The thumbnail is read again from a null-checked copy, so a missing coupon loads
                // null instead of failing.
                ImageLoader.loadImage$default(summary.ivCoupon, payCoupon != null ? payCoupon.getThumbnailImg() : null, null, 0, 6, null);
                summary.ivCoupon.setVisibility(View.VISIBLE);
                summary.vgAddMore.setVisibility(View.GONE);
                summary.vgNoApply.setVisibility(View.GONE);
            } else if (cartPrice.isNotCoupon()) {
                TextView discountText = getContentBinding().summaryBinding.discountText;
                discountText.setText("No Discount QR - 0 " + data.getShop().getPriceUnit());
                discountText.setTextColor(ColorResolver.INSTANCE.getColor(R.color.color999999));
                summary.ivCoupon.setVisibility(View.GONE);
                summary.vgAddMore.setVisibility(View.GONE);
                summary.vgNoApply.setVisibility(View.GONE);
            } else {
                Collection applyCoupons = cartPrice.getApplyCoupons();
                if (applyCoupons != null && !applyCoupons.isEmpty()) {
                    // Coupons exist but none applies yet: offer to add more items
                    TextView discountText = getContentBinding().summaryBinding.discountText;
                    discountText.setText(" -0 " + data.getShop().getPriceUnit());
                    discountText.setTextColor(ColorResolver.INSTANCE.getColor(R.color.colorFF3600));
                    summary.ivCoupon.setVisibility(View.GONE);
                    summary.vgAddMore.setVisibility(View.VISIBLE);
                    summary.vgNoApply.setVisibility(View.GONE);
                } else {
                    // No coupon can be applied, so only the prompt that opens the coupon screen is
                    // shown.
                    TextView discountText = getContentBinding().summaryBinding.discountText;
                    discountText.setText(" -0 " + data.getShop().getPriceUnit());
                    discountText.setTextColor(ColorResolver.INSTANCE.getColor(R.color.colorFF3600));
                    summary.ivCoupon.setVisibility(View.GONE);
                    summary.vgAddMore.setVisibility(View.GONE);
                    summary.vgNoApply.setVisibility(View.VISIBLE);
                }
            }
            // The same pay price text goes to both the summary and the bottom bar, so the two
            // always match.
            String payPrice = cartPrice.getPayPriceK() + " " + data.getShop().getPriceUnit();
            getContentBinding().summaryBinding.tvNeed.setText(payPrice);
            tvPayPrice.setText(payPrice);
            // hasCouponOrDiscount decides whether rows can be edited and whether the price
            // breakdown and both pay prices are shown; when it is false, all four views are
            // hidden.
            cartAdapter.setEditable(getViewModel().hasCouponOrDiscount());
            getContentBinding().summaryBinding.tvPrice.setVisibility(getViewModel().hasCouponOrDiscount() ? View.VISIBLE : View.GONE);
            getContentBinding().summaryBinding.tvOffPrice.setVisibility(getViewModel().hasCouponOrDiscount() ? View.VISIBLE : View.GONE);
            getContentBinding().summaryBinding.tvNeed.setVisibility(getViewModel().hasCouponOrDiscount() ? View.VISIBLE : View.GONE);
            tvPayPrice.setVisibility(!getViewModel().hasCouponOrDiscount() ? View.GONE : View.VISIBLE);
            // The list is replaced after the currency and editability are set, so newly bound rows
            // pick up the current values.
            cartAdapter.setList((Collection) data.getGoodsData());
            return Unit.INSTANCE;
        }));
        LiveData submitResultLive = getViewModel().getSubmitResultLive();
        submitResultLive.observe(this, new LiveDataObserver<Boolean>(submitted -> {
            // Only a successful submit result opens this dialog.
            if (submitted == null || !submitted) {
                return Unit.INSTANCE;
            }
            // The chat button opens a conversation with the coupon code, which is the shop's IM id
            // set by the cart observer; the other button goes back to the main screen.
            MessageDialog dialog = new MessageDialog(
                    getActivity(),
                    "",
                    "Your plan order have submitted successfully, our Agent will contact you soon.\n\n(This is a plan order, not a trade deal, pls contact the Agent to get the price including VAT)",
                    0,
                    new MessageDialog.Button("Contact the Supplier", (Dialog it) -> {
                        it.dismiss();
                        ChatMessageSender.startChat(ChatMessageSender.INSTANCE, getViewModel().getCouponCode(), null, 2, null);
                        return Unit.INSTANCE;
                    }),
                    new MessageDialog.Button("Home page", (Dialog it) -> {
                        it.dismiss();
                        MainActivity.Companion.start(MainActivity.Companion, getActivity(), null, null, 6, null);
                        return Unit.INSTANCE;
                    }),
                    true,
                    true,
                    8,
                    null);
            dialog.show();
            return Unit.INSTANCE;
        }));
    }

    @Override
    public int getContentLayoutId() {
        return layoutId;
    }

    @Override
    public void setBindingViewModel(CartViewModel viewModel) {
        // Both the view model and the handler are bound into the content layout, so click bindings
        // in the layout call the handler's methods.
        getContentBinding().setViewModel(viewModel);
        getContentBinding().setHandler(actionHandler);
    }

    @Override
    public CartViewModel createViewModel() {
        // NewInstanceFactory creates CartViewModel through its no-argument constructor, and the
        // provider gives the same instance back while this activity's ViewModelStore holds it.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CartViewModel.class);
    }

    @Override
    public View createBottomView() {
        // The bottom bar's clicks are bound to the handler, and its total text is kept as
        // tvPayPrice for the price updates.
        CartBottomBinding bottom = CartBottomBinding.inflate(getLayoutInflater());
        bottom.setViewModel(actionHandler);
        AppCompatTextView view = bottom.totalText;
        tvPayPrice = view;
        return bottom.getRoot();
    }

    @Override
    public View createTopView() {
        // The header's clicks go to the same handler as the content and the bottom bar.
        ActivityHeadCartBinding top = ActivityHeadCartBinding.inflate(getLayoutInflater());
        top.setListener(actionHandler);
        return top.getRoot();
    }

    @Override
    public void bindEmptyView(View view) {
        // Hides the refresh button on the empty page; a null view returns early, and the layout is
        // expected to contain btnRefresh.
        super.bindEmptyView(view);
        if (view == null) {
            return;
        }
        View button = view.findViewById(com.calvetec.lib.network.R.id.btnRefresh);
        button.setVisibility(View.GONE);
    }

    @Override
    public void bindErrorView(View view) {
        // Hides the refresh button on the error page in the same way.
        super.bindErrorView(view);
        if (view == null) {
            return;
        }
        View button = view.findViewById(com.calvetec.lib.network.R.id.btnRefresh);
        button.setVisibility(View.GONE);
    }

    @Override
    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    /**
     * The ActionListener, used for the data binding and the listener.
     */
    public final class ActionHandler implements CartGoodsAdapter.ActionListener {

        /**
         * Returns without doing anything when there is no cart value, no goods, or no price yet.
         */
        public final void onSubmitClick() {
            CartData data = getViewModel().getLiveData().getValue();
            CartPrice price = getViewModel().getPriceLiveData().getValue();
            if (data == null || data.getGoodsData().isEmpty() || price == null) {
                return;
            }
            //If the currently used coupon is valid, or there is an active price adjustment, and no checkout confirmation is required, the payment can be made directly
            if (price.getPayCoupon() == null && !getViewModel().hasCouponOrDiscount()) {
                // Once every coupon is used up, the user can confirm the order without a discount
                // or leave for the home screen.
                if (price.isNotCoupon()) {
                    MessageDialog dialog = new MessageDialog(
                            getActivity(),
                            null,
                            "You have used all the Discount QR, this order will be no discount.",
                            Gravity.CENTER,
                            new MessageDialog.Button("leave this order, Back home page", (Dialog it) -> {
                                it.dismiss();
                                MainActivity.Companion.start(MainActivity.Companion, getActivity(), null, null, 6, null);
                                return Unit.INSTANCE;
                            }),
                            new MessageDialog.Button("Continue submit the order", (Dialog it) -> {
                                it.dismiss();
                                getViewModel().submitOrder();
                                return Unit.INSTANCE;
                            }),
                            2,
                            null);
                    dialog.show();
                    return;
                }

                // Only the first applicable coupon is checked. For example, needMoneyK 100 and
                // currency "USD" give the message "Amount less than 100 USD you can't use this
                // discount QR."
                List<CouponBean> applyCoupons = price.getApplyCoupons();
                CouponBean couponBean;
                if (applyCoupons != null) {
                    couponBean = CollectionsKt.firstOrNull(applyCoupons);
                } else {
                    couponBean = null;
                }
                if (couponBean != null) {
                    MessageDialog dialog = new MessageDialog(
                            getActivity(),
                            null,
                            "Amount less than " + couponBean.getNeedMoneyK() + " " + couponBean.getCurrency()
                                    + " you can't use this discount QR.",
                            Gravity.CENTER,
                            new MessageDialog.Button("No need discount,Submit order", (Dialog it) -> {
                                it.dismiss();
                                getViewModel().submitOrder();
                                return Unit.INSTANCE;
                            }),
                            new MessageDialog.Button("Add more item", (Dialog it) -> {
                                it.dismiss();
                                openShopHome();
                                return Unit.INSTANCE;
                            }),
                            2,
                            null);
                    dialog.show();
                } else {
                    // With no applicable coupon, the dialog offers to submit without a discount or
                    // to open the coupon screen.
                    MessageDialog dialog = new MessageDialog(
                            getActivity(),
                            null,
                            "You haven't apply any Discount QR, pls click ' Apply Discount QR' to get Discount",
                            Gravity.CENTER,
                            new MessageDialog.Button("No need discount, Submit order", (Dialog it) -> {
                                it.dismiss();
                                getViewModel().submitOrder();
                                return Unit.INSTANCE;
                            }),
                            new MessageDialog.Button("Apply Discount QR", (Dialog it) -> {
                                it.dismiss();
                                openCouponHome();
                                return Unit.INSTANCE;
                            }),
                            2,
                            null);
                    dialog.show();
                }
                return;
            }
            getViewModel().submitOrder();
        }

        @Override
        public void onModelAdded(CartData.Goods goods, CartData.Model item, int position) {
            // Adapter callbacks map onto view model edits: added goes to modifyModel, edited to
            // addModel, reduced to subModel, and both removed and selected go to removeGoodsModel.
            // Positions are passed on only for add and edit.
            getViewModel().modifyModel(goods, item, position);
        }

        @Override
        public void onGoodsDeleted(CartData.Goods item, int position) {
            getViewModel().removeGoods(item);
        }

        @Override
        public void onModelRemoved(CartData.Goods goods, CartData.Model model, int position) {
            getViewModel().removeGoodsModel(goods, model);
        }

        @Override
        public void onModelSelected(CartData.Goods goods, CartData.Model model, int position) {
            getViewModel().removeGoodsModel(goods, model);
        }

        @Override
        public void onModelEdited(CartData.Goods goods, CartData.Model model, int position) {
            getViewModel().addModel(goods, model, position);
        }

        @Override
        public void onModelReduced(CartData.Goods goods, CartData.Model model, int num) {
            getViewModel().subModel(goods, model, num);
        }

        /** Opens the shop's home page. */
        public final void openShopHome() {
            // Opens the shop stored as the price policy; both flags are passed as false.
            ShopHomeActivity.Companion.start(getActivity(),
                    getViewModel().getPricePolicy(), false, false);
        }

        /** Opens Coupon. */
        public final void openCouponHome() {
            // Passes the stored shop id and the view model's country id so the coupon screen can
            // list coupons for this cart.
            CouponHomeActivity.Companion.start(getActivity(), getViewModel().getPricePolicy(),
                    getViewModel().getCountryId());
        }

        /** Closes the page. */
        public final void close() {
            CartActivity.this.finish();
        }

        /** Refreshes the cart. */
        public final void refreshCart() {
            // Refreshing only clears the view model's selection and does not start a reload here.
            getViewModel().clearSelection();
        }

        public final void openSupport() {
            // Opens the general support chat, unlike the submit dialog, which chats with the
            // shop's IM id.
            ChatMessageSender.INSTANCE.start();
        }

        public final void openMyOrders() {
            CartActivity.this.startActivity(new Intent(getActivity(), MyOrderActivity.class));
        }
    }

    /**
     * start and getShopId use the same "KEY_SHOP_ID" extra, so a cart opened through start gets
     * its shop id back in handleIntent.
     */
    public static final class Companion {
        public Companion() {}

        /**
         * Starts a new CartActivity.
         *
         * @param context The context, for which the Activity is started.
         * @param shopId The ID of the shop the cart belongs to.
         */
        public final void start(Context context, String shopId) {
            Intent intent = new Intent(context, CartActivity.class);
            intent.putExtra("KEY_SHOP_ID", shopId);
            context.startActivity(intent);
        }

        public final String getShopId(Intent intent) {
            String stringExtra = intent.getStringExtra("KEY_SHOP_ID");
            // A missing extra gives "0", so the view model always gets a non-null shop id.
            return stringExtra == null ? "0" : stringExtra;
        }
    }
}
