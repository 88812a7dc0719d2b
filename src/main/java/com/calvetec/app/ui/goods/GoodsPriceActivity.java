/*
 * Runs the screen for pricing one goods item: per-model wholesale and retail rows, a wholesale
 * quantity and a set of price intervals. The launcher puts a goods id and an optional model string
 * into the intent, and handleIntent hands them to GoodsPriceViewModel. That view model's LiveData
 * then drive the observers that fill the form, the row adapter and the interval view. A second
 * view model, CommonViewModel, supplies the currency code and the exchange-rate picker. Saving
 * starts with saveIntervals from the save button; the update-success signal then triggers
 * submitPrices, and the submit-success signal shows a dialog whose action finishes the activity.
 */
package com.calvetec.app.ui.goods;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.GoodsPriceAdapter;

import app.guide.AnimationFactory;

import kotlin.Unit;

import com.calvetec.app.ui.CommonViewModel;
import com.calvetec.app.view.PriceIntervalView;
import com.calvetec.lib.network.bean.GoodsPriceBean;
import com.calvetec.lib.network.bean.GoodsPriceIntervalBean;
import com.calvetec.lib.network.bean.OrderDetailBean;
import com.calvetec.lib.network.bean.ProductModelBean;
import com.corelibs.utils.SoftKeyboardFixerForFullscreen;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.UserInfo;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.ui.UplaodBrandAuthorizedActivity;

import app.base3.AppCallbacks;

import app.databinding.GoodsPriceBinding;
import app.databinding.GoodsPriceHeadBinding;

import kotlin.collections.CollectionsKt;

import app.dialog.ConfirmDialog;
import app.dialog.PermissionTipsDialog;

import dalvito.base.mvvm.BaseViewModel;
import dalvito.base2.mvvm.BaseMvvmActivity;
import dalvito.base2.mvvm.page.BasePageMvvmActivity;

import app.helpers.RouteHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import density.DensityUtil;

import popup.ExchangeRateDialog;
import app.dialog3.SuggestPopup;

import app.dialog2.SubmitDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.core.widget.PopupWindowCompat;
import androidx.lifecycle.Observer;

import j8.ToastHelper;

import app.util.ClipboardHelper;
import app.util.MainThreadHandler;
import app.util.NumberFormatter;
import app.util.ToastUtil2;

import decoration.SpaceItemDecoration;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import watcher.TextWatcherAdapter;

import kotlin.text.StringsKt;

/**
 * Overrides the base activity's hooks for binding, view model, views, listeners, header and
 * intent. The header built in getHeaderView is kept in bindingHead, and handleIntent reads it
 * later.
 */
public final class GoodsPriceActivity extends BasePageMvvmActivity<GoodsPriceBinding, GoodsPriceViewModel> {
    /**
     * Backs the RecyclerView. Every change to the view model's model list in this class is
     * followed by setNewData with getModelList(), so the rows on screen match that list.
     */
    public final GoodsPriceAdapter priceAdapter = new GoodsPriceAdapter();
    /**
     * Created lazily by showModelPopup the first time the model-name watcher finds matches. After
     * that the same popup is dismissed and shown again rather than rebuilt.
     */
    public SuggestPopup pricePopup;
    /**
     * Set only in getHeaderView. handleIntent dereferences it, so the header must be inflated
     * before the intent is handled.
     */
    public GoodsPriceHeadBinding bindingHead;
    /**
     * Read by observeData, onTinClick, RefreshObserver and SelectFilterFunction. Each of these
     * reaches the uninitialized-property exception while it is still null.
     */
    public CommonViewModel commonViewModel;

    /**
     * One animation instance per activity. showQtyHint starts it on ivHand, and the quantity
     * watcher clears it once the quantity becomes positive.
     */
    public final ScaleAnimation handAnimation = AnimationFactory.INSTANCE.createScaleAnimation();

    /**
     * Static entry point for starting this screen and for reading its intent extras; the marker
     * constructor only delegates to the no-argument one.
     */
    public static final GoodsPriceLauncher Companion = new GoodsPriceLauncher(null);

    @Override
    public GoodsPriceBinding createContentBinding() {
        GoodsPriceBinding binding = GoodsPriceBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public GoodsPriceViewModel createViewModel() {
        // NewInstanceFactory builds GoodsPriceViewModel through its no-argument constructor. The
        // provider scopes that instance to this activity.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(GoodsPriceViewModel.class);
    }

    @Override
    public void observeData() {
        super.observeData();
        // Every observer is wrapped in ObserverWrapper and bound to this
        // activity's lifecycle, so no callback reaches views after the activity is destroyed.
        final GoodsObserver goodsObserver = new GoodsObserver();
        // Goods data: each non-null GoodsPriceBean refills the header fields and the model rows.
        getViewModel().getLiveData().observe(this, new ObserverWrapper(goodsObserver));
        final IntervalObserver intervalObserver = new IntervalObserver();
        // Interval data, then the two success flags that make up the save pipeline; see
        // UpdateObserver and SubmitDialogObserver.
        getViewModel().getIntervalPrice().observe(this, new ObserverWrapper(intervalObserver));
        final UpdateObserver updateObserver = new UpdateObserver();
        getViewModel().getUpdateSuccess().observe(this, new ObserverWrapper(updateObserver));
        final SubmitDialogObserver submitDialogObserver = new SubmitDialogObserver();
        getViewModel().getSubmitSuccess().observe(this, new ObserverWrapper(submitDialogObserver));
        final ErrorObserver errorObserver = new ErrorObserver();
        // Error messages open a confirm dialog that can lead on to the brand-authorization screen.
        getViewModel().getErrorMessage().observe(this, new ObserverWrapper(errorObserver));

        // commonViewModel is assigned in initViews. This method reads it, so the base class has to
        // call initViews before observeData, or Intrinsics.throwUninitializedPropertyAccessException is called on a null field.
        CommonViewModel commonViewModel = this.commonViewModel;
        if (commonViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
            commonViewModel = null;
        }
        final RefreshObserver refreshObserver = new RefreshObserver();
        // Each refresh emission opens the exchange-rate picker.
        commonViewModel.getRefreshLiveData().observe(this, new ObserverWrapper(refreshObserver));
    }

    private final class GoodsObserver extends Lambda implements Function1 {
        GoodsObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            handle((GoodsPriceBean) obj);
            return Unit.INSTANCE;
        }

        /**
         * Null emissions are ignored, so a cleared value leaves the previous form content on
         * screen.
         */
        public final void handle(GoodsPriceBean goodsPriceBean) {
            if (goodsPriceBean == null) {
                return;
            }
            View vgPlatformTitle = getContentBinding().vgPlatformTitle;
            Intrinsics.checkNotNullExpressionValue(vgPlatformTitle, "vgPlatformTitle");
            boolean isPlatform = false;
            // is_platform is an integer flag and only the value 1 counts as set; for example, 0 or
            // 2 hides the platform title.
            if (goodsPriceBean.is_platform() == 1) {
                isPlatform = true;
            }
            vgPlatformTitle.setVisibility(isPlatform ? View.VISIBLE : View.GONE);
            getContentBinding().etClass.setText(goodsPriceBean.getCategory().getName());
            getContentBinding().etName.setText(goodsPriceBean.getGoods_name());
            getContentBinding().etQty.setText(String.valueOf(goodsPriceBean.getWholesale_qty()));
            // The rows come from getModelList(), not from the bean passed in.
            priceAdapter.setNewData(getViewModel().getModelList());

            // The model-name watcher is attached here rather than in initViews, so suggestions
            // start only once goods data has loaded.
            bindGoodsBean(goodsPriceBean);
        }
    }

    private final class IntervalObserver extends Lambda implements Function1 {
        IntervalObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            handle((GoodsPriceIntervalBean) obj);
            return Unit.INSTANCE;
        }

        /**
         * Falls back to publishEmptyInterval when the bean is null or when both lists are null or
         * empty. If either list has entries, both are passed to the view as they are. For example,
         * price [10, 9] with pcs null still calls setItems.
         */
        public final void handle(GoodsPriceIntervalBean goodsPriceIntervalBean) {
            if (goodsPriceIntervalBean == null) {
                getViewModel().publishEmptyInterval();
                return;
            }
            Collection price = goodsPriceIntervalBean.getPrice();
            if ((price == null || price.isEmpty()) && ((goodsPriceIntervalBean.getPcs() == null || goodsPriceIntervalBean.getPcs().isEmpty()))) {
                getViewModel().publishEmptyInterval();
            } else {
                getContentBinding().viewPriceInterval.setItems(goodsPriceIntervalBean.getPrice(), goodsPriceIntervalBean.getPcs());
            }
        }
    }

    private final class UpdateObserver extends Lambda implements Function1 {
        UpdateObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            handle((Boolean) obj);
            return Unit.INSTANCE;
        }

        /**
         * Second stage of saving. The Boolean is not read, so any update-success emission, true or
         * false, calls submitPrices with the current name and quantity text.
         */
        public final void handle(Boolean bool) {
            getViewModel().submitPrices(
                    String.valueOf(getContentBinding().etName.getText()),
                    String.valueOf(getContentBinding().etQty.getText()));
        }
    }

    private final class SubmitDialogObserver extends Lambda implements Function1 {
        SubmitDialogObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            handle((Boolean) obj);
            return Unit.INSTANCE;
        }

        /**
         * Shows a completion dialog for every emission. Its SubmitDismissAction closes the dialog
         * and finishes the activity.
         */
        public final void handle(Boolean bool) {
            new SubmitDialog(getSelf(), new SubmitDismissAction(GoodsPriceActivity.this)).show();
        }
    }

    private final class ErrorObserver extends Lambda implements Function1 {
        ErrorObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            handle((String) obj);
            return Unit.INSTANCE;
        }

        /**
         * Shows the message in a two-button confirm dialog. The right button passes the same
         * message string to UplaodBrandAuthorizedActivity.start and then dismisses; the left
         * button only dismisses.
         */
        public final void handle(String str) {
            ConfirmDialog confirmDialog = new ConfirmDialog(getSelf(), str);
            confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onRightButtonClick() {
                    UplaodBrandAuthorizedActivity.start(getSelf(), str);
                    confirmDialog.dismiss();
                }

                @Override
                public void onLeftButtonClick() {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    }

    private final class RefreshObserver extends Lambda implements Function1 {
        RefreshObserver() {
            super(1);
        }

        /**
         * Opens the exchange-rate picker in mode 1 with setDismissible(false), gives it the
         * current currency code, and saves the chosen code through SelectFilterFunction.
         */
        public final void handle(Void value) {
            ExchangeRateDialog selectDialog = new ExchangeRateDialog(getSelf());
            GoodsPriceActivity goodsPriceActivity = GoodsPriceActivity.this;
            selectDialog.setMode(1);
            selectDialog.setDismissible(false);
            CommonViewModel commonViewModel = goodsPriceActivity.commonViewModel;
            if (commonViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
                commonViewModel = null;
            }
            selectDialog.setCurrentCode(commonViewModel.getCurrentCode());
            selectDialog.setCallback(new SelectFilterFunction(goodsPriceActivity));
            selectDialog.show();
        }

        @Override
        public Object invoke(Object obj) {
            handle((Void) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Called from GoodsObserver for each loaded bean. The add-model row vgAdd is shown only when
     * is_sel_w is 1, the same flag onSubmitClick checks before taking a pending model from these
     * fields.
     */
    public final void bindGoodsBean(GoodsPriceBean data) {
        View vgAdd = getContentBinding().vgAdd;
        Intrinsics.checkNotNullExpressionValue(vgAdd, "vgAdd");
        vgAdd.setVisibility(data.is_sel_w() == 1 ? View.VISIBLE : View.GONE);
        getContentBinding().etModelName.addTextChangedListener(this.modelTextWatcher);
        // Wholesale and retail inputs both take their key listener from UserHelper.getDKL().
        getContentBinding().etWholesale.setKeyListener(UserHelper.getDKL());
        getContentBinding().etRetail.setKeyListener(UserHelper.getDKL());
    }

    /**
     * Replaces pricePopup with a new SuggestPopup and installs the selection listener. The watcher
     * calls this only while pricePopup is null, so one popup serves the whole screen.
     */
    public final void showModelPopup() {
        this.pricePopup = SuggestPopup.Factory.create(getSelf(), -1, -1);
        SuggestPopup suggestPopup = this.pricePopup;
        if (suggestPopup != null) {
            suggestPopup.setListener(new SuggestPopup.SearchListener() {
                // Puts a suggested model into the name field. Names are trimmed on both sides and
                // compared case-sensitively, and two null names count as equal. A name already
                // among the rows is refused with a toast and false; for example, a pick of "X1" is
                // refused when a row is named " X1 ".
                public boolean handleSelection(GoodsPriceBean.Model model) {
                    Intrinsics.checkNotNullParameter(model, "data");
                    List modelList = getViewModel().getModelList();
                    boolean exists = false;
                    if (!(modelList instanceof Collection) || !modelList.isEmpty()) {
                        Iterator it = modelList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            String name = ((GoodsPriceBean.Model) it.next()).getName();
                            if (Intrinsics.areEqual(name != null ? StringsKt.trim(name).toString() : null, model.getName() != null ? StringsKt.trim(model.getName()).toString() : null)) {
                                exists = true;
                                break;
                            }
                        }
                    }
                    if (exists) {
                        ToastUtil2.showOnMainThreadDefault("This model already exists", 0, 2, null);
                        return false;
                    }
                    AppCompatEditText appCompatEditText = getContentBinding().etModelName;
                    GoodsPriceActivity activity = GoodsPriceActivity.this;
                    // Swap the text without re-triggering the suggestion watcher
                    appCompatEditText.removeTextChangedListener(activity.modelTextWatcher);
                    appCompatEditText.setText(model.getName());
                    String name2 = model.getName();
                    appCompatEditText.setSelection(name2 != null ? name2.length() : 0);
                    appCompatEditText.addTextChangedListener(activity.modelTextWatcher);
                    appCompatEditText.setEnabled(false);
                    appCompatEditText.setEnabled(true);

                    TextView textView = getContentBinding().tvCost;
                    NumberFormatter numberFormatter = NumberFormatter.INSTANCE;
                    // Shows the picked model's cost followed by the currency for the goods id,
                    // parsed as an integer. A cost that parses to 0 or less, such as "0", shows
                    // "Cost: -" followed by the currency instead.
                    textView.setText(numberFormatter.toDouble(model.getCost_price()) > 0.0 ? "Cost: " + numberFormatter.formatString(model.getCost_price()) + " " + UserHelper.getCurrency(NumberFormatter.toIntDefault(numberFormatter, getViewModel().getGoodsId(), 0, 2, null)) : "Cost: - " + UserHelper.getCurrency(NumberFormatter.toIntDefault(numberFormatter, getViewModel().getGoodsId(), 0, 2, null)));
                    return true;
                }

                @Override
                public boolean onItemSelected(Object o) {
                    return handleSelection((GoodsPriceBean.Model) o);
                }

                @Override
                public void onShow() {
                    // Both popup lifecycle callbacks keep the interface's default behaviour.
                    SuggestPopup.SearchListener.DefaultImpls.onShow(this);
                }

                @Override
                public void onDismiss() {
                    SuggestPopup.SearchListener.DefaultImpls.onDismiss(this);
                }
            });
        }
    }

    /**
     * Drives the suggestion popup while the model name is typed. Any open popup is dismissed
     * first. The trimmed, lower-cased text is then matched as a substring, ignoring case, against
     * every name from getAllModels().
     */
    public final TextWatcherAdapter modelTextWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            Intrinsics.checkNotNullParameter(s, "s");
            super.afterTextChanged(s);
            PopupWindow popup = GoodsPriceActivity.this.pricePopup;
            if (popup != null) {
                popup.dismiss();
            }
            String lowerCase = StringsKt.trim(s.toString()).toString().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            // Blank or whitespace-only text leaves the popup closed.
            if (lowerCase.length() == 0) {
                return;
            }

            Iterable allModels = getViewModel().getAllModels();
            ArrayList arrayList = new ArrayList();
            for (Object obj : allModels) {
                String name = ((GoodsPriceBean.Model) obj).getName();
                // For example, typing " Ab " becomes "ab" and matches "XAB-1" and "cab", but never
                // a model whose name is null.
                if (name != null && StringsKt.contains(name, lowerCase, true)) {
                    arrayList.add(obj);
                }
            }
            // No matches also leaves the popup closed.
            if (arrayList.isEmpty()) {
                return;
            }

            if (GoodsPriceActivity.this.pricePopup == null) {
                GoodsPriceActivity.this.showModelPopup();
            }

            SuggestPopup suggestPopup = GoodsPriceActivity.this.pricePopup;
            if (suggestPopup != null) {
                // The result of withData is used to chain withKeyword with the same lower-cased
                // text.
                SuggestPopup p = suggestPopup.withData(arrayList);
                if (p != null) {
                    p.withKeyword(lowerCase);
                }
            }
            SuggestPopup suggestPopup2 = GoodsPriceActivity.this.pricePopup;
            if (suggestPopup2 != null) {
                // Shown as a drop-down anchored to etModelName with zero offsets.
                PopupWindowCompat.showAsDropDown(suggestPopup2, GoodsPriceActivity.this.getContentBinding().etModelName, 0, 0, 48);
            }
        }
    };

    @Override
    public View getHeaderView() {
        // Inflates the list header, keeps its binding in bindingHead for handleIntent, and wires
        // the exchange-rate row to onTinClick.
        GoodsPriceHeadBinding inflate = GoodsPriceHeadBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.bindingHead = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingHead");
            inflate = null;
        }
        inflate.vgExChange.setOnClickListener(view -> onTinClick(GoodsPriceActivity.this, view));
        GoodsPriceHeadBinding goodsPriceHeadBinding = this.bindingHead;
        if (goodsPriceHeadBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingHead");
            goodsPriceHeadBinding = null;
        }
        FrameLayout root = goodsPriceHeadBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void initClickListener() {
        // Only click and focus listeners are set here; the model-name watcher is added later in
        // bindGoodsBean.
        super.initClickListener();
        // Focusing the quantity field clears a value below 1; see onQtyFocusChange.
        getContentBinding().etQty.setOnFocusChangeListener((view, hasFocus) -> onQtyFocusChange(GoodsPriceActivity.this, view, hasFocus));
        TextView etQty = getContentBinding().etQty;
        Intrinsics.checkNotNullExpressionValue(etQty, "etQty");
        etQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once the quantity parses to a positive integer, such as "3", the pointing-hand
                // hint from showQtyHint is stopped and hidden. "0" leaves it running.
                if (NumberFormatter.toIntDefault(NumberFormatter.INSTANCE, editable != null ? editable.toString() : null, 0, 2, null) > 0) {
                    getContentBinding().ivHand.clearAnimation();
                    View ivHand = getContentBinding().ivHand;
                    Intrinsics.checkNotNullExpressionValue(ivHand, "ivHand");
                    ivHand.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // Reset clears the intervals, save runs the full submit path, and the plus icon adds the
        // typed model row without saving.
        getContentBinding().viewPriceInterval.setOnResetClick(view -> onResetClick(GoodsPriceActivity.this, view));
        getContentBinding().tvSave.setOnClickListener(view -> onSubmitClick(GoodsPriceActivity.this, view));
        getContentBinding().ivAdd.setOnClickListener(view -> onSaveModelClick(GoodsPriceActivity.this, view));
    }

    /**
     * Handles a click on the exchange-rate header. With no current currency code it calls
     * fetchDollarWardcode(true); otherwise it calls refreshHomePage(). It reads commonViewModel,
     * so it must run after initViews.
     */
    public static final void onTinClick( GoodsPriceActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        CommonViewModel commonViewModel = activity.commonViewModel;
        if (commonViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
                commonViewModel = null;
            }
        if (commonViewModel.getCurrentCode().length() == 0) {
            CommonViewModel commonViewModel2 = activity.commonViewModel;
            if (commonViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
                    commonViewModel2 = null;
                }
            commonViewModel2.fetchDollarWardcode(true);
        } else {
            CommonViewModel commonViewModel3 = activity.commonViewModel;
            if (commonViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
                    commonViewModel3 = null;
                }
            commonViewModel3.refreshHomePage();
        }
    }

    /**
     * Acts only when the field gains focus. A quantity that parses below 1, such as "0", is
     * cleared so the user types a fresh number, while "5" stays. Losing focus does nothing.
     */
    public static final void onQtyFocusChange( GoodsPriceActivity activity, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (hasFocus) {
            NumberFormatter numberFormatter = NumberFormatter.INSTANCE;
            Editable text = activity.getContentBinding().etQty.getText();
            if (NumberFormatter.toIntDefault(numberFormatter, text != null ? text.toString() : null, 0, 2, null) < 1) {
                activity.getContentBinding().etQty.setText((CharSequence) null);
            }
        }
    }

    /**
     * Asks the view model to publish an empty interval set and confirms with a toast. The model
     * rows and the quantity are left as they are.
     */
    public static final void onResetClick( GoodsPriceActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.getViewModel().publishEmptyInterval();
        ToastHelper.show$default(ToastHelper.INSTANCE, activity, "Reset Success", 0, false, 12, null);
    }

    /**
     * Handles the save button in three steps. It first demands a positive quantity when any row
     * has a retail price. Then, if the goods allows adding models (is_sel_w is 1) and a model name
     * is typed, it appends that pending row. Finally it hides the keyboard and calls saveIntervals
     * with the quantity text. Any failed check returns before saveIntervals runs.
     */
    public static final void onSubmitClick( GoodsPriceActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        boolean hasNotEmptyRetail = false;
        Iterator it = activity.getViewModel().getModelList().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            GoodsPriceBean.Model item = (GoodsPriceBean.Model) it.next();
            if (NumberFormatter.INSTANCE.toDouble(item.getRetail_price()) > 0.0) {
                hasNotEmptyRetail = true;
                break;
            }
        }
        // For example, a row with retail "12.5" and quantity "0" shows the quantity hint and
        // stops. When no row has retail above 0, a zero quantity passes this check.
        if (NumberFormatter.INSTANCE.toDouble(String.valueOf(activity.getContentBinding().etQty.getText())) <= 0.0 && hasNotEmptyRetail) {
            activity.showQtyHint();
            return;
        }

        GoodsPriceBean data = activity.getViewModel().getLiveData().getValue();
        // getValue() is null before goods data arrives; in that case the pending-row step is
        // skipped and saving goes ahead.
        if (data != null && data.is_sel_w() == 1) {
            String modelName = StringsKt.trim(String.valueOf(activity.getContentBinding().etModelName.getText())).toString();
            String wholesale = StringsKt.trim(String.valueOf(activity.getContentBinding().etWholesale.getText())).toString();
            String retail = StringsKt.trim(String.valueOf(activity.getContentBinding().etRetail.getText())).toString();
            int qty = NumberFormatter.toIntDefault(NumberFormatter.INSTANCE, String.valueOf(activity.getContentBinding().etQty.getText()), 0, 2, null);

            // An empty model name skips straight to saving. Unlike onSaveModelClick, empty
            // wholesale or retail text is accepted here.
            if (modelName.length() > 0) {
                // Rule for the pending row: retail above 0 needs an integer quantity of at least
                // 1. For example, retail "8" with quantity "0" stops with the hint.
                if (NumberFormatter.INSTANCE.toDouble(retail) > 0.0 && qty <= 0) {
                    activity.showQtyHint();
                    return;
                }

                // Rejects a name already among the rows, comparing trimmed names exactly.
                List modelList = activity.getViewModel().getModelList();
                boolean exists = false;
                if (!(modelList instanceof Collection) || !modelList.isEmpty()) {
                    Iterator it2 = modelList.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        String name = ((GoodsPriceBean.Model) it2.next()).getName();
                        if (Intrinsics.areEqual(name != null ? StringsKt.trim(name).toString() : null, modelName)) {
                            exists = true;
                            break;
                        }
                    }
                }
                if (exists) {
                    ToastUtil2.showOnMainThreadDefault("This model(" + modelName + ") already exists", 0, 2, null);
                    return;
                }

                // The name must also exist in the full model list from getAllModels(). The first
                // trimmed exact match supplies the cost price for the new row.
                Iterable allModels = activity.getViewModel().getAllModels();
                ArrayList arrayList = new ArrayList();
                for (Object obj : allModels) {
                    String name2 = ((GoodsPriceBean.Model) obj).getName();
                    if (Intrinsics.areEqual(name2 != null ? StringsKt.trim(name2).toString() : null, modelName)) {
                        arrayList.add(obj);
                    }
                }
                GoodsPriceBean.Model model = (GoodsPriceBean.Model) CollectionsKt.firstOrNull(arrayList);
                if (model == null) {
                    ToastUtil2.showOnMainThreadDefault("The model(" + modelName + ") does not exist", 0, 2, null);
                    return;
                }

                // The inputs are cleared, and the new row goes in at index 0 so it shows first in
                // the adapter.
                activity.getContentBinding().etModelName.setText((CharSequence) null);
                activity.getContentBinding().etWholesale.setText((CharSequence) null);
                activity.getContentBinding().etRetail.setText((CharSequence) null);
                activity.getViewModel().getModelList().add(0, new GoodsPriceBean.Model(modelName, retail, wholesale, model.getCost_price()));
                activity.priceAdapter.setNewData(activity.getViewModel().getModelList());
            }
        }

        ClipboardHelper clipboardHelper = ClipboardHelper.INSTANCE;
        AppCompatEditText etQty = activity.getContentBinding().etQty;
        Intrinsics.checkNotNullExpressionValue(etQty, "etQty");
        clipboardHelper.hideKeyboard(etQty);

        // Starts the save pipeline; the prices themselves are sent later by UpdateObserver.
        activity.getViewModel().saveIntervals(String.valueOf(activity.getContentBinding().etQty.getText()));
    }

    /**
     * Handles the plus icon: adds the typed model as a new row without saving. Model, wholesale
     * and retail must each be non-empty after trimming, checked in that order, and only the first
     * missing one gets a toast.
     */
    public static final void onSaveModelClick(final GoodsPriceActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        String modelName = StringsKt.trim(String.valueOf(activity.getContentBinding().etModelName.getText())).toString();
        String wholesale = StringsKt.trim(String.valueOf(activity.getContentBinding().etWholesale.getText())).toString();
        String retail = StringsKt.trim(String.valueOf(activity.getContentBinding().etRetail.getText())).toString();
        if (modelName.length() == 0) {
            ToastUtil2.showOnMainThreadDefault("Please enter model", 0, 2, null);
            return;
        }
        if (wholesale.length() == 0) {
            ToastUtil2.showOnMainThreadDefault("Please enter wholesale", 0, 2, null);
            return;
        }
        if (retail.length() == 0) {
            ToastUtil2.showOnMainThreadDefault("Please enter retail price", 0, 2, null);
            return;
        }

        // Refuses a name already among the rows, comparing trimmed names exactly; for example, "X1
        // " matches "X1" but "x1" does not.
        List modelList = activity.getViewModel().getModelList();
        boolean exists = false;
        if (!(modelList instanceof Collection) || !modelList.isEmpty()) {
            Iterator it = modelList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String name = ((GoodsPriceBean.Model) it.next()).getName();
                if (Intrinsics.areEqual(name != null ? StringsKt.trim(name).toString() : null, modelName)) {
                    exists = true;
                    break;
                }
            }
        }
        if (exists) {
            ToastUtil2.showOnMainThreadDefault("This model already exists", 0, 2, null);
            return;
        }

        Iterable allModels = activity.getViewModel().getAllModels();
        ArrayList arrayList = new ArrayList();
        for (Object obj : allModels) {
            String name2 = ((GoodsPriceBean.Model) obj).getName();
            if (Intrinsics.areEqual(name2 != null ? StringsKt.trim(name2).toString() : null, modelName)) {
                arrayList.add(obj);
            }
        }
        // Only models from getAllModels() can be added. The cost price is copied from the first
        // matching entry, while wholesale and retail come from the inputs.
        GoodsPriceBean.Model model = (GoodsPriceBean.Model) CollectionsKt.firstOrNull(arrayList);
        if (model == null) {
            ToastUtil2.showOnMainThreadDefault("The model does not exist", 0, 2, null);
        } else {
            activity.getContentBinding().etModelName.setText((CharSequence) null);
            activity.getContentBinding().etWholesale.setText((CharSequence) null);
            activity.getContentBinding().etRetail.setText((CharSequence) null);
            activity.getViewModel().getModelList().add(0, new GoodsPriceBean.Model(modelName, retail, wholesale, model.getCost_price()));
            activity.priceAdapter.setNewData(activity.getViewModel().getModelList());
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        // The common view model is registered with the base class as well as kept in
        // commonViewModel.
        BaseViewModel viewModel = (BaseViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CommonViewModel.class);
        BaseMvvmActivity.registerViewModel(this, viewModel);
        this.commonViewModel = (CommonViewModel) viewModel;

        SoftKeyboardFixerForFullscreen.assistActivity(this);

        View vgTin = getContentBinding().vgTin;
        Intrinsics.checkNotNullExpressionValue(vgTin, "vgTin");
        UserInfo userInfo = UserHelper.getrUser();
        UserInfo.ShopBean selfShop = userInfo != null ? userInfo.getSelfShop() : null;
        // The TIN row appears only when the logged-in user has a self shop whose tin is non-null
        // and non-empty. No user, or no shop, hides it.
        vgTin.setVisibility((selfShop != null ? selfShop.getTin() : null) == null || selfShop.getTin().length() == 0 ? View.GONE : View.VISIBLE);

        RecyclerView rv = getContentBinding().rv;
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(this.priceAdapter);
        rv.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dp2px(200), 0, 0, 0, 29, null));
        // Paging is turned off on the adapter; all rows come from getModelList().
        this.priceAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the keyboard whenever the screen leaves the foreground.
        ClipboardHelper.INSTANCE.hideKeyboard(this);
    }

    /**
     * Prompts for a quantity; used by onSubmitClick. It closes the keyboard, toasts the string
     * resource, starts the hand animation on ivHand and focuses etQty. The keyboard is opened
     * again 500 ms later through hideKeyboardForQty.
     */
    public final void showQtyHint() {
        ClipboardHelper clipboardHelper = ClipboardHelper.INSTANCE;
        AppCompatEditText etQty = getContentBinding().etQty;
        Intrinsics.checkNotNullExpressionValue(etQty, "etQty");
        clipboardHelper.hideKeyboard(etQty);
        String string = AppCallbacks.Companion.getContext().getString(R.string.get_wholesale_price_last_qty_request);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ToastUtil2.showOnMainThreadDefault(string, 0, 2, null);

        getContentBinding().ivHand.startAnimation(this.handAnimation);
        View ivHand = getContentBinding().ivHand;
        Intrinsics.checkNotNullExpressionValue(ivHand, "ivHand");
        ivHand.setVisibility(View.VISIBLE);
        getContentBinding().etQty.requestFocus();

        final GoodsPriceActivity activity = this;
        MainThreadHandler.INSTANCE.postDelayed(500L, () -> hideKeyboardForQty(activity));
    }

    /**
     * Calls showKeyboard on etQty. showQtyHint posts it after the 500 ms delay, so the focused
     * field gets the keyboard.
     */
    public static final void hideKeyboardForQty(GoodsPriceActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ClipboardHelper clipboardHelper = ClipboardHelper.INSTANCE;
        AppCompatEditText etQty = activity.getContentBinding().etQty;
        Intrinsics.checkNotNullExpressionValue(etQty, "etQty");
        clipboardHelper.showKeyboard(etQty);
    }

    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.handleIntent(intent);
        // A missing goods id arrives as "". The same id, parsed as an integer, picks the currency
        // label for the interval view and decides whether the exchange-rate row is shown.
        getViewModel().setGoodsId(Companion.getGoodsId(intent));
        // editModels is null when the launcher was given none.
        getViewModel().setFilterNames(Companion.getEditModels(intent));
        PriceIntervalView priceIntervalView = getContentBinding().viewPriceInterval;
        NumberFormatter numberFormatter = NumberFormatter.INSTANCE;
        String currency = UserHelper.getCurrency(NumberFormatter.toIntDefault(numberFormatter, getViewModel().getGoodsId(), 0, 2, null));
        Intrinsics.checkNotNullExpressionValue(currency, "getCurrency(...)");
        priceIntervalView.setPriceUnit(currency);
        this.priceAdapter.setGoodsId(getViewModel().getGoodsId());
        GoodsPriceHeadBinding goodsPriceHeadBinding = this.bindingHead;
        if (goodsPriceHeadBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingHead");
            goodsPriceHeadBinding = null;
        }
        View vgExChange = goodsPriceHeadBinding.vgExChange;
        Intrinsics.checkNotNullExpressionValue(vgExChange, "vgExChange");
        vgExChange.setVisibility(UserHelper.enableExchangeRate(NumberFormatter.toIntDefault(numberFormatter, getViewModel().getGoodsId(), 0, 2, null)) ? View.VISIBLE : View.GONE);
    }

    /**
     * Callback for the exchange-rate picker. It saves the chosen code with saveDollarWardcode and
     * returns that call's Boolean result to the dialog.
     */
    private final class SelectFilterFunction extends Lambda implements Function1 {
        private final GoodsPriceActivity activity;

        public final Boolean submitExchangeRate(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            CommonViewModel commonViewModel = activity.commonViewModel;
            if (commonViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
                commonViewModel = null;
            }
            return commonViewModel.saveDollarWardcode(it);
        }

        @Override
        public Object invoke(Object o) {
            return submitExchangeRate((String) o);
        }

        public SelectFilterFunction(GoodsPriceActivity activity) {
            super(1);
            this.activity = activity;
        }
    }

    /**
     * Action for SubmitDialog: dismisses the dialog first, then finishes the activity, ending the
     * screen after a successful submit.
     */
    private final class SubmitDismissAction extends Lambda implements Function1 {
        public final void handle(Dialog dialog) {
            Intrinsics.checkNotNullParameter(dialog, "it");
            dialog.dismiss();
            GoodsPriceActivity.this.finish();
        }

        @Override
        public Object invoke(Object obj) {
            handle((Dialog) obj);
            return Unit.INSTANCE;
        }

        public SubmitDismissAction(GoodsPriceActivity activity) {
            super(1);
        }
    }


    /**
     * Holds the entry point and the intent-extra helpers keyed by KEY_GOODS_ID and
     * KEY_EDIT_MODELS.
     */
    public static final class GoodsPriceLauncher {
        public GoodsPriceLauncher() {}

        public GoodsPriceLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Kotlin default-argument bridge. Bit 4 of mask marks the third parameter as omitted, so
         * mask 4 starts with editModels set to null, while mask 0 passes str2 through.
         */
        public static void start$default(GoodsPriceLauncher goodsPriceLauncher, Context context, String str, String str2, int mask, Object obj) {
            if ((mask & 4) != 0) {
                str2 = null;
            }
            goodsPriceLauncher.start(context, str, str2);
        }

        public final void start(Context context, String goodsId, String editModels) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(goodsId, "goodsId");
            // Only users for whom RouteHelper.isRoleNotFive() is true reach the screen; others get
            // a PermissionTipsDialog with the no_permissions_look_product text.
            if (RouteHelper.INSTANCE.isRoleNotFive()) {
                Intent intent = new Intent(context, GoodsPriceActivity.class);
                intent.putExtra("KEY_GOODS_ID", goodsId);
                intent.putExtra("KEY_EDIT_MODELS", editModels);
                context.startActivity(intent);
                return;
            }
            new PermissionTipsDialog(context, context.getString(R.string.no_permissions_look_product)).show();
        }

        public final String getEditModels(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getStringExtra("KEY_EDIT_MODELS");
        }

        /**
         * Never returns null: a missing extra becomes "".
         */
        public final String getGoodsId(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            String stringExtra = intent.getStringExtra("KEY_GOODS_ID");
            return stringExtra == null ? "" : stringExtra;
        }

        /**
         * Joins the names with a fixed separator appended after every item, so the result ends
         * with the separator. For example, [A, B] gives A, separator, B, separator. A null or
         * empty list gives null.
         */
        public final String joinModelNames(List list) {
            if (list == null || list.isEmpty()) {
                return null;
            }
            StringBuilder stringBuilder = new StringBuilder();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                stringBuilder.append(((ProductModelBean) it.next()).getName());
                stringBuilder.append("-我是分隔符-");
            }
            return stringBuilder.toString();
        }

        /**
         * Uses the same format as joinModelNames but takes each item's model field.
         */
        public final String joinModelCodes(List list) {
            if (list == null || list.isEmpty()) {
                return null;
            }
            StringBuilder stringBuilder = new StringBuilder();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                stringBuilder.append(((OrderDetailBean.GoodsListBean.GoodsBean) it.next()).model);
                stringBuilder.append("-我是分隔符-");
            }
            return stringBuilder.toString();
        }

        /**
         * Reverses the join methods with Kotlin split, using the same separator, case-sensitive
         * and with no limit. Because the joined form ends with the separator, splitting A,
         * separator, B, separator yields [A, B, ""] with a trailing empty entry. Null or empty
         * input gives null.
         */
        public final List splitModelNames(String str) {
            if (str == null || str.length() == 0) {
                return null;
            }
            return StringsKt.split(str, new String[]{"-我是分隔符-"}, false, 0);
        }
    }

    // Adapts a function to a LiveData observer, comparing by the wrapped function.
    public static final class ObserverWrapper implements Observer, FunctionAdapter {
        /**
         * The wrapped function is what onChanged calls, and it is also the identity used by equals
         * and hashCode.
         */
        public final Function1 function;

        public ObserverWrapper(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final boolean equals(Object obj) {
            // Two wrappers are equal when they wrap equal functions; for example, two
            // ObserverWrapper instances around the same GoodsObserver are equal.
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }
}
