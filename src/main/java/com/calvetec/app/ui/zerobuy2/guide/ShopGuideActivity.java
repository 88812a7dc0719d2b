/*
 * Drives a guide screen where the user can apply as a promotion seller. The view model exposes
 * three LiveData streams: guide content, apply type and apply result. observeData turns them into
 * text, two image grids, the submit button's state and a hand animation. A submit tap either shows
 * a dialog, shows a toast or asks the view model to submit; the result comes back through the
 * apply-result stream as a dialog whose button may open the main screen. A tap on an image in
 * either grid opens a preview of every image in that grid, starting at the tapped one.
 */
package com.calvetec.app.ui.zerobuy2.guide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base3.ItemCallback;
import app.guide.AnimationFactory;
import app.databinding.ZeroBuyGuideShopBinding;
import button.DialogButton;
import app.helpers.RouteHelper;
import app.media.ImageLoader;
import j8.ToastHelper;
import app.ui.ConfirmView;
import app.ui.PictureItemHolder;
import com.calvetec.app.MainActivity;

import com.calvetec.lib.network.bean.ZeroBuyApplyResult;
import com.calvetec.lib.network.bean.ZeroBuyGuideShop;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;

import com.calvetec.app.util.StatusBarUtils;
import dalvito.base2.BaseActivity;
import dalvito.base2.mvvm.BaseMvvmActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ShopGuideActivity
extends BaseMvvmActivity<ZeroBuyGuideShopBinding, ShopGuideViewModel> {
    /**
     * Shared instance whose start method launches this screen with a plain explicit Intent.
     */
    public static final Companion companion = new Companion(null);
    public final int buttonColorRes;
    /**
     * Grid bound to rvGoods with the free icon on; it is filled from the view model's goods images
     * rather than from the guide object.
     */
    public final PictureItemHolder mainShopAdapter;
    /**
     * Created once and reused each time the apply state shows the hand; clearAnimation stops it
     * when the hand is hidden.
     */
    public final ScaleAnimation handAnimation;
    /**
     * Grid bound to rvShop with the free icon off; it is filled from the guide's shop image list.
     */
    public final PictureItemHolder secondShopAdapter;
    /**
     * Read only by isNavigationBarDarkIcon; it stays false unless assigned elsewhere.
     */
    public boolean hideStatusBar;
    public final int transparentColorRes;
    /**
     * Read only by isDarkStatusBarIcon; it stays false unless assigned elsewhere.
     */
    public boolean immersive;

    public ShopGuideActivity() {
        // Resource id handed back unchanged by getStatusBarColor.
        this.transparentColorRes = 17170445;
        this.buttonColorRes = R.color.colorFFE5DF;
        PictureItemHolder pictureItemHolder = new PictureItemHolder();
        pictureItemHolder.setShowFreeIcon(true);
        this.mainShopAdapter = pictureItemHolder;
        PictureItemHolder pictureItemHolder2 = new PictureItemHolder();
        pictureItemHolder2.setShowFreeIcon(false);
        this.secondShopAdapter = pictureItemHolder2;
        this.handAnimation = AnimationFactory.INSTANCE.createShrinkAnimation();
    }

    public static final void onCloseClick(ShopGuideActivity shopGuideActivity, View view) {
        shopGuideActivity.finish();
    }

    /**
     * Static accessors through which the nested observers, callbacks and dialog action reach this
     * activity's adapters, binding, view model, animation and base-class self reference.
     */
    public static final PictureItemHolder access$getMainShopAdapter$p(ShopGuideActivity shopGuideActivity) {
        return shopGuideActivity.mainShopAdapter;
    }

    public static final PictureItemHolder access$getSecondShopAdapter$p(ShopGuideActivity shopGuideActivity) {
        return shopGuideActivity.secondShopAdapter;
    }

    public static final BaseActivity access$getSelf(ShopGuideActivity shopGuideActivity) {
        return shopGuideActivity.getSelf();
    }

    public static final ZeroBuyGuideShopBinding access$get_binding(ShopGuideActivity shopGuideActivity) {
        return shopGuideActivity.getBinding();
    }

    public static final ScaleAnimation access$getHandAnimation$p(ShopGuideActivity shopGuideActivity) {
        return shopGuideActivity.handAnimation;
    }

    public static final ShopGuideViewModel access$get_viewModel(ShopGuideActivity shopGuideActivity) {
        return shopGuideActivity.getViewModel();
    }

    /**
     * Picks one of three outcomes. With apply type 1, a dialog is shown for every account type.
     * Otherwise, account types 5 and 6 get a toast, and everyone else triggers submitApply. For
     * example, apply type null with account type 2 submits. Types 2 and 3 normally never reach
     * here because the button is disabled for them.
     */
    public static final void onApplyClick(ShopGuideActivity shopGuideActivity, View view) {
        int accountType = UserHelper.getAccountType();
        boolean bl = false;
        // A null value (nothing posted yet) fails this check and falls through to the account-type
        // branches.
        Integer n = shopGuideActivity.getViewModel().getApplyType().getValue();
        if (n != null && n == 1) {
            // Account types 5 and 6 are contacted through their boss
            boolean bl2 = accountType == 5 || accountType == 6;
            // The single button reuses the shared DISMISS action, so tapping it only closes the
            // dialog.
            new ConfirmView(shopGuideActivity.getSelf(), "We shall contact " + (bl2 ? "your Boss" : "you") + " in WhatsApp within 1 working day.", bl, new DialogButton("OK", DismissDialogAction.DISMISS)).show();
        } else if (accountType == 5 || accountType == 6) {
            ToastHelper.show$default(ToastHelper.INSTANCE, shopGuideActivity.getSelf(), "Pls talk to your Boss to Apply", 0, false, 4, null);
        } else {
            // The outcome is not returned here; it arrives later through getApplyResult and is
            // shown by the ApplyResultObserver below.
            shopGuideActivity.getViewModel().submitApply();
        }
    }

    @Override
    public void observeData() {
        super.observeData();
        LiveData<ZeroBuyGuideShop> liveData = this.getViewModel().getShopGuide();
        // Fills the header texts and both grids once guide content arrives; a null value leaves
        // the screen as it is.
        final class GuideShopObserver extends Lambda implements Function1 {
            public final void showShop(ZeroBuyGuideShop shop) {
                if (shop == null) {
                    return;
                }
                ShopGuideActivity.access$get_binding(ShopGuideActivity.this).tvMainContent.setText(shop.getMain_content());
                ShopGuideActivity.access$get_binding(ShopGuideActivity.this).tvGiftTitle.setText(shop.getGift_title());
                ShopGuideActivity.access$get_binding(ShopGuideActivity.this).tvStepContent1.setText(shop.getStep_content_1());
                ShopGuideActivity.access$get_binding(ShopGuideActivity.this).tvStepContent2.setText(shop.getStep_content_2());
                ShopGuideActivity.access$get_binding(ShopGuideActivity.this).tvStepContent3.setText(shop.getStep_content_3());
                // Reads the view model's goods images at the moment the guide arrives, so this
                // grid shows whatever that list holds then.
                ShopGuideActivity.access$getMainShopAdapter$p(ShopGuideActivity.this).setItems(ShopGuideActivity.access$get_viewModel(ShopGuideActivity.this).getGoodsImages());
                ShopGuideActivity.access$getSecondShopAdapter$p(ShopGuideActivity.this).setItems(shop.getShop_img_list());
            }

            public GuideShopObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                showShop((ZeroBuyGuideShop) o);
                return Unit.INSTANCE;
            }
        }
        GuideShopObserver guideShopObserver = new GuideShopObserver();
        // Observing with this activity as owner binds delivery to its lifecycle; the Kotlin
        // function is wrapped so it can act as an Observer.
        liveData.observe(this, new FunctionObserver(guideShopObserver));
        LiveData<Integer> applyTypeLiveData = this.getViewModel().getApplyType();
        final class ApprovalStateObserver extends Lambda implements Function1 {
            /**
             * Maps an apply type to the button's text, enabled state and background, and decides
             * whether to show the hand. Type 0 or null: coloured background, enabled, hand shown
             * for accounts other than 5 and 6. Type 1: grey, still enabled, no hand. Type 2 or 3:
             * grey, disabled, no hand.
             */
            public final void showApplyState(Integer applyType) {
                // Grey is the default; only the not-yet-applied branch switches it to the coloured
                // background.
                int backgroundRes = com.tencent.qcloud.tuicore.R.drawable.app_lib_bg_activity_lyg_button_grey;
                boolean enabled = true;
                String text;
                boolean showHand;
                // 1 = applied, 2 = approved, 3 = rejected, anything else = not applied yet
                if (applyType == null || applyType.intValue() != 1) {
                    if (applyType == null || applyType.intValue() != 2) {
                        if (applyType == null || applyType.intValue() != 3) {
                            backgroundRes = com.tencent.qcloud.tuicore.R.drawable.app_lib_bg_activity_lyg_button;
                            text = "Join as a promotion seller";
                        } else {
                            text = "Application Rejected";
                            enabled = false;
                        }
                    } else {
                        text = "Approved success";
                        enabled = false;
                    }
                    // In these three branches the hand follows enabled, so it can only show in the
                    // not-yet-applied case.
                    showHand = enabled;
                } else {
                    text = "Applied, wait for Approval";
                    showHand = false;
                }
                AppCompatTextView submitView = ShopGuideActivity.access$get_binding(ShopGuideActivity.this).tvSubmit;
                submitView.setText(text);
                submitView.setEnabled(enabled);
                submitView.setBackgroundResource(backgroundRes);
                // The button is shown once any apply state arrives, null included.
                submitView.setVisibility(View.VISIBLE);
                int accountType = UserHelper.getAccountType();
                // Accounts 5 and 6 never see the hand, even while applying is still open to them.
                if (showHand && accountType != 5 && accountType != 6) {
                    View handView = ShopGuideActivity.access$get_binding(ShopGuideActivity.this).ivHand;
                    handView.setVisibility(View.VISIBLE);
                    ShopGuideActivity.access$get_binding(ShopGuideActivity.this).ivHand
                            .startAnimation(ShopGuideActivity.access$getHandAnimation$p(ShopGuideActivity.this));
                } else {
                    // The animation is cleared before hiding so it does not keep running on a gone
                    // view.
                    ShopGuideActivity.access$get_binding(ShopGuideActivity.this).ivHand.clearAnimation();
                    View handView = ShopGuideActivity.access$get_binding(ShopGuideActivity.this).ivHand;
                    handView.setVisibility(View.GONE);
                }
            }

            public ApprovalStateObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                showApplyState((Integer) o);
                return Unit.INSTANCE;
            }
        }
        ApprovalStateObserver approvalStateObserver = new ApprovalStateObserver();
        applyTypeLiveData.observe(this, new FunctionObserver(approvalStateObserver));
        LiveData<ZeroBuyApplyResult> applyResultLiveData = this.getViewModel().getApplyResult();
        final class ApplyResultObserver extends Lambda implements Function1 {
            /**
             * Shows a dialog built from the result and ignores null. When isSuccess is false, the
             * boolean argument becomes true, the button reads the activation text, and its action
             * opens the main screen after dismissing. When isSuccess is true, the button reads OK
             * and only dismisses.
             */
            public final void showApplyResult(ZeroBuyApplyResult result) {
                if (result == null) {
                    return;
                }
                new ConfirmView(ShopGuideActivity.access$getSelf(ShopGuideActivity.this), result.getContent(), !result.isSuccess(),
                        new DialogButton(result.isSuccess() ? "OK" : "Go Activate more Airtime QR",
                        new ApplyResultDialogAction(result, ShopGuideActivity.this))).show();
            }

            public ApplyResultObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                showApplyResult((ZeroBuyApplyResult) o);
                return Unit.INSTANCE;
            }
        }
        ApplyResultObserver applyResultObserver = new ApplyResultObserver();
        applyResultLiveData.observe(this, new FunctionObserver(applyResultObserver));
    }

    @Override
    public ShopGuideViewModel createViewModel() {
        // NewInstanceFactory creates ShopGuideViewModel through its no-argument constructor.
        // ViewModelProvider returns the instance already held in this activity's store, if one
        // exists.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ShopGuideViewModel.class);
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        // Captured by the click lambdas so each one passes this activity to its static handler.
        ShopGuideActivity activity = this;
        this.getBinding().ivBack.setOnClickListener(view -> onCloseClick(activity, view));
        // Builds the full preview list from every item in the main grid, not just the tapped one.
        this.mainShopAdapter.setListener(new ItemCallback<String>(){

            @Override
            public void onItemChildClick(View view, String s, int n) {
                ItemCallback.DefaultImpls.onItemChildClick(this, view, s, n);
            }

            @Override
            public void onItemClick(View view, String data, int n) {
                ItemCallback.DefaultImpls.onItemClick(this, view, data, n);
                // Each stored item is turned into a URL by ImageLoader.getUrl with its second
                // argument left at its default. A null item list gives an empty preview list.
                // Example: tapping the third of four images passes n = 2 and a four-URL list.
                List images = new ArrayList<>();
                Iterable iterable = ShopGuideActivity.access$getMainShopAdapter$p(ShopGuideActivity.this).getItems();
                if (iterable != null) {
                    for (String item : (Iterable<String>) iterable) {
                        images.add(ImageLoader.getUrl$default(item, null, 2, null));
                    }
                }
                RouteHelper.INSTANCE.previewImages(ShopGuideActivity.access$getSelf(ShopGuideActivity.this), n, images);
            }

            @Override
            public boolean onItemLongClick(View view, String s, int n) {
                return ItemCallback.DefaultImpls.onItemLongClick(this, view, s, n);
            }
        });
        // Same preview behaviour as the main grid, but it reads the second grid's items.
        this.secondShopAdapter.setListener(new ItemCallback<String>(){

            @Override
            public void onItemChildClick(View view, String s, int n) {
                ItemCallback.DefaultImpls.onItemChildClick(this, view, s, n);
            }

            @Override
            public void onItemClick(View view, String data, int n) {
                ItemCallback.DefaultImpls.onItemClick(this, view, data, n);
                List images = new ArrayList<>();
                Iterable iterable = ShopGuideActivity.access$getSecondShopAdapter$p(ShopGuideActivity.this).getItems();
                if (iterable != null) {
                    for (String item : (Iterable<String>) iterable) {
                        images.add(ImageLoader.getUrl$default(item, null, 2, null));
                    }
                }
                RouteHelper.INSTANCE.previewImages(ShopGuideActivity.access$getSelf(ShopGuideActivity.this), n, images);
            }

            @Override
            public boolean onItemLongClick(View view, String s, int n) {
                return ItemCallback.DefaultImpls.onItemLongClick(this, view, s, n);
            }
        });
        // Enabled state set by ApprovalStateObserver decides whether this listener can fire for a
        // given apply type.
        this.getBinding().tvSubmit.setOnClickListener(view -> onApplyClick(activity, view));
    }

    @Override
    public void initView() {
        super.initView();
        // Gives the viewStatus spacer the status bar's height so the content below starts beneath
        // it.
        StatusBarUtils.INSTANCE.applyStatusBarHeight(this.getBinding().viewStatus);
        RecyclerView recyclerView = this.getBinding().rvGoods;
        // Both grids use two columns, each with the adapter built in the constructor.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getSelf(), 2));
        recyclerView.setAdapter(this.mainShopAdapter);
        RecyclerView recyclerView2 = this.getBinding().rvShop;
        recyclerView2.setLayoutManager(new GridLayoutManager(this.getSelf(), 2));
        recyclerView2.setAdapter(this.secondShopAdapter);
    }

    @Override
    public boolean isDarkStatusBarIcon() {
        // Reports the immersive field as the status bar dark-icon choice.
        return this.immersive;
    }

    @Override
    public boolean isNavigationBarDarkIcon() {
        // Reports the hideStatusBar field as the navigation bar dark-icon choice.
        return this.hideStatusBar;
    }

    @Override
    public int getStatusBarColor() {
        // Returns the resource id set in the constructor.
        return this.transparentColorRes;
    }

    @Override
    public int getNavigationBarColor() {
        // Colours the navigation bar with the same resource as the button colour field.
        return this.buttonColorRes;
    }

    @Override
    public ZeroBuyGuideShopBinding createBinding() {
        // Inflates the layout from this activity's inflater with no parent; the base class owns
        // what happens to the result.
        ZeroBuyGuideShopBinding binding = ZeroBuyGuideShopBinding.inflate(this.getLayoutInflater());
        return binding;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Marker overload that simply delegates to the no-argument constructor; the marker is
         * ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Adds no extras, so the screen loads all its data from its own view model.
         */
        public final void start(Context context) {
            context.startActivity(new Intent(context, ShopGuideActivity.class));
        }
    }

    /**
     * Button action for the apply-result dialog; it keeps the result so the click can branch on
     * isSuccess.
     */
    public static final class ApplyResultDialogAction
    extends Lambda
    implements Function1 {
        public final ZeroBuyApplyResult result;
        public final ShopGuideActivity owner;

        public ApplyResultDialogAction(ZeroBuyApplyResult zeroBuyApplyResult, ShopGuideActivity shopGuideActivity) {
            super(1);
            this.result = zeroBuyApplyResult;
            this.owner = shopGuideActivity;
        }

        public final void onClick(Dialog dialog) {
            // The dialog is closed first, so it does not stay on top of the next screen.
            dialog.dismiss();
            // A failed application sends the user to the main screen to activate more QR codes
            if (!this.result.isSuccess()) {
                MainActivity.Launcher.start$default(MainActivity.launcher, ShopGuideActivity.access$getSelf(this.owner), null, null, 6, null);
            }
        }

        @Override
        public Object invoke(Object o) {
            onClick((Dialog) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Stateless action that only dismisses the dialog; the static DISMISS instance is shared by
     * every use.
     */
    public static final class DismissDialogAction
    extends Lambda
    implements Function1 {
        public static final DismissDialogAction DISMISS = new DismissDialogAction();

        public DismissDialogAction() {
            super(1);
        }

        public final void onClick(Dialog dialog) {
            dialog.dismiss();
        }

        @Override
        public Object invoke(Object o) {
            onClick((Dialog) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts a Kotlin Function1 to a LiveData Observer. Equality and hash code follow the wrapped
     * function, so two wrappers around the same function count as the same observer.
     */
    public static final class FunctionObserver
    implements Observer,
    FunctionAdapter {
        public final Function1 function;

        public FunctionObserver(Function1 function1) {
            this.function = function1;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final boolean equals(Object object) {
            // The other object must be both an Observer and a FunctionAdapter; then the wrapped
            // functions are compared through Intrinsics.areEqual.
            if (object instanceof Observer && object instanceof FunctionAdapter) {
                return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Uses the wrapped function's hash, in line with equals.
            return this.getFunctionDelegate().hashCode();
        }

        @Override
        public final void onChanged(Object t) {
            // Passes the raw value on; each wrapped function casts it to the type it expects.
            this.function.invoke(t);
        }
    }
}
