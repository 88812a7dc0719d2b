/*
 * Screen where a tourist chooses who a plan order is sent to and then submits it. The contact
 * comes from typing a name, which runs a view-model search whose results fill a drop-down list, or
 * from scanning a shop QR code, which loads that shop's user; either way the view model's selected
 * user is shown in the name field. Picking a search result opens a confirmation dialog whose Send
 * button submits the order. A submit result opens a dialog whose dismissal closes the contact,
 * cart and goods detail screens and this one.
 */
package com.calvetec.app.ui.tourist;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchUserAdapter;
import app.core.MessageToaster;
import app.databinding.TouristSubmitOrderBinding;
import dialog.SendOrderDialog;
import dialog.MessageDialog;
import density.DensityUtil;
import helpers.QueryParser;
import app.permission.PermissionChecker;
import com.permissionx.guolindev.PermissionX;
import app.util.ActivityStack;
import app.util.NumberFormatter;
import app.util.ToastUtil2;
import watcher.TextWatcherAdapter;

import com.calvetec.lib.cache.TouristCartDataCache;
import com.calvetec.lib.network.bean.CartData;
import com.calvetec.lib.network.bean.SearchUserBean;
import com.corelibs.utils.SoftKeyboardFixerForFullscreen;
import com.taldefen.batteryhappy.ui.ScanActivity;

import dalvito.base2.BaseActivity;
import dalvito.base2.mvvm.BaseMvvmActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubmitOrderActivity extends BaseMvvmActivity<TouristSubmitOrderBinding, SubmitOrderViewModel> {

    public static final Companion Companion = new Companion();

    /**
     * One adapter serves the drop-down list for the whole activity; setList replaces its rows on
     * each search result.
     */
    public final SearchUserAdapter adapter = new SearchUserAdapter();

    /**
     * Runs on every edit of the name field: empty text hides the result list and starts no search,
     * otherwise the text goes to the adapter as its keyword and to the view model as a search
     * query.
     */
    public final TextWatcherAdapter searchWatcher = new TextWatcherAdapter() {

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String keyword = s.toString();
            if (keyword.isEmpty()) {
                getBinding().rv.setVisibility(View.GONE);
                return;
            }
            adapter.setKeyword(keyword);
            getViewModel().searchByName(keyword);
        }

    };

    @Override
    public void observeData() {
        super.observeData();
        // The name field is filled, or emptied when the selection is null, before the watcher is
        // attached, so this write does not start a search when the caller removed the watcher
        // first, as the item-click and scan paths do.
        getViewModel().getSelectedUser().observe(this, new CallbackObserver(new Function1<SearchUserBean, Unit>() {
            @Override
            public Unit invoke(SearchUserBean it) {
                if (it == null) {
                    getBinding().etName.setText(null);
                    getBinding().etName.addTextChangedListener(searchWatcher);
                    return Unit.INSTANCE;
                }
                getBinding().etName.setText(it.getShopName());
                getBinding().etName.setSelection(TextUtils.length(it.getShopName()));
                getBinding().etName.addTextChangedListener(searchWatcher);
                return Unit.INSTANCE;
            }
        }));
        getViewModel().getSearchResult().observe(this, new CallbackObserver(new Function1<List<SearchUserBean>, Unit>() {
            @Override
            public Unit invoke(List<SearchUserBean> it) {
                Editable inputName = getBinding().etName.getText();
                String inputText = inputName != null ? inputName.toString() : null;
                // Results show only while the field still has text; a result that arrives after
                // the field was cleared, or a null or empty list, hides the list instead.
                if (inputText == null || inputText.isEmpty() || it == null || it.isEmpty()) {
                    getBinding().rv.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }
                getBinding().rv.setVisibility(View.VISIBLE);
                adapter.setList(it);
                return Unit.INSTANCE;
            }
        }));
        getViewModel().getSubmitResult().observe(this, new CallbackObserver(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean it) {
                Dialog dialog = new MessageDialog(getSelf(), "", "Your plan order have submitted successfully, our Agent will contact you soon.\n\n(This is a plan order, not a trade deal, pls contact the Agent to get the price including VAT)", 0, new MessageDialog.Button("Contact the Supplier", new ContactSupplierAction(SubmitOrderActivity.this)), new MessageDialog.Button("Home page", new HomePageAction(SubmitOrderActivity.this)), true, true, 8, null);
                // Both dialog buttons end with dismiss, so this runs after the chat or main screen
                // has been started and closes the rest of the order flow.
                dialog.setOnDismissListener(di -> {
                    ActivityStack.INSTANCE.finishActivity(ContactActivity.class);
                    ActivityStack.INSTANCE.finishActivity(CartActivity.class);
                    ActivityStack.INSTANCE.finishActivity(GoodsDetailActivity.class);
                    finish();
                });
                dialog.show();
                return Unit.INSTANCE;
            }


        }));
    }

    /**
     * Shared by the system back key and the title-bar back arrow. If the tourist cart cache has no
     * value, the goods platform screen is started before this one finishes; otherwise this screen
     * just finishes.
     */
    public final void exitWithCartCheck() {
        CartData cart = new TouristCartDataCache().getValue();
        if (cart == null) {
            GoodsPlatformActivity.Companion.start(getSelf());
            finish();
        } else {
            finish();
        }
    }

    /**
     * Works out the dialog's style, name and second line from the selected user, falling back to
     * the typed name, or to a fixed provider text when nothing was typed.
     */
    public final void showSendOrderDialog() {
        SearchUserBean it = getViewModel().getSelectedUser().getValue();
        int contactStyle;
        String contactName = String.valueOf(getBinding().etName.getText());
        String contactAvatar = null;
        if (it != null) {
            // Style 1 is used for shop role 3 or for the id parsed from the "1009" constant; every
            // other selected user gets style 0.
            contactStyle = it.getShop_role() == 3 || it.getId() == NumberFormatter.toLongDefault(NumberFormatter.instance, "1009", 0L, 2, null) ? 1 : 0;
            String shopName = it.getShopName();
            contactName = shopName == null ? "" : shopName;
            // For that same id no phone is passed, so contactAvatar stays null; other users pass
            // their phone, or an empty string when they have none.
            if (it.getId() != NumberFormatter.toLongDefault(NumberFormatter.instance, "1009", 0L, 2, null)) {
                String phoneNumber = it.getPhoneNumber();
                contactAvatar = phoneNumber == null ? "" : phoneNumber;
            }

        } else if (contactName.length() > 0) {
            contactStyle = 0;
        } else {
            contactStyle = 1;
            contactName = "Products provide by NORTHWIND";
        }

        getBinding().scrollView.scrollTo(0, contactStyle == 1 ? 180 : 100);
        // Cancel uses the shared dismiss action; Send dismisses first and then asks the view model
        // to submit, and the outcome arrives through the submit-result observer.
        new SendOrderDialog(this, contactStyle, "Send this order to", contactName, contactAvatar, new SendOrderDialog.ButtonInfo("Cancel", DismissDialogAction.dismissAction), new SendOrderDialog.ButtonInfo("Send", dialog -> {
            dialog.dismiss();
            getViewModel().submitOrder();
            return Unit.INSTANCE;
        })).show();
    }

    @Override
    public SubmitOrderViewModel createViewModel() {
        // NewInstanceFactory builds the view model with its no-argument constructor, and the
        // provider scopes it to this activity so it survives configuration changes.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(SubmitOrderViewModel.class);
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        // Scanning needs the camera; the scanner starts only when every requested permission was
        // granted, using request code 101, which onActivityResult checks.
        getBinding().tvScan.setOnClickListener(v -> PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .request((all, granted, denied) -> {
                    if (!all) {
                        MessageToaster.show$default("Please grant permission to use this feature", 0, 2, null);
                        return;
                    }
                    startActivityForResult(new Intent(SubmitOrderActivity.this, ScanActivity.class), 101);
                })
        );
        // Attached once here; the selection and scan paths remove it, and the selected-user
        // observer adds it back after filling the field.
        getBinding().etName.addTextChangedListener(searchWatcher);
    }


    @Override
    public void initView() {
        super.initView();
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        ViewGroup.LayoutParams lp = getBinding().space.getLayoutParams();
        // The spacer height is set in code as 600dp converted to pixels for the current screen
        // density.
        lp.height = DensityUtil.dp2px(600);
        getBinding().space.setLayoutParams(lp);
        getBinding().titleBar.setOnBackClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                exitWithCartCheck();
                return Unit.INSTANCE;
            }
        });

        RecyclerView recyclerView = getBinding().rv;
        recyclerView.setLayoutManager(new LinearLayoutManager(getSelf()));
        recyclerView.setAdapter(adapter);
        // Choosing a result hides the list and detaches the search watcher, so writing the chosen
        // shop name into the field does not start a new search; it then stores the user and opens
        // the send dialog.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            getBinding().rv.setVisibility(View.GONE);
            Object item = adapter.getData().get(position);
            if (item instanceof SearchUserBean) {
                getBinding().etName.removeTextChangedListener(searchWatcher);
                getViewModel().setSelectedUser((SearchUserBean) item);
                showSendOrderDialog();
            }
        });
        // The submit area calls submitOrder directly, without the confirmation dialog.
        getBinding().submitLayout.setOnClickListener(v -> getViewModel().submitOrder());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scanner result with data and request code 101 is handled; anything
        // else returns early.
        if (data == null) return;
        if (resultCode != RESULT_OK) return;
        if (requestCode != 101) return;
        String content = data.getStringExtra("CODED_CONTENT");
        // The scanned text must contain shop_id=; text that lacks it, or an empty result, only
        // shows the hint toast and loads nothing.
        if (TextUtils.isEmpty(content) || !content.contains("shop_id=")) {
            ToastUtil2.showOnMainThreadDefault("Pls scan the shop's Shop QR.", 0, 2, null);
            return;
        }
        String shopId = new QueryParser(content).getParam("shop_id");
        // As on the item-click path, the watcher is removed before the shop's user loads; the
        // selected-user observer attaches it again.
        getBinding().etName.removeTextChangedListener(searchWatcher);
        getViewModel().loadShopUser(shopId);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The Companion getters turn missing extras into empty strings, so the view model receives
        // "" here, never null.
        getViewModel().setPhoneNumber(Companion.getPhone(intent));
        getViewModel().setCountryName(Companion.getPhoneArea(intent));
    }

    // Accessors for the dialog actions, which are declared outside this class.
    public static final SubmitOrderViewModel viewModelOf(SubmitOrderActivity activity) {
        return activity.getViewModel();
    }

    public static final BaseActivity getBaseActivity(SubmitOrderActivity activity) {
        return activity.getSelf();
    }

    /**
     * Builds and reads the launch intent; start and the two getters share the KEY_PHONE and
     * KEY_PHONE_AREA keys, so they must change together.
     */
    public static final class Companion {

        public Companion() {
        }

        public final void start(Context context, String phone, String phoneArea) {
            Intent intent = new Intent(context, SubmitOrderActivity.class);
            intent.putExtra("KEY_PHONE", phone);
            intent.putExtra("KEY_PHONE_AREA", phoneArea);
            context.startActivity(intent);
        }

        public final String getPhone(Intent intent) {
            String it = intent.getStringExtra("KEY_PHONE");
            return it == null ? "" : it;
        }

        public final String getPhoneArea(Intent intent) {
            String it = intent.getStringExtra("KEY_PHONE_AREA");
            return it == null ? "" : it;
        }
    }

    @Override
    public TouristSubmitOrderBinding createBinding() {
        TouristSubmitOrderBinding inflate = TouristSubmitOrderBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same cart check as the title-bar arrow instead of the
        // default finish.
        exitWithCartCheck();
    }

}
