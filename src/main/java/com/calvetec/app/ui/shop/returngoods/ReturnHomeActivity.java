/*
 * Screen for recording a product return at a shop: the user searches for and picks a product,
 * takes a photo, chooses a reason and submits. handleIntent reads the shop from the launch intent,
 * and setBindingViewModel binds the view model and the ReturnActions click handler into the
 * layout. observeViewModel then links each view model LiveData to a UI update. Picks made in the
 * popups and the photo picker go back into the view model through the callback classes via
 * access$getViewModel, so the view model holds the shared state and the observers redraw the
 * screen from it.
 */
package com.calvetec.app.ui.shop.returngoods;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ReturnHomeBinding;

import com.calvetec.lib.network.bean.CauseBean;
import com.calvetec.lib.network.bean.ReturnShop;
import com.calvetec.lib.network.bean.SearchReturnGoods;
import com.corelibs.utils.DisplayUtil;
import com.taldefen.batteryhappy.R;

import dialog.MessageDialog;
import app.dialog3.SuggestPopup;

import dalvito.base.mvvm.BaseMvvmActivity;
import com.calvetec.app.util.StatusBarUtils;

import density.DensityUtil;

import app.media.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.core.MessageToaster;

import com.permissionx.guolindev.PermissionX;

import androidx.core.widget.PopupWindowCompat;

import tip.TipBar;

import watcher.TextWatcherAdapter;

public final class ReturnHomeActivity extends BaseMvvmActivity<ReturnHomeBinding, ReturnHomeViewModel> {

    /**
     * Single shared helper that writes and reads the shop extra of the launch intent.
     */
    public static final ShopIntents intents = new ShopIntents();
    /**
     * Returned by isStatusBarEnabled; it is false unless assigned.
     */
    public boolean immersive;
    /**
     * Created on the first cause event and reused after that, so the popup is built and given its
     * listener only once.
     */
    public SuggestPopup causePopup;
    /**
     * Created the first time a non-empty filtered goods list arrives and reused after that; an
     * empty list dismisses it.
     */
    public SuggestPopup goodsPopup;
    public final int layoutResId;
    public final int statusBarColorResId;
    /**
     * Runs goods filtering in the view model after every edit of the product search field. The
     * goods observer detaches it while the code itself sets the field's text.
     */
    public final TextWatcherAdapter searchWatcher;

    public ReturnHomeActivity() {
        layoutResId = R.layout.new_activity_return_home;
        statusBarColorResId = android.R.color.transparent;
        searchWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                ReturnHomeActivity.this.getViewModel().filterGoods();
            }
        };
    }

    /**
     * Click handler bound into the layout. Each method is a button action and reads the current
     * selections from the activity's view model at the moment of the click.
     */
    public final class ReturnActions {
        public ReturnActions() {
        }

        /**
         * Checks run in a fixed order and only the first missing item is reported: product, then
         * photo, then reason, then the reason text. For example, with neither a product nor a
         * photo, only the product message appears.
         */
        public final boolean validateSubmit() {
            if (ReturnHomeActivity.this.getViewModel().getSelectedGoodsData().getValue() == null) {
                MessageToaster.show$default("Please select the returned product", 0, 2, null);
                return false;
            }
            String picturePath = ReturnHomeActivity.this.getViewModel().getPicturePath();
            if (picturePath == null || picturePath.length() == 0) {
                MessageToaster.show$default("Please take a photo of the returned product", 0, 2, null);
                return false;
            } else if (ReturnHomeActivity.this.getViewModel().getSelectedCauseData().getValue() == null) {
                MessageToaster.show$default("Please select the reason for the return", 0, 2, null);
                return false;
            } else {
                CauseBean cause = ReturnHomeActivity.this.getViewModel().getSelectedCauseData().getValue();
                // Typed text is required only when the chosen cause reports needInput; for other
                // causes an empty text passes.
                if ((cause == null ? false : cause.getNeedInput()) && TextUtils.isEmpty(ReturnHomeActivity.this.getViewModel().getCauseInput().get())) {
                    MessageToaster.show$default("Please enter the return reason", 0, 2, null);
                    return false;
                }
                return true;
            }
        }

        /**
         * Uses the same four conditions as validateSubmit but shows no toast. When anything is
         * missing, it opens the return detail screen and returns false, so confirmSubmit shows no
         * dialog.
         */
        public final boolean checkOrRedirect() {
            SearchReturnGoods goods = ReturnHomeActivity.this.getViewModel().getSelectedGoodsData().getValue();
            String picturePath = ReturnHomeActivity.this.getViewModel().getPicturePath();
            CauseBean cause = ReturnHomeActivity.this.getViewModel().getSelectedCauseData().getValue();
            // Passes only with goods, a non-empty picture path and a cause, and with either a
            // cause that needs no input or non-empty input text.
            if (!(goods == null) && !(picturePath == null || picturePath.length() == 0) && !(cause == null) && (!cause.getNeedInput() || !TextUtils.isEmpty(ReturnHomeActivity.this.getViewModel().getCauseInput().get()))) {
                return true;
            }
            ReturnDetailActivity.Navigator.start$default(ReturnDetailActivity.navigator, ReturnHomeActivity.this.getActivity(), null, false, false, 12, null);
            return false;
        }

        /**
         * Camera permission is always requested; write storage permission is added only on API
         * levels below 29. PermissionCallback opens the gallery once the request is granted.
         */
        public final void pickPhoto() {
            ArrayList arrayList = new ArrayList();
            arrayList.add("android.permission.CAMERA");
            if (Build.VERSION.SDK_INT < 29) {
                arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            PermissionX.init(ReturnHomeActivity.this).permissions(arrayList).request(new PermissionCallback(ReturnHomeActivity.this, ReturnHomeActivity.this));
        }

        /**
         * This direct path passes true to submitReturn. The confirmation dialog path in
         * SubmitDialogAction passes false.
         */
        public final void submit() {
            if (!validateSubmit()) {
                return;
            }
            ReturnHomeActivity.this.getViewModel().submitReturn(true);
        }

        /**
         * The dialog opens only after checkOrRedirect passes. "No discard" only closes it, and
         * "Yes Submit" submits through SubmitDialogAction.
         */
        public final void confirmSubmit() {
            if (!checkOrRedirect()) {
                return;
            }
            new MessageDialog(ReturnHomeActivity.this.getActivity(), "Submit the return ?", null, 0, new MessageDialog.Button("No discard", DismissDialogAction.INSTANCE), new MessageDialog.Button("Yes Submit", new SubmitDialogAction(ReturnHomeActivity.this)), 12, null).show();
        }

        public final void openDetail() {
            ReturnDetailActivity.Navigator.start$default(ReturnDetailActivity.navigator, ReturnHomeActivity.this.getActivity(), null, false, false, 12, null);
        }

        /**
         * Asks the view model to load the return reasons. The reason popup is opened by the cause
         * event observer, not by this method.
         */
        public final void startSearch() {
            ReturnHomeActivity.this.getViewModel().loadCauses(true);
        }

        public final void openManager() {
            ReturnManagerActivity.Launcher.start$default(ReturnManagerActivity.LAUNCHER, ReturnHomeActivity.this.getActivity(), null, 2, null);
        }
    }

    public static final class ShopIntents {
        public ShopIntents() {
        }

        /**
         * Returns null when the extra is missing or is not a ReturnShop, because a failed
         * instanceof check maps it to null.
         */
        public final ReturnShop getShopFromIntent(Intent intent) {
            Serializable serializableExtra = intent.getSerializableExtra("KEY_CODE");
            return (ReturnShop) (serializableExtra instanceof ReturnShop ? serializableExtra : null);
        }

        /**
         * Stores the shop under the same "KEY_CODE" extra that getShopFromIntent reads.
         */
        public final void start(Context context, ReturnShop returnShop) {
            Intent putExtra = new Intent(context, ReturnHomeActivity.class).putExtra("KEY_CODE", returnShop);
            context.startActivity(putExtra);
        }
    }

    /**
     * Registers one observer per view model stream, each bound to this activity's lifecycle
     * through a FunctionObserver. The search watcher is attached first, so typing triggers
     * filtering from the start.
     */
    @Override
    public void observeViewModel() {
        super.observeViewModel();
        getBinding().phoneInput.addTextChangedListener(this.searchWatcher);
        LiveData<CauseBean> selectedCauseData = getViewModel().getSelectedCauseData();
        final Function1<CauseBean, Unit> causeCallback = new Function1<CauseBean, Unit>() {
            @Override
            public Unit invoke(CauseBean causeBean) {
                // Shows the cause name; a null cause clears the label.
                ReturnHomeActivity.this.getBinding().textAction.setText(causeBean != null ? causeBean.getName() : null);
                boolean needInput = false;
                if (causeBean != null && causeBean.getNeedInput()) {
                    needInput = true;
                }
                // The reason text field is visible only for causes that need input. Hiding the
                // field also resets the stored input to null.
                if (needInput) {
                    View view = ReturnHomeActivity.this.getBinding().nameInput;
                    view.setVisibility(View.VISIBLE);
                } else {
                    View view2 = ReturnHomeActivity.this.getBinding().nameInput;
                    view2.setVisibility(View.GONE);
                    ReturnHomeActivity.this.getViewModel().getCauseInput().set(null);
                }
                return Unit.INSTANCE;
            }
        };
        selectedCauseData.observe(this, new FunctionObserver(causeCallback));
        LiveData<Void> causeEventData = getViewModel().getCauseEventData();
        final Function1<Void, Unit> causeEventCallback = new Function1<Void, Unit>() {
            @Override
            public Unit invoke(Void unused) {
                onChanged(unused);
                return Unit.INSTANCE;
            }

            public final void onChanged(Void unused) {
                if (ReturnHomeActivity.this.causePopup == null) {
                    // The popup width is the first value from getScreenDispaly minus 30dp in
                    // pixels. For example, 1080 minus 90 at a density of 3 gives 990.
                    SuggestPopup popup = SuggestPopup.Factory.create$default(SuggestPopup.Factory, ReturnHomeActivity.this, DisplayUtil.getScreenDispaly(ReturnHomeActivity.this)[0] - DensityUtil.dp2px(30), 0, 4, null);
                    popup.setListener(new CauseSelectCallback(ReturnHomeActivity.this));
                    ReturnHomeActivity.this.causePopup = popup;
                }
                SuggestPopup suggestPopup = ReturnHomeActivity.this.causePopup;
                // Each event gives the popup the current cause list and shows it as a drop-down
                // under layoutLeft, closing when touched outside.
                if (suggestPopup != null) {
                    ReturnHomeActivity returnHomeActivity = ReturnHomeActivity.this;
                    suggestPopup.setOutsideTouchable(true);
                    suggestPopup.withData(returnHomeActivity.getViewModel().getCauseList());
                    PopupWindowCompat.showAsDropDown(suggestPopup, returnHomeActivity.getBinding().layoutLeft, 0, 0, 48);
                }
            }
        };
        causeEventData.observe(this, new FunctionObserver(causeEventCallback));
        LiveData<SearchReturnGoods> selectedGoodsData = getViewModel().getSelectedGoodsData();
        final Function1<SearchReturnGoods, Unit> goodsCallback = new Function1<SearchReturnGoods, Unit>() {
            @Override
            public Unit invoke(SearchReturnGoods searchReturnGoods) {
                onChanged(searchReturnGoods);
                return Unit.INSTANCE;
            }

            public final void onChanged(SearchReturnGoods searchReturnGoods) {
                // Detach the watcher so that filling in the name does not start another search.
                ReturnHomeActivity.this.getBinding().phoneInput.removeTextChangedListener(ReturnHomeActivity.this.searchWatcher);
                // The field's text is replaced while it is disabled and while the watcher is
                // detached.
                ReturnHomeActivity.this.getBinding().phoneInput.setEnabled(false);
                ReturnHomeActivity.this.getBinding().phoneInput.setText(searchReturnGoods != null ? searchReturnGoods.getName() : null);
                String name = searchReturnGoods != null ? searchReturnGoods.getName() : null;
                // Puts the cursor after the name; a null goods empties the field and puts the
                // cursor at 0.
                ReturnHomeActivity.this.getBinding().phoneInput.setSelection(name != null ? name.length() : 0);
                ReturnHomeActivity.this.getBinding().phoneInput.setEnabled(true);
                // The watcher is reattached afterwards, so later typing by the user filters again.
                ReturnHomeActivity.this.getBinding().phoneInput.addTextChangedListener(ReturnHomeActivity.this.searchWatcher);
            }
        };
        selectedGoodsData.observe(this, new FunctionObserver(goodsCallback));
        LiveData<List<SearchReturnGoods>> goodsList = getViewModel().getFilteredGoodsData();
        final Function1<List<SearchReturnGoods>, Unit> goodsListCallback = new Function1<List<SearchReturnGoods>, Unit>() {
            @Override
            public Unit invoke(List<SearchReturnGoods> list) {
                onChanged(list);
                return Unit.INSTANCE;
            }

            public final void onChanged(List<SearchReturnGoods> list) {
                boolean isEmpty = false;
                // A null or empty list only dismisses an open goods popup; no popup is created in
                // that case.
                if (list == null || list.isEmpty()) {
                    isEmpty = true;
                }
                if (isEmpty) {
                    PopupWindow popupWindow = ReturnHomeActivity.this.goodsPopup;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        return;
                    }
                    return;
                }
                if (ReturnHomeActivity.this.goodsPopup == null) {
                    SuggestPopup popup = SuggestPopup.Factory.create$default(SuggestPopup.Factory, ReturnHomeActivity.this, DisplayUtil.getScreenDispaly(ReturnHomeActivity.this)[0] - DensityUtil.dp2px(30), 0, 4, null);
                    popup.setListener(new GoodsSelectCallback(ReturnHomeActivity.this));
                    ReturnHomeActivity.this.goodsPopup = popup;
                }
                SuggestPopup suggestPopup = ReturnHomeActivity.this.goodsPopup;
                if (suggestPopup != null) {
                    ReturnHomeActivity returnHomeActivity = ReturnHomeActivity.this;
                    // Gives the popup the current search text along with the matching items, then
                    // shows it under layoutLeft like the cause popup.
                    suggestPopup.withKeyword(returnHomeActivity.getViewModel().getSearchText().get());
                    suggestPopup.withData(list);
                    PopupWindowCompat.showAsDropDown(suggestPopup, returnHomeActivity.getBinding().layoutLeft, 0, 0, 48);
                }
            }
        };
        goodsList.observe(this, new FunctionObserver(goodsListCallback));
        LiveData<Void> pictureChangedData = getViewModel().getResetEventData();
        final Function1<Void, Unit> pictureCallback = new Function1<Void, Unit>() {
            @Override
            public Unit invoke(Void unused) {
                onChanged(unused);
                return Unit.INSTANCE;
            }

            // Shows the default take-photo image when no picture path is stored; otherwise loads
            // the stored path into scanIcon.
            public final void onChanged(Void unused) {
                String picturePath = ReturnHomeActivity.this.getViewModel().getPicturePath();
                if (picturePath == null || picturePath.length() == 0) {
                    AppCompatImageView appCompatImageView = ReturnHomeActivity.this.getBinding().scanIcon;
                    ImageLoader.loadResource(appCompatImageView, R.mipmap.apply_shop_take);
                    return;
                }
                AppCompatImageView appCompatImageView2 = ReturnHomeActivity.this.getBinding().scanIcon;
                ImageLoader.loadImage$default(appCompatImageView2, ReturnHomeActivity.this.getViewModel().getPicturePath(), "", 0, 4, null);
            }
        };
        pictureChangedData.observe(this, new FunctionObserver(pictureCallback));
        LiveData<Void> submitSuccessData = getViewModel().getSubmitSuccessData();
        final Function1<Void, Unit> submitCallback = new Function1<Void, Unit>() {
            @Override
            public Unit invoke(Void unused) {
                onChanged(unused);
                return Unit.INSTANCE;
            }

            public final void onChanged(Void unused) {
                // Shows the success bar over the activity's content view.
                TipBar.show$default(new TipBar(ReturnHomeActivity.this, null, 2, null).setMessage("Add Return to Cart Success"), (ViewGroup) ReturnHomeActivity.this.findViewById(android.R.id.content), 0L, 2, null);
            }
        };
        submitSuccessData.observe(this, new FunctionObserver(submitCallback));
        LiveData<Void> finishEventData = getViewModel().getFinishEventData();
        final Function1<Void, Unit> finishCallback = new Function1<Void, Unit>() {
            @Override
            public Unit invoke(Void unused) {
                onChanged(unused);
                return Unit.INSTANCE;
            }

            // Opens the return detail screen; this activity itself stays open.
            public final void onChanged(Void unused) {
                ReturnDetailActivity.Navigator.start$default(ReturnDetailActivity.navigator, ReturnHomeActivity.this.getActivity(), null, false, false, 12, null);
            }
        };
        finishEventData.observe(this, new FunctionObserver(finishCallback));
        LiveData<Integer> totalCountData = getViewModel().getTotalCountData();
        final Function1<Integer, Unit> countCallback = new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer num) {
                invoke(num.intValue());
                return Unit.INSTANCE;
            }

            // Counts below 1 hide both badges. Otherwise both badges show the same number; for
            // example, 3 sets "3" on each.
            public final void invoke(int i) {
                if (i < 1) {
                    View view = ReturnHomeActivity.this.getBinding().unreadBadge;
                    view.setVisibility(View.GONE);
                    View view2 = ReturnHomeActivity.this.getBinding().unreadBadgeSecond;
                    view2.setVisibility(View.GONE);
                    return;
                }
                View view3 = ReturnHomeActivity.this.getBinding().unreadBadge;
                view3.setVisibility(View.VISIBLE);
                View view4 = ReturnHomeActivity.this.getBinding().unreadBadgeSecond;
                view4.setVisibility(View.VISIBLE);
                ReturnHomeActivity.this.getBinding().unreadBadge.setText(String.valueOf(i));
                ReturnHomeActivity.this.getBinding().unreadBadgeSecond.setText(String.valueOf(i));
            }
        };
        totalCountData.observe(this, new FunctionObserver(countCallback));
    }

    /**
     * Binds the view model and a new ReturnActions handler to the layout, then applies the status
     * bar height to the divider view.
     */
    @Override
    public void setBindingViewModel(ReturnHomeViewModel returnHomeViewModel) {
        getBinding().setViewModel(returnHomeViewModel);
        getBinding().setClickHandler(new ReturnActions());
        StatusBarUtils.INSTANCE.applyStatusBarHeight(getBinding().divider);
    }

    @Override
    public ReturnHomeViewModel createViewModel() {
        // NewInstanceFactory builds the view model with its no-argument constructor, and the
        // provider keeps the same instance for this activity across configuration changes.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ReturnHomeViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public int getStatusBarColor() {
        return this.statusBarColorResId;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return this.immersive;
    }

    /**
     * Reloads data when the user comes back to this screen from another activity, such as the
     * detail or manager screens it opens.
     */
    @Override // android.app.Activity
    public void onRestart() {
        super.onRestart();
        getViewModel().onReload();
    }

    /**
     * The shop may be null when the intent lacks a ReturnShop extra; in that case the title is
     * left unchanged.
     */
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        getViewModel().setReturnShop(intents.getShopFromIntent(intent));
        ReturnShop returnShop = getViewModel().getReturnShop();
        if (returnShop != null) {
            getBinding().textTitle.setText(returnShop.getShopName());
        }
    }

    // Gives the callback classes outside this activity access to its view model.
    public static final ReturnHomeViewModel access$getViewModel(ReturnHomeActivity returnHomeActivity) {
        return returnHomeActivity.getViewModel();
    }
}
