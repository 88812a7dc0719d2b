/*
 * Login screen that collects a country code, phone number and password, and offers password, SMS
 * and Google sign-in; each route first requires the agreement checkbox to be ticked. Country data
 * comes from a cached list and from CommonViewModel's loaded list. Both go through
 * restoreAreaInfo, which also fills the fields from a saved account or a default area. Password
 * login goes to the presenter's register call, and a brand list passed to showPage leads to a
 * saved brand and the main screen. Google sign-in runs through GoogleSignInHelper and
 * LoginHomeViewModel, whose loading and login-result LiveData drive the spinner and navigation.
 */
package com.taldefen.batteryhappy.ui;

import app.contract.PagedListView;
import app.presenter.AccountPresenter;
import app.shop.AppDataManager;
import app.im.ChatMessageSender;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import dialog.MessageDialog;

import butterknife.BindView;
import butterknife.OnClick;

import kotlin.Unit;

import com.calvetec.app.MainActivity;
import com.calvetec.app.MainViewModel;
import com.calvetec.app.bean.LoginRegisterBean;
import com.calvetec.app.ui.CommonViewModel;
import com.calvetec.app.ui.login.LoginHomeViewModel;
import com.calvetec.app.ui.login.RegisterActivity1;
import com.calvetec.app.ui.login.SmsLoginActivity;
import com.calvetec.app.util.StatusBarUtils;
import com.calvetec.lib.cache.AdvertisementCache;
import com.calvetec.lib.cache.PhoneAreaCache;
import com.calvetec.lib.cache.UserAccountBeanCache;
import com.calvetec.lib.network.bean.PhoneAreaBean;
import com.calvetec.lib.network.bean.PhoneNumber;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MyShopBrandBean;

import j8.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import event.LoginSuccessEvent;
import notifier.LoginNotifier;
import app.guide.AnimationFactory;
import app.base3.AppCallbacks;
import google.signin.GoogleSignInHelper;

/**
 * Implements PagedListView so the presenter can hand results back through showPage and onPageEnd.
 */
public class LoginActivity extends BaseActivity<PagedListView, AccountPresenter> implements PagedListView {

    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tvAreaName)
    public TextView tvAreaName;
    @BindView(R.id.et_phone)
    public AppCompatEditText etPhone;
    @BindView(R.id.et_password)
    public AppCompatEditText etPassword;
    @BindView(R.id.tv_forget_password)
    public View tvForgetPassword;
    @BindView(R.id.bt_login)
    public View btLogin;
    @BindView(R.id.tv_user_agreement)
    public View tvUserAgreement;
    @BindView(R.id.tv_privacy_agreement)
    public View tvPrivacyAgreement;
    @BindView(R.id.iv_check)
    public ImageView ivCheck;
    @BindView(R.id.ivHand)
    public View ivHand;

    /**
     * Backs the area picker; restoreAreaInfo replaces its contents only when it gets a non-empty
     * list, so a later null or empty result keeps the earlier entries.
     */
    public List<PhoneAreaBean> areaList = new ArrayList<>();
    /**
     * -1 means no country is chosen; the forget-password and login branches refuse to go on while
     * it is -1.
     */
    public int countryId = -1;
    public OptionsPickerView areaPickerView;
    /**
     * State of the agreement checkbox, flipped only by the iv_check branch of onViewClicked; every
     * login route checks it before going ahead.
     */
    public boolean isSelected = false;
    public List<MyShopBrandBean> shopBrandList = new ArrayList<>();
    public final SparseArray sparseCache = new SparseArray();
    public boolean initialized = true;
    /**
     * Static, so the start throttle applies across all instances and callers.
     */
    public static long lastStartTime = 0;

    public CommonViewModel commonViewModel;
    public LoginHomeViewModel loginViewModel;

    public static void startLoginActivity(Context context) {
        // Drops calls that come within 3000 ms of the last start. For example, after a start at
        // t=10000 ms, a call at t=12500 is dropped, while a call at t=13000 goes through, since
        // 3000 is not below 3000.
        if (System.currentTimeMillis() - lastStartTime < 3000) {
            return;
        }
        Log.i("appLog", "start: 跳转登录页面");
        // The time is stored only for starts that actually happen, so dropped calls do not extend
        // the window.
        lastStartTime = System.currentTimeMillis();
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    private void showAreaPicker() {

        // With no area data yet, this asks for a load instead of opening an empty picker; the user
        // has to tap again after the observer in init fills areaList.
        if (areaList == null || areaList.isEmpty()) {
            commonViewModel.loadDetail();
            return;
        }
        // options1 is the chosen index into areaList. Picking index 2 sets countryId to that
        // entry's id and shows "+" followed by its phone area, with the country name beside it.
        areaPickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            countryId = areaList.get(options1).getId();
            tvArea.setText("+" + areaList.get(options1).getPhoneArea());
            tvAreaName.setText(areaList.get(options1).getCountryName());
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {

                TextView tvSubmit = v.findViewById(R.id.tv_confirm);
                ImageView ivCancel = v.findViewById(R.id.iv_cancel);

                // The custom layout replaces the picker's own buttons, so confirm has to call
                // returnData itself to fire the selection callback above before closing.
                tvSubmit.setOnClickListener(v1 -> {
                    confirmClick(v1);
                });
                ivCancel.setOnClickListener(v12 -> {
                    cancelClick(v12);
                });

            }

            private void confirmClick(View v1) {
                areaPickerView.returnData();
                areaPickerView.dismiss();
            }

            private void cancelClick(View v12) {
                areaPickerView.dismiss();
            }
        }).isDialog(true)
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(18)
                .build();
        // The picker gets the same list object that the selection callback indexes into, so the
        // indices match.
        areaPickerView.setPicker(areaList);
        areaPickerView.show();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void observeViewModels() {
        // The loading flag drives the shared spinner, and the login result decides where the
        // screen goes next.
        loginViewModel.getUiState().getLoading().observe(this, it -> setLoadingState(it));

        loginViewModel.getLoginResult().observe(this, result -> handleLoginResult((LoginRegisterBean) result));
    }

    private void setLoadingState(Boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * A null result is ignored. Success opens the main screen and closes this one, a need-register
     * result opens registration with the view model's token and email while this screen stays
     * open, and any other result shows its content as a toast.
     */
    private void handleLoginResult(LoginRegisterBean result) {
        if (result == null) return;
        if (result.isLoginSuccess()) {
            MainActivity.Companion.start(this, null, "Login success");
            finish();
        } else if (result.getNeedRegister()) {
            RegisterActivity1.Companion.start(this, loginViewModel.getToken(), null, null, loginViewModel.getEmail());
        } else {
            ToastHelper.INSTANCE.show(AppCallbacks.context, result.getContent(), 1, false);
        }
    }

    @Override
    public void initClickListener() {
        // The superclass setup runs first; these listeners cover views that are not in the
        // @OnClick list on onViewClicked.
        super.initClickListener();
        // Pads the status bar placeholder view to the status bar's height.
        StatusBarUtils.INSTANCE.applyStatusBarHeight(findViewById(R.id.statusBarView));

        findViewById(R.id.ivBack).setOnClickListener(v -> {
            onBackClick(v);
        });
        findViewById(R.id.vgHelp).setOnClickListener(v -> {
            onVgHelpClick(v);
        });
        findViewById(R.id.vgGoogleLogin).setOnClickListener(v -> {
            onGoogleLoginClick(v);
        });
        findViewById(R.id.tvHelp).setOnClickListener(v -> {
            onHelpClick(v);
        });
        findViewById(R.id.tvSmsLogin).setOnClickListener(v -> {
            onSmsLoginClick(v);
        });
    }

    private void onVgHelpClick(View v) {
        // Both help entry points open the same chat.
        ChatMessageSender.INSTANCE.openChat();
    }


    private void onSmsLoginClick(View it) {

        // Without agreement, a dialog is shown. "Agree and Continue" ticks the box and runs this
        // click again, while "Give up" only closes the dialog.
        if (!(isSelected)) {
            new MessageDialog(this, "Remind",
                    "for Protect your privacy right pls read and agree on the User agreement & Privacy agreement and login",
                    Gravity.CENTER,
                    new MessageDialog.Button("Agree and Continue", 0xFFFFFFFF, R.drawable.app_lib_button_long_1_background, dialog -> {
                        agreeThenSmsLogin(dialog);
                        return null;
                    }),
                    new MessageDialog.Button("Give up", 0xFF000000, R.drawable.app_lib_button_long_3_background, dialog -> {
                        dialog.dismiss();
                        return null;
                    }),
                    false,
                    false,
                    0.8f).show();
            return;
        }

        // No checks are made here: the current field texts, even empty ones, and countryId as a
        // string ("-1" if none was chosen) are passed to the SMS screen.
        PhoneNumber phoneNumber = new PhoneNumber(String.valueOf(countryId), tvAreaName.getText().toString(), tvArea.getText().toString(), etPhone.getText().toString());
        SmsLoginActivity.companion.launch(this, phoneNumber);
    }

    private void onGoogleLoginClick(View it) {

        if (!(isSelected)) {
            new MessageDialog(this, "Remind",
                    "for Protect your privacy right pls read and agree on the User agreement & Privacy agreement and login",
                    Gravity.CENTER,

                    new MessageDialog.Button("Agree and Continue", 0xFFFFFFFF, R.drawable.app_lib_button_long_1_background, dialog -> {
                        agreeThenGoogleLogin(dialog);
                        return null;
                    }),

                    new MessageDialog.Button("Give up", 0xFF000000, R.drawable.app_lib_button_long_3_background, dialog -> {
                        dialog.dismiss();
                        return null;
                    }),
                    false,
                    false,
                    0.8f).show();


            return;
        }
        // The spinner is shown before sign-in starts; every callback below except the first hides
        // it again.
        showLoading();
        GoogleSignInHelper googleSignInHelper = GoogleSignInHelper.INSTANCE;

        // The first callback passes an account string on to loginWithGoogle, whose result comes
        // back through the getLoginResult observer. The second shows an error message, and the
        // third reacts to the loading being dismissed.
        googleSignInHelper.signIn(this, it1 -> {
                    onVerifyFailed(it1);
                    return null;
                }, it12 -> {
                    showLoginError(it12);
                    return null;
                }, () -> {
                    onLoadingDismissed();
                    return null;
                }
        );
    }

    private void onHelpClick(View v) {
        ChatMessageSender.INSTANCE.openChat();
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // NewInstanceFactory builds the view models with no-argument constructors, and they are
        // scoped to this activity.
        commonViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CommonViewModel.class);
        loginViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(LoginHomeViewModel.class);
        // The observers are registered before the first loads, so results that arrive early are
        // not missed.
        observeViewModels();
        // The cached area list fills the picker and fields at once, before the fresh load
        // finishes.
        restoreAreaInfo(new PhoneAreaCache().getValue());

        ((LiveData) commonViewModel.getDetailLiveData()).observe(this, new Observer<List<PhoneAreaBean>>() {
            @Override
            public void onChanged(List<PhoneAreaBean> items) {
                restoreAreaInfo(items);
            }
        });

        // The fresh list arrives through the observer above and goes through restoreAreaInfo
        // again.
        commonViewModel.loadDetail();
        // Starts the animation on the hand view.
        ivHand.startAnimation(AnimationFactory.INSTANCE.createHandAnimation());
    }

    private void restoreAreaInfo(List<PhoneAreaBean> items) {
        // areaList is only replaced when the list is non-empty, so the picker keeps its earlier
        // data otherwise.
        if (items != null && !items.isEmpty()) {
            areaList.clear();
            areaList.addAll(items);
        }
        // A saved account comes first and fills the country, phone and password; the fallbacks
        // below apply only when there is none.
        UserAccountBeanCache.UserAccountBean userAccountBean = new UserAccountBeanCache().getValue();
        // 初始化 tvArea tvAreaName
        if (userAccountBean != null) {
            tvArea.setText(userAccountBean.getCountryNumber());
            tvAreaName.setText(userAccountBean.getCountryName());
            countryId = userAccountBean.getCountryId();
            etPhone.setText(userAccountBean.getPhone());
            etPassword.setText(userAccountBean.getPassword());
        } else {
            // Each call that finds no saved account adds another observer on this LiveData, tied
            // to this activity's lifecycle.
            AppDataManager.Companion.getPhoneAreaLiveData().observe(this, item -> {
                applyPhoneArea(item);
            });
            // Fallback order: the app-wide phone area first, then the first list entry. With no
            // phone area and a list starting with an entry for area 44, the field shows "+44".
            PhoneAreaBean phoneAreaBean = AppDataManager.Companion.getPhoneArea();
            if (phoneAreaBean != null) {
                tvAreaName.setText(phoneAreaBean.getCountryName());
                tvArea.setText("+" + phoneAreaBean.getPhoneArea());
                countryId = phoneAreaBean.getId();
            } else if (items != null && !items.isEmpty()) {
                tvArea.setText("+" + areaList.get(0).getPhoneArea());
                tvAreaName.setText(areaList.get(0).getCountryName());
                countryId = areaList.get(0).getId();
            }
        }
    }

    private void applyPhoneArea(PhoneAreaBean phoneArea) {
        // A null area leaves the current field values as they are.
        if (phoneArea == null) {
            return;
        }
        tvAreaName.setText(phoneArea.getCountryName());
        tvArea.setText("+" + phoneArea.getPhoneArea());
        countryId = phoneArea.getId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void showPage(List list) {
        // The list is replaced, not appended, so brands from an earlier call do not add up.
        shopBrandList.clear();
        shopBrandList.addAll(list);
        selectBrandAndFinish();
    }

    /**
     * Takes the last brand whose name contains "Ex", or else the first one, saves it and opens the main screen.
     */
    private void selectBrandAndFinish() {
        // The loop overwrites on each match, so the last match wins. For example, [Ex A, B, Ex C]
        // gives Ex C, [B, D] gives B, and an empty list gives null, in which case nothing happens.
        MyShopBrandBean brand = null;
        for(MyShopBrandBean brand1 : shopBrandList){
            if(brand1.getBrandName().contains("Ex")){
                brand = brand1;
            }
        }

        if (brand == null && !shopBrandList.isEmpty()) {
            brand = shopBrandList.get(0);
        }

        if (brand != null) {
            // The advertisement cache and shown flag are reset before the main screen starts for
            // this login.
            AdvertisementCache.INSTANCE.clear();
            MainViewModel.Companion.setAdvertisementShown(false);
            PreferencesHelper.saveData(brand);
            MainActivity.Companion.start(this, null, "Login success");

            // The login event is broadcast on RxBus and through LoginNotifier after the main
            // screen is started; this activity does not finish itself here.
            RxBus.getDefault().send(new LoginSuccessEvent());
            LoginNotifier.INSTANCE.notifyLogin();
        }
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    public void onPageEnd() {
        // Asks the presenter to load the list again.
        presenter.loadList();
    }

    @OnClick({R.id.tv_forget_password, R.id.bt_login, R.id.tv_user_agreement, R.id.tv_privacy_agreement, R.id.iv_check, R.id.vgArea})
    public void onViewClicked(View view) {
        // Handles the six ids in the @OnClick list; any other id does nothing.
        switch (view.getId()) {
            case R.id.vgArea:
                showAreaPicker();
                break;
            case R.id.tv_forget_password:
                // Forget-password needs a country and a phone number, and passes them with the
                // area text and area name to checkEmail.
                if (countryId == -1) {
                    ToastHelper.INSTANCE.show(this, getResString(R.string.select_country_code), 0, false);
                    return;
                }
                if (TextUtils.isEmpty(getText(etPhone))) {
                    ToastHelper.INSTANCE.show(this, getResString(R.string.input_number), 0, false);
                    return;
                }
                presenter.checkEmail(countryId, getText(etPhone), getText(tvArea), getText(tvAreaName));
                break;

            case R.id.bt_login:
                if (countryId == -1) {
                    ToastMgr.show(getResString(R.string.select_country_code));
                    return;
                }
                if (TextUtils.isEmpty(getText(etPhone))) {
                    ToastHelper.INSTANCE.show(this, getResString(R.string.input_number), 0, false);
                    return;
                }
                if (TextUtils.isEmpty(getText(etPassword))) {
                    ToastHelper.INSTANCE.show(this, getResString(R.string.input_password), 0, false);
                    return;
                }


                // The agreement is checked only after the field checks pass, so the dialog appears
                // only for input that is otherwise complete.
                if (!(isSelected)) {
                    new MessageDialog(this, "Remind",
                            "for Protect your privacy right pls read and agree on the User agreement & Privacy agreement and login",
                            Gravity.CENTER,
                            new MessageDialog.Button("Agree and Continue", 0xFFFFFFFF, R.drawable.app_lib_button_long_1_background, dialog -> {
                                agreeThenLogin(dialog);
                                return null;
                            }),
                            new MessageDialog.Button("Give up", 0xFF000000, R.drawable.app_lib_button_long_3_background, dialog -> {
                                dialog.dismiss();
                                return null;
                            }),
                            false,
                            false,
                            0.8f).show();
                    return;
                }
                // The password login goes through the presenter's register call with the same
                // country, area and phone values.
                presenter.register(countryId, getText(tvArea), getText(tvAreaName), getText(etPhone), getText(etPassword));
                break;

            case R.id.tv_user_agreement:
                // The second argument picks the agreement type: "0" for the user agreement and "1"
                // for the privacy agreement.
                startActivity(ArgeementActivity.createIntent(this, getResString(R.string.user_agreement_text), "0"));
                break;
            case R.id.tv_privacy_agreement:
                startActivity(ArgeementActivity.createIntent(this, getResString(R.string.privacy_agreement_text), "1"));
                break;

            case R.id.iv_check:
                // Flips the state and swaps the icon to match; the three agree-then helpers rely
                // on this toggle.
                isSelected = !(isSelected);
                ivCheck.setImageResource(isSelected ? R.mipmap.login_read_agreement : R.mipmap.login_unread_agreement);
                break;
        }
    }

    private Unit agreeThenLogin(Dialog dialog) {
        // The dialog is shown only while isSelected is false, so running the checkbox's click here
        // turns it to true before the login runs.
        ivCheck.callOnClick();
        dialog.dismiss();
        // Runs the same register call as the bt_login branch, skipping the field checks that
        // already passed before the dialog opened.
        presenter.register(countryId, getText(tvArea), getText(tvAreaName), getText(etPhone), getText(etPassword));
        return null;
    }

    private Unit agreeThenSmsLogin(Dialog dialog) {
        ivCheck.callOnClick();
        dialog.dismiss();
        // Sending the original click again now goes past the agreement branch, because isSelected
        // is true.
        findViewById(R.id.tvSmsLogin).callOnClick();
        return null;
    }

    private Unit agreeThenGoogleLogin(Dialog dialog) {
        ivCheck.callOnClick();
        dialog.dismiss();
        // Runs onGoogleLoginClick again with the agreement now set, which shows the spinner and
        // starts sign-in.
        findViewById(R.id.vgGoogleLogin).callOnClick();
        return null;
    }

    private Unit onLoadingDismissed() {
        hideLoading();
        return null;
    }

    private Unit onVerifyFailed(String account) {
        // The account string is passed with an empty second argument; the outcome comes back
        // through the getLoginResult observer.
        loginViewModel.loginWithGoogle(account, "");
        return null;
    }

    private Unit showLoginError(String str) {
        // Hides the spinner shown by onGoogleLoginClick before showing the message.
        hideLoading();
        ToastHelper.INSTANCE.show(this, str, 1, false);
        return null;
    }

}
