/*
 * Shows the cart as a list of shops, goods and models, with a header, a footer and a gift-QR price
 * panel, and sends user actions to CartViewModel. Adapter callbacks and click handlers call
 * view-model methods. The view model answers through several LiveData streams, which observeData
 * turns into screen updates, dialogs and navigation to the order, shop or platform pages. The
 * current cart value in the view model is the shared state: onSubmitClick reads it to choose the
 * next step. handleIntent stores the launch extras in the view model, and navigateAfterCart reads
 * them back; footBinding must be set by getFooterView before any cart update or empty state, or
 * the code throws.
 */
package com.calvetec.app.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.guide.AnimationFactory;

import app.dialog.ConfirmDialog;

import app.im.ChatMessageSender;

import kotlin.collections.CollectionsKt;

import com.calvetec.app.MainActivity;
import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.calvetec.app.ui.zerobuy2.FreeChooseFragment;
import com.calvetec.lib.network.bean.OnlineCartBean;
import com.calvetec.lib.network.bean.SearchUserBean;
import com.calvetec.lib.network.bean.ZeroBuyBean;
import com.tencent.qcloud.tuicore.R;
import com.taldefen.batteryhappy.ui.MyOrderActivity;

import app.databinding.GoodsBottomCartBinding;
import app.databinding.GoodsCartBinding;
import app.databinding.HeadCartBinding;
import app.databinding.QrCodeGiftBinding;

import app.dialog3.CouponReceivedDialog;
import dialog.MessageDialog;

import dalvito.base2.mvvm.page.BasePageMvvmActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.media.ImageLoader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import j8.ToastHelper;

import app.util.MainThreadHandler;
import app.util.NumberFormatter;

public final class CartActivity extends BasePageMvvmActivity<GoodsCartBinding, CartViewModel> {

    /**
     * Holds the launcher and the Intent extra readers used by handleIntent.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Set only in getFooterView; every reader throws UninitializedPropertyAccessException while it
     * is still null, so cart updates and showEmpty depend on the footer having been inflated
     * first.
     */
    public GoodsBottomCartBinding footBinding;

    /**
     * Built once and reused: the cart observer starts it on the hand image when a gift QR can be
     * applied for, and clears it from that image on every cart update.
     */
    public final ScaleAnimation handAnimation = AnimationFactory.INSTANCE.createScaleAnimation();

    /**
     * Shared with the RecyclerView set up in initViews; each callback forwards a row action to the
     * view model, whose cart LiveData update then redraws the list, except shop taps, which leave
     * the cart.
     */
    public final ShopAdapter cartAdapter = new ShopAdapter(new ShopAdapter.ShopActionListener() {
        @Override
        public void onShopClick(OnlineCartBean.Shop shop) {
            Intrinsics.checkNotNullParameter(shop, "item");
            // Adverts off; the guide keeps its default (off).
            // The cart is then closed, so going back from the shop does not return here.
            ShopHomeActivity.Companion.start(getSelf(), String.valueOf(shop.getStore_id()), false, false);
            finish();
        }

        @Override
        public void onFreeGoodsClick() {
            // The answer arrives on getSelectableShopsData, whose observer opens the free-goods
            // chooser or an empty-gift dialog; onSubmitClick uses the same call when free goods
            // still need choosing.
            getViewModel().updateSelectableShops();
        }

        @Override
        public void onCountInput(OnlineCartBean.Shop.Goods.Model model, int num) {
            Intrinsics.checkNotNullParameter(model, "item");
            // The typed quantity is passed unchanged; any limit on it is left to the view model.
            getViewModel().updateGoodsNum(model, num);
        }

        @Override
        public void onReduce(OnlineCartBean.Shop.Goods.Model model, int max) {
            Intrinsics.checkNotNullParameter(model, "item");
            // Hands the model and its max to unsetGoodsChecked; how the count or check state
            // changes is decided in the view model.
            getViewModel().unsetGoodsChecked(model, max);
        }

        @Override
        public void onIncrease(OnlineCartBean.Shop.Goods.Model model, int max) {
            Intrinsics.checkNotNullParameter(model, "item");
            // Mirror of onReduce, handing the model and its max to setGoodsChecked.
            getViewModel().setGoodsChecked(model, max);
        }

        @Override
        public void onRemove(OnlineCartBean.Shop.Goods.Model model) {
            Intrinsics.checkNotNullParameter(model, "item");
            // Removal is done by the view model; the redraw comes from the next cart value.
            getViewModel().deleteGoods(model);
        }
    });

    /**
     * Chooses what the submit button does from the current cart value; the checks run in a fixed
     * order and the first that holds wins. Example: a cart with a zero-buy activity whose shops
     * have gifts and no coupon yet, but one can be applied for, gets the two-button dialog
     * offering to submit without gifts or to apply for a gift QR.
     */
    public static final void onSubmitClick(CartActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        OnlineCartBean cartBean = activity.getViewModel().getLiveData().getValue();
        // With no cart value, or a null or empty shop list, the tap does nothing, so an empty cart
        // is never submitted.
        if (cartBean == null) {
            return;
        }
        Collection shopList = cartBean.getShopList();
        if (shopList == null || shopList.isEmpty()) {
            return;
        }
        // Each later branch is reached only when all earlier checks are false, so moving a branch
        // changes which dialog a user sees; the cart observer shows its price-panel hints in the
        // same order.
        if (!cartBean.checkHaveZeroBuyActivity()) {
            activity.getViewModel().submitCart();
        } else if (cartBean.checkShopNoGift()) {
            activity.getViewModel().submitCart();
        } else if (cartBean.checkNoCouponHaveApply()) {
            new MessageDialog(
                activity.getSelf(),
                "Remind",
                "You can apply for Gift QR, Get gift goods for Free",
                17,
                new MessageDialog.Button("No need Gift goods, Submit order", it -> {
                    it.dismiss();
                    activity.getViewModel().submitCart();
                    return Unit.INSTANCE;
                }),
                new MessageDialog.Button("Apply for Gift QR", it -> {
                    it.dismiss();
                    // Same call as the apply text in the price panel (onRefreshClick).
                    activity.getViewModel().fetchCart();
                    return Unit.INSTANCE;
                })
            ).show();
        } else if (cartBean.checkNoCoupon()) {
            new ConfirmDialog(
                activity.getSelf(),
                "Remind",
                "You have used all Gift QR This order will be no Gift goods for Free",
                new ConfirmDialog.ConfirmButton("OK", it -> {
                    it.dismiss();
                    activity.getViewModel().submitCart();
                    return Unit.INSTANCE;
                })
            ).show();
        } else if (cartBean.checkNeedAddMore()) {
            new MessageDialog(
                activity.getSelf(),
                "Remind",
                "Quantity less than " + cartBean.getMin_count_lyg() + " pcs, you can't use this Gift QR to get Goods for Free",
                17,
                new MessageDialog.Button("No need Gift goods, Submit order", it -> {
                    it.dismiss();
                    activity.getViewModel().submitCart();
                    return Unit.INSTANCE;
                }),
                new MessageDialog.Button("Add more item", it -> {
                    it.dismiss();
                    // Leaves the cart the same way as the add-more links, so the user can add
                    // goods elsewhere.
                    activity.navigateAfterCart();
                    return Unit.INSTANCE;
                })
            ).show();
        } else if (cartBean.checkNeedChooseFreeGoods()) {
            // Free goods still need choosing: the chooser opens later from the selectable-shops
            // observer, not here.
            activity.getViewModel().updateSelectableShops();
        } else if (cartBean.checkReady()) {
            // Collect the chosen free goods of every shop
            List<ZeroBuyBean.Goods> freeList = new ArrayList<>();
            OnlineCartBean currentBean = activity.getViewModel().getLiveData().getValue();
            if (currentBean != null) {
                Iterable<OnlineCartBean.Shop> shops = currentBean.getShopList();
                if (shops != null) {
                    // A shop with null free goods is skipped rather than failing the loop.
                    for (OnlineCartBean.Shop shop : shops) {
                        Iterable<ZeroBuyBean.Goods> freeGoods = shop.getFree_goods();
                        if (freeGoods != null) {
                            for (ZeroBuyBean.Goods goods : freeGoods) {
                                if (goods.getCount() > 0) {
                                    freeList.add(goods);
                                }
                            }
                        }
                    }
                }
            }
            // Passes true here, while the chooser's onChoose passes false, so the view model can
            // tell the ready path from a fresh choice.
            activity.getViewModel().addGoodsToCart(freeList, true);
        } else {
            // Any cart state none of the checks match is submitted directly.
            activity.getViewModel().submitCart();
        }
    }

    @Override
    public void bindErrorView(View errorView) {
        // The base class binds the view first; then its refresh button is hidden, and a null view
        // is skipped.
        super.bindErrorView(errorView);

        if (errorView == null) {
            return;
        }
        View findViewById = errorView.findViewById(com.calvetec.lib.network.R.id.btnRefresh);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        findViewById.setVisibility(View.GONE);
    }

    @Override
    public void bindEmptyView(View emptyView) {
        // Same as bindErrorView: the empty view's refresh button is hidden after the base class
        // binds it.
        super.bindEmptyView(emptyView);
        if (emptyView == null) {
            return;
        }
        View findViewById = emptyView.findViewById(com.calvetec.lib.network.R.id.btnRefresh);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        findViewById.setVisibility(View.GONE);
    }

    /**
     * Picks where to go when leaving the cart from the origin code stored by handleIntent: 0 and 2
     * open the platform goods page; 1 opens the stored shop when its id is non-empty, else the
     * platform page; any other code opens nothing. The cart finishes in every case. Example: code
     * 1 with an empty id opens the platform page.
     */
    public final void navigateAfterCart() {
        // The shop id is kept in the view model under getCouponCode; handleIntent fills it from
        // KEY_PAGE_SHOP_ID.
        String shopId = getViewModel().getCouponCode();
        int fromCode = getViewModel().getPageIndex();
        if (fromCode == 0) {
            GoodsPlatformActivity.Launcher.start(getSelf(), false);
        } else if (fromCode == 1) {
            if (shopId == null || shopId.length() == 0) {
                GoodsPlatformActivity.Launcher.start(getSelf(), false);
            } else {
                // Both trailing flags take their defaults (adverts on, guide off). This differs
                // from onShopClick, which turns adverts off.
                ShopHomeActivity.Companion.start(getSelf(), shopId, true, false);
            }
        } else if (fromCode == 2) {
            GoodsPlatformActivity.Launcher.start(getSelf(), false);
        }
        finish();
    }

    @Override
    public GoodsCartBinding createContentBinding() {
        GoodsCartBinding inflate = GoodsCartBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public CartViewModel createViewModel() {
        // Scoped to this activity; NewInstanceFactory builds the view model through its
        // no-argument constructor.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CartViewModel.class);
    }

    /**
     * Inflates the footer, wires its two buttons and keeps the binding in footBinding, which later
     * cart updates write to.
     */
    @Override
    public View getFooterView() {
        GoodsBottomCartBinding inflate = GoodsBottomCartBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        final CartActivity activity = this;
        inflate.vgAddMore.setOnClickListener(view -> {
            // The footer's vgAddMore leaves the cart through navigateAfterCart, like the price
            // panel's add-more link.
            onFootSubmitClick(activity, view);
        });
        inflate.vgSubmit.setOnClickListener(view -> {
            // The footer submit button runs the full decision in onSubmitClick.
            onSubmitClick(activity, view);
        });
        this.footBinding = inflate;
        LinearLayoutCompat root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public View getHeaderView() {
        // Header actions: back finishes, history opens the order list, and the cart icon opens
        // customer service.
        HeadCartBinding inflate = HeadCartBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        final CartActivity activity = this;
        inflate.backIcon.setOnClickListener(view -> {
            onBackClick(activity, view);
        });
        inflate.historyView.setOnClickListener(view -> {
            onOrderClick(activity, view);
        });
        inflate.cartView.setOnClickListener(view -> {
            onHelpClick(view);
        });
        LinearLayoutCompat root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Extras are read after the base class handles the Intent, then copied into the view
        // model; missing extras give a null shop id and origin code 0.
        super.handleIntent(intent);
        getViewModel().setCouponCode(Companion.access$readShopId(Companion, intent));
        getViewModel().setPageIndex(Companion.access$readFromCode(Companion, intent));
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        final CartActivity activity = this;
        // Both links sit in the gift-QR price panel: add-more leaves the cart, and the apply text
        // calls fetchCart.
        getContentBinding().layoutCartPrice.addMoreLayout.setOnClickListener(view -> onNavigateClick(activity, view));
        getContentBinding().layoutCartPrice.applyCouponText.setOnClickListener(view -> onRefreshClick(activity, view));
    }

    @Override
    public void initViews() {
        super.initViews();
        RecyclerView recyclerView = getContentBinding().rvShop;
        recyclerView.setLayoutManager(new LinearLayoutManager(getSelf()));
        // The adapter is the same instance the cart observer fills with setList.
        recyclerView.setAdapter(this.cartAdapter);
    }

    @Override
    public void observeData() {
        // Each observer below is tied to this activity's lifecycle.
        super.observeData();

        // Redraws the list, footer and price panel from each new cart value; a null value changes
        // nothing.
        getViewModel().getLiveData().observe(this, new LiveDataObserver(new Function1<OnlineCartBean, Unit>() {
            @Override
            public final Unit invoke(OnlineCartBean cartBean) {
                if (cartBean == null) {
                    return Unit.INSTANCE;
                }

                int freeCount = cartBean.getFree_count();
                int freeLimit = getViewModel().getFreeLimit();
                // Example: a free limit of 10 and a free count of 12 make overLimit true.
                boolean overLimit = freeCount > freeLimit;

                // When over the limit, only the very last model of the cart shows the remove hint
                Iterable<OnlineCartBean.Shop> shopList = cartBean.getShopList();
                if (shopList != null) {
                    // Walks shops, goods and models with running indexes; the overflow checks
                    // throw only if an index wraps negative. Every model has its flag rewritten,
                    // so old hints are cleared once the cart is back under the limit.
                    Iterator it = shopList.iterator();
                    int shopIndex = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        int index = shopIndex + 1;
                        if (shopIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        OnlineCartBean.Shop shop = (OnlineCartBean.Shop) next;
                        Iterable<OnlineCartBean.Shop.Goods> goodsList = shop.getGoods();
                        if (goodsList != null) {
                            Iterator it2 = goodsList.iterator();
                            int goodsIndex = 0;
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                }
                                Object next2 = it2.next();
                                int index2 = goodsIndex + 1;
                                if (goodsIndex < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }
                                OnlineCartBean.Shop.Goods goods = (OnlineCartBean.Shop.Goods) next2;
                                Iterable<OnlineCartBean.Shop.Goods.Model> modelList = goods.getModels();
                                if (modelList != null) {
                                    Iterator it3 = modelList.iterator();
                                    int modelIndex = 0;
                                    while (true) {
                                        if (it3.hasNext()) {
                                            Object next3 = it3.next();
                                            int index3 = modelIndex + 1;
                                            if (modelIndex < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                            }
                                            OnlineCartBean.Shop.Goods.Model model = (OnlineCartBean.Shop.Goods.Model) next3;
                                            boolean isLastModel = modelIndex == CollectionsKt.getLastIndex(goods.getModels());
                                            // Only the last model of the last goods of the last
                                            // shop can be flagged. Example: 2 shops, the last with
                                            // 3 goods, the last of those with 2 models: only shop
                                            // 1, goods 2, model 1 is true, and only when over the
                                            // limit.
                                            boolean shouldShowHandRemove = overLimit && shopIndex == CollectionsKt.getLastIndex(cartBean.getShopList()) && goodsIndex == CollectionsKt.getLastIndex(shop.getGoods()) && isLastModel;
                                            model.setShowHandRemove(shouldShowHandRemove);
                                            modelIndex = index3;
                                        } else {
                                            break;
                                        }
                                    }
                                }
                                goodsIndex = index2;
                            }
                        }
                        shopIndex = index;
                    }
                }

                // The toast appears only while over the limit and when the free count has grown
                // since the stored count. Example: limit 10, stored 11, new 12 shows it; a new 11
                // does not.
                if (overLimit && cartBean.getFree_count() > getViewModel().getSelectedCount()) {
                    showOverLimitToast();
                }

                // Stores this count as the base for the next comparison.
                getViewModel().setSelectedCount(cartBean.getFree_count());
                // Highlight follows the view model's refreshing flag; when on, the scroll view
                // goes to the top over 1000 ms.
                cartAdapter.setHighlight(getViewModel().isRefreshing());
                if (cartAdapter.getHighlight()) {
                    getContentBinding().scrollView.smoothScrollTo(0, 0, 1000);
                }

                cartAdapter.setList(cartBean.getShopList());

                // Posted so it runs on a later main-thread turn, after setList above; it then
                // clears both the refreshing flag and the highlight.
                MainThreadHandler.INSTANCE.post(() -> refreshList());

                GoodsBottomCartBinding footerBinding = footBinding;
                if (footerBinding == null) {
                    // Throws if the footer has not been inflated yet.
                    Intrinsics.throwUninitializedPropertyAccessException("footBinding");
                    footerBinding = null;
                }
                TextView textView1 = footerBinding.tvCount;
                NumberFormatter numberFormatter = NumberFormatter.INSTANCE;
                textView1.setText(numberFormatter.formatNumber(cartBean.getTotal_count()) + " pcs");

                // Reads the LiveData value again, which is this cart.
                updateSubmitButtonText();

                GoodsBottomCartBinding footerBinding2 = footBinding;
                if (footerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("footBinding");
                    footerBinding2 = null;
                }
                AppCompatTextView appCompatTextView = footerBinding2.tvFreeCount;
                appCompatTextView.setText(numberFormatter.formatNumber(cartBean.getFree_count()) + " pcs for Free");
                // The free-count line is hidden when no goods are free.
                appCompatTextView.setVisibility(cartBean.getFree_count() > 0 ? View.VISIBLE : View.GONE);

                QrCodeGiftBinding layout = getContentBinding().layoutCartPrice;
                layout.freeCountText.setText(numberFormatter.formatNumber(cartBean.getFree_count()) + " pcs");
                layout.orderCountText.setText(numberFormatter.formatNumber(cartBean.getOrder_count()) + " pcs");
                layout.totalCountText.setText(numberFormatter.formatNumber(cartBean.getTotal_count()) + " pcs");

                // Every hint, the QR image, the add-more link, the apply text and the hand are
                // hidden first, and the hand's animation cleared, so only the one state chosen
                // below shows; without this, hints from an earlier cart state would stay.
                View noQrText = layout.noQrText;
                Intrinsics.checkNotNullExpressionValue(noQrText, "tvNoQR");
                noQrText.setVisibility(View.GONE);

                View noGiftText = layout.noGiftText;
                Intrinsics.checkNotNullExpressionValue(noGiftText, "tvNoGift");
                noGiftText.setVisibility(View.GONE);

                View giftPcsText = layout.giftPcsText;
                Intrinsics.checkNotNullExpressionValue(giftPcsText, "tvGiftPcs");
                giftPcsText.setVisibility(View.GONE);

                View qrImage = layout.qrImage;
                Intrinsics.checkNotNullExpressionValue(qrImage, "ivQR");
                qrImage.setVisibility(View.GONE);

                View addMoreLayout = layout.addMoreLayout;
                Intrinsics.checkNotNullExpressionValue(addMoreLayout, "vgAddMore");
                addMoreLayout.setVisibility(View.GONE);

                View applyCouponText = layout.applyCouponText;
                Intrinsics.checkNotNullExpressionValue(applyCouponText, "tvClickApplyCoupon");
                applyCouponText.setVisibility(View.GONE);

                View handImage = layout.handImage;
                handImage.clearAnimation();
                Intrinsics.checkNotNullExpressionValue(handImage, "ivHand");
                handImage.setVisibility(View.GONE);

                // Same order of checks as onSubmitClick; a cart that needs free goods chosen or is
                // ready shows none of these hints.
                if (cartBean.checkShopNoGift()) {
                    View noGiftText2 = layout.noGiftText;
                    Intrinsics.checkNotNullExpressionValue(noGiftText2, "tvNoGift");
                    noGiftText2.setVisibility(View.VISIBLE);
                } else if (cartBean.checkNoCouponHaveApply()) {
                    View applyCouponText2 = layout.applyCouponText;
                    Intrinsics.checkNotNullExpressionValue(applyCouponText2, "tvClickApplyCoupon");
                    applyCouponText2.setVisibility(View.VISIBLE);
                    View handImage2 = layout.handImage;
                    Intrinsics.checkNotNullExpressionValue(handImage2, "ivHand");
                    handImage2.setVisibility(View.VISIBLE);
                    handImage2.startAnimation(handAnimation);
                } else if (cartBean.checkNoCoupon()) {
                    View noQrText2 = layout.noQrText;
                    Intrinsics.checkNotNullExpressionValue(noQrText2, "tvNoQR");
                    noQrText2.setVisibility(View.VISIBLE);
                } else if (cartBean.checkNeedAddMore()) {
                    View giftPcsText2 = layout.giftPcsText;
                    Intrinsics.checkNotNullExpressionValue(giftPcsText2, "tvGiftPcs");
                    giftPcsText2.setVisibility(View.VISIBLE);
                    View addMoreLayout2 = layout.addMoreLayout;
                    Intrinsics.checkNotNullExpressionValue(addMoreLayout2, "vgAddMore");
                    addMoreLayout2.setVisibility(View.VISIBLE);
                } else if (cartBean.checkUsedCoupon()) {
                    AppCompatImageView qrImage2 = layout.qrImage;
                    Intrinsics.checkNotNullExpressionValue(qrImage2, "ivQR");
                    // Loads the coupon image with the loader's default options before the view is
                    // shown.
                    ImageLoader.loadImage$default(qrImage2, cartBean.getCoupon_img(), null, 0, 6, null);
                    View qrImage3 = layout.qrImage;
                    Intrinsics.checkNotNullExpressionValue(qrImage3, "ivQR");
                    qrImage3.setVisibility(View.VISIBLE);
                }

                View root = layout.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // The whole price panel shows only when the cart has a zero-buy activity.
                root.setVisibility(cartBean.checkHaveZeroBuyActivity() ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }

            // Ends the highlight begun for this update once the new list has been set.
            public final void refreshList() {
                getViewModel().setRefreshing(false);
                cartAdapter.setHighlight(false);
            }
        }));

        // Opens the order page with the models the view model prepared for submission.
        getViewModel().getSubmitCartData().observe(this, new LiveDataObserver(new Function1<List<OnlineCartBean.Shop.Goods.Model>, Unit>() {
            @Override
            public final Unit invoke(List<OnlineCartBean.Shop.Goods.Model> list) {
                // Fixed sponsor details are passed to the order page for every submission.
                SearchUserBean sponsor = new SearchUserBean(0L, "67e4d72db2852df0fca3736473b3dc25", "Products provide by BRIGHTWAY", null, null, 0, 57, null);
                OnlineCartBean currentData = getViewModel().getLiveData().getValue();
                // checkMustImid is false only when a cart value exists and it used a coupon; with
                // no cart value it is true.
                boolean checkMustImid = !(currentData != null && currentData.checkUsedCoupon());
                SubmitOrderActivity.Companion.start(getSelf(), (List) list, sponsor, checkMustImid);
                return Unit.INSTANCE;
            }
        }));

        // The event value is ignored; the dialog shows only when the view model holds a non-empty
        // supplier imid.
        getViewModel().getFirstShopImidData().observe(this, new LiveDataObserver(new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean bool) {
                String supplierImid = getViewModel().getFirstShopImid();
                boolean isImidEmpty = supplierImid == null || supplierImid.length() == 0;
                if (isImidEmpty) {
                    return Unit.INSTANCE;
                }
                MessageDialog dialog = new MessageDialog(
                    getSelf(),
                    "",
                    "Your plan order have submitted successfully, our Agent will contact you soon.\n\n(This is a plan order, not a trade deal, pls contact the Agent to get the price including VAT)",
                    0,
                    new MessageDialog.Button("Contact the Supplier", it -> {
                        // Opens a chat with the supplier imid captured above.
                        ChatMessageSender.startChat$default(ChatMessageSender.INSTANCE, supplierImid, null, 2, null);
                        it.dismiss();
                        return Unit.INSTANCE;
                    }),
                    new MessageDialog.Button("Home page", it -> {
                        // Opens the main page with its default arguments.
                        MainActivity.Launcher.start$default(MainActivity.launcher, getSelf(), null, null, 6, null);
                        it.dismiss();
                        return Unit.INSTANCE;
                    }),
                    true,
                    true,
                    8,
                    null
                );
                // Runs on every dismissal, whether by a button or otherwise, so the cart is
                // reloaded after the dialog closes.
                dialog.setOnDismissListener(dialog1 -> {
                    getViewModel().refreshData();
                });
                dialog.show();
                return Unit.INSTANCE;
            }
        }));

        getViewModel().getSelectableShopsData().observe(this, new LiveDataObserver(new Function1<List<ZeroBuyBean.Goods>, Unit>() {
            @Override
            public final Unit invoke(List<ZeroBuyBean.Goods> list) {
                // A null or empty list means no gift is left: the user can cancel or submit
                // without gifts.
                if (list == null || list.isEmpty()) {
                    new MessageDialog(
                        getSelf(),
                        "Remind",
                        "The gift has been given away. Do you want to continue submitting the order?",
                        17,
                        new MessageDialog.Button("Cancel", dialog -> {
                            dialog.dismiss();
                            return Unit.INSTANCE;
                        }),
                        new MessageDialog.Button("No need Gift goods, Submit order", dialog -> {
                            dialog.dismiss();
                            getViewModel().submitCart();
                            return Unit.INSTANCE;
                        })
                    ).show();
                } else {
                    FreeChooseFragment.Companion.newInstance((List) list, new FreeChooseFragment.ChooseCallback() {
                        @Override
                        public void onChoose(List<ZeroBuyBean.Goods> data) {
                            Intrinsics.checkNotNullParameter(data, "data");
                            // Passes false, unlike the ready path in onSubmitClick, which passes
                            // true.
                            getViewModel().addGoodsToCart(data, false);
                        }
                    }).show(getSupportFragmentManager(), "fragment_choose_free");
                }
                return Unit.INSTANCE;
            }
        }));

        getViewModel().getLoadingData().observe(this, new LiveDataObserver(new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean success) {
                // Only an exact true counts as success; false or null shows the failure dialog.
                if (Intrinsics.areEqual(success, true)) {
                    new CouponReceivedDialog(
                        getSelf(),
                        R.drawable.app_lib_coupon_receive_success,
                        "You have got Gift QR success !\nPls submit an order, as your submit the order, the Goods for Free will come out automatically, according to how big is your order.",
                        new Function0<Unit>() {
                            // The callback does nothing; the refresh below is what updates the
                            // cart.
                            @Override
                            public final Unit invoke() {
                                return Unit.INSTANCE;
                            }
                        }
                    ).show();
                    // Reloads the cart so the new gift-QR state reaches the price panel.
                    getViewModel().refreshData();
                } else {
                    new ConfirmDialog(
                        getSelf(),
                        "Fail to Apply",
                        "Network issues , pls try again later, or contact Customer service & Help for help .",
                        new ConfirmDialog.ConfirmButton("OK", dialog -> {
                            dialog.dismiss();
                            return Unit.INSTANCE;
                        })
                    ).show();
                }
                return Unit.INSTANCE;
            }
        }));

        // Any event value shows the over-limit toast.
        getViewModel().getRefreshEventData().observe(this, new LiveDataObserver(new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean bool) {
                showOverLimitToast();
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void showEmpty() {
        // After the base empty state, the footer is reset to zero and the free-count line hidden;
        // both reads throw if the footer is not inflated yet.
        super.showEmpty();

        GoodsBottomCartBinding footerBinding = footBinding;
        if (footerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("footBinding");
            footerBinding = null;
        }
        footerBinding.tvCount.setText("0 pcs");

        GoodsBottomCartBinding footerBinding2 = footBinding;
        if (footerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("footBinding");
            footerBinding2 = null;
        }
        View tvFreeCount = footerBinding2.tvFreeCount;
        Intrinsics.checkNotNullExpressionValue(tvFreeCount, "tvFreeCount");
        tvFreeCount.setVisibility(View.GONE);
    }

    /**
     * Scrolls the content to the bottom (130 is View.FOCUS_DOWN) and shows the free limit in a
     * toast. Example: a limit of 10 gives "...no more than 10 pcs...".
     */
    public final void showOverLimitToast() {
        getContentBinding().scrollView.fullScroll(130);

        String msg = "within 1 order Promotion gift no more than " + getViewModel().getFreeLimit() + " pcs , pls delete some items or reduce some quantity.";

        ToastHelper.show$default(ToastHelper.INSTANCE, getSelf(), msg, 0, false, 4, null);
    }

    /**
     * The footer button reads "Submit my plan order" unless the cart still needs free goods
     * chosen; with no cart value the default text is kept.
     */
    public final void updateSubmitButtonText() {
        String text = "Submit my plan order";
        OnlineCartBean cartBean = getViewModel().getLiveData().getValue();
        if (cartBean == null) {
            GoodsBottomCartBinding bottomCartBinding = footBinding;
            if (bottomCartBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("footBinding");
                bottomCartBinding = null;
            }
            bottomCartBinding.tvSubmit.setText(text);
            return;
        }

        if (cartBean.checkNeedChooseFreeGoods()) {
            text = "Get Gift Goods for Free";
        }

        GoodsBottomCartBinding bottomCartBinding = footBinding;
        if (bottomCartBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("footBinding");
            bottomCartBinding = null;
        }
        bottomCartBinding.tvSubmit.setText(text);
    }

    public static final void onNavigateClick(CartActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Used by the price panel's add-more link.
        activity.navigateAfterCart();
    }

    public static final void onRefreshClick(CartActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Used by the price panel's apply text; the same call as the "Apply for Gift QR" dialog
        // button.
        activity.getViewModel().fetchCart();
    }

    public static final void onFootSubmitClick(CartActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The footer's vgAddMore also only leaves the cart.
        activity.navigateAfterCart();
    }

    public static final void onBackClick(CartActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    public static final void onOrderClick(CartActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Opens the order history from the header.
        MyOrderActivity.start(activity.getSelf());
    }

    public static final void onHelpClick(View view) {
        ChatMessageSender.INSTANCE.openCustomerService();
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Puts the shop id and origin code under the keys read back by readShopId and
         * readFromCode.
         */
        public final void start(Context context, String shopId, int fromCode) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, CartActivity.class);
            intent.putExtra("KEY_PAGE_SHOP_ID", shopId);
            intent.putExtra("KEY_PAGE_FROM_CODE", fromCode);
            context.startActivity(intent);
        }

        /**
         * Static forwarders used by handleIntent to reach the readers.
         */
        public static final int access$readFromCode(Companion companion, Intent intent) {
            return companion.readFromCode(intent);
        }

        public static final String access$readShopId(Companion companion, Intent intent) {
            return companion.readShopId(intent);
        }

        /**
         * Bit 2 of mask replaces shopId with null and bit 4 replaces fromCode with 0. Example:
         * mask 6 gives start(context, null, 0).
         */
        public static void start$default(Companion companion, Context context, String shopId, int fromCode, int mask, Object marker) {
            companion.start(context, (mask & 2) != 0 ? null : shopId, (mask & 4) != 0 ? 0 : fromCode);
        }

        public final int readFromCode(Intent intent) {
            // A missing extra reads 0, which navigateAfterCart treats as the platform page.
            return intent.getIntExtra("KEY_PAGE_FROM_CODE", 0);
        }

        public final String readShopId(Intent intent) {
            return intent.getStringExtra("KEY_PAGE_SHOP_ID");
        }
    }
}
