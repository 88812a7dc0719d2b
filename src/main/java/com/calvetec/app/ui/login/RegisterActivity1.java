/*
 * Drives the first registration screen: it reads a Google token, email, SMS code and optional
 * phone number from the launching intent, lets the user pick a country area and optionally enter
 * an invite code, then asks RegisterViewModel to request an SMS code. Results come back through
 * three LiveData streams observed in observeData. The country list opens a picker, the selected
 * area updates the country labels, and the register result opens one of three next screens, an
 * error dialog or a toast. A lazily created CountDownViewModel scoped to this activity is handed
 * to the register view model before the SMS screen opens. Invite codes can also be filled from
 * clipboard text.
 */
package com.calvetec.app.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsHelper;
import androidx.lifecycle.Observer;

import com.calvetec.lib.network.bean.CommonRequestResult;
import com.calvetec.lib.network.bean.PhoneAreaBean;
import com.calvetec.lib.network.bean.PhoneNumber;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.ui.LoginActivity;

import app.shop.AppDataManager;

import app.databinding.LoginRegisterBinding;

import dialog.MessageDialog;

import dalvito.base2.BaseActivity;
import dalvito.base2.mvvm.BaseMvvmActivity;

import java.io.Serializable;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.location.LocationRepository;

import app.helpers.PhoneAreaPicker;

import j8.ToastHelper;

import app.util.ClipboardUtil;
import app.util.MainThreadHandler;
import app.util.NumberFormatter;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public final class RegisterActivity1 extends BaseMvvmActivity<LoginRegisterBinding, RegisterViewModel> {

   public static final Companion Companion = new Companion(null);
   /**
    * Tracks whether the invite code group is shown. toggleInviteCode flips it, and the register
    * result handler reads it to decide whether the typed invite code is sent or an empty string.
    */
   public boolean inviteCodeExpanded;
   /**
    * Holds the CountDownViewModel until first use. It is created through a ViewModelProvider bound
    * to this activity, so each getCountDownVm call returns the same instance.
    */
   public final Lazy countDownLazy;

   public RegisterActivity1() {
      // The Lambda superclass takes the function's arity, so zero-argument creators pass 0 and
      // one-argument handlers pass 1.
      final class CountDownViewModelCreator extends Lambda implements Function0 {
         @Override
         public final CountDownViewModel invoke() {
            RegisterActivity1 activity = RegisterActivity1.this;
            return new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(CountDownViewModel.class);
         }

         public CountDownViewModelCreator() {
            super(0);
         }
      }
      this.countDownLazy = LazyKt.lazy(new CountDownViewModelCreator());
   }

   @Override
   public void observeData() {
      super.observeData();
      // Wires three LiveData streams to local handler classes, each wrapped in FunctionObserver
      // and tied to this activity's lifecycle.
      LiveData countryListData = getViewModel().getCountryAreas();
      final class CountryListHandler extends Lambda implements Function1 {
         public final void onCountryList(List list) {
            // A null or empty country list is ignored, so no picker opens. Otherwise the picker's
            // SelectAreaCallback stores the chosen item back into the view model, which triggers
            // the selected-area observer below.
            if ((list != null && !list.isEmpty() ? 0 : 1) != 0) {
               return;
            }
            new PhoneAreaPicker()
                  .show(RegisterActivity1.getBaseActivity(RegisterActivity1.this), list,
                  new SelectAreaCallback(RegisterActivity1.this));
         }

         public CountryListHandler() {
            super(1);
         }

         @Override
         public Object invoke(Object o) {
            onCountryList((List) o);
            return Unit.INSTANCE;
         }
      }
      CountryListHandler countryListHandler = new CountryListHandler();
      countryListData.observe(this, new FunctionObserver(countryListHandler));
      LiveData phoneAreaData = getViewModel().getSelectedPhoneArea();
      final class PhoneAreaHandler extends Lambda implements Function1 {
         public final void onPhoneArea(PhoneAreaBean bean) {
            if (bean == null) {
               return;
            }
            RegisterActivity1.getBinding(RegisterActivity1.this).tvCountry.setText(bean.getCountryName());
            // The code is prefixed with a plus sign, so an area whose getPhoneArea returns 44 is
            // shown as "+44".
            RegisterActivity1.getBinding(RegisterActivity1.this).tvCountryCode.setText("+" + bean.getPhoneArea());
         }

         public PhoneAreaHandler() {
            super(1);
         }

         @Override
         public Object invoke(Object o) {
            onPhoneArea((PhoneAreaBean) o);
            return Unit.INSTANCE;
         }
      }
      PhoneAreaHandler phoneAreaHandler = new PhoneAreaHandler();
      phoneAreaData.observe(this, new FunctionObserver(phoneAreaHandler));
      LiveData resultData = getViewModel().getRegisterResult();
      final class RequestResultHandler extends Lambda implements Function1 {
         public final void onResult(CommonRequestResult result) {
            if (result == null) {
               return;
            }

            // Cases -3 and -2 share the same arguments: the Google token, with null replaced by
            // "", a PhoneNumber built from the selected area and typed number, and the referral
            // code. When no area is selected, String.valueOf(null) makes the country id the text
            // "null", and the name and code are null.
            String googleToken;
            String phoneNumber;
            PhoneAreaBean bean;
            switch (result.getCode()) {
               case -3:
                  // The count-down view model is attached to the register view model and started
                  // with 60000 before the SMS screen is launched. The countdown therefore runs
                  // before that screen opens.
                  RegisterActivity1.getViewModelOf(RegisterActivity1.this).setCountDownViewModel(RegisterActivity1.getCountDownOf(RegisterActivity1.this));
                  RegisterActivity1.getCountDownOf(RegisterActivity1.this).startCountDown(60000L);
                  googleToken = RegisterActivity1.getViewModelOf(RegisterActivity1.this).getGoogleToken();
                  phoneNumber = RegisterActivity1.getViewModelOf(RegisterActivity1.this).getPhoneNumber();
                  bean = RegisterActivity1.getViewModelOf(RegisterActivity1.this).getSelectedPhoneArea().getValue();
                  RegisterBindingSmsActivity.companion.start(RegisterActivity1.getBaseActivity(RegisterActivity1.this), googleToken != null ? googleToken : "",
                        new PhoneNumber(String.valueOf(bean != null ? Integer.valueOf(bean.getId()) : null),
                        bean != null ? bean.getCountryName() : null, bean != null ? bean.getPhoneArea() : null, phoneNumber),
                        RegisterActivity1.getViewModelOf(RegisterActivity1.this).getReferralCode());
                  break;
               case -2:
                  googleToken = RegisterActivity1.getViewModelOf(RegisterActivity1.this).getGoogleToken();
                  phoneNumber = RegisterActivity1.getViewModelOf(RegisterActivity1.this).getPhoneNumber();
                  bean = RegisterActivity1.getViewModelOf(RegisterActivity1.this).getSelectedPhoneArea().getValue();
                  RegisterBindingPasswordActivity.companion.start(RegisterActivity1.getBaseActivity(RegisterActivity1.this), googleToken != null ? googleToken : "",
                        new PhoneNumber(String.valueOf(bean != null ? Integer.valueOf(bean.getId()) : null),
                        bean != null ? bean.getCountryName() : null, bean != null ? bean.getPhoneArea() : null, phoneNumber),
                        RegisterActivity1.getViewModelOf(RegisterActivity1.this).getReferralCode());
                  break;
               case -1:
                  // Shows the message in a dialog whose OK button sends the user to the login
                  // screen.
                  RegisterActivity1.showErrorDialogFor(RegisterActivity1.this, result.getContent());
                  break;
               case 1:
                  // Unlike the cases above, the Google token is passed as-is here, even when null.
                  // A null city becomes "", and the invite code is the field's text only while the
                  // invite group is expanded, otherwise "".
                  phoneNumber = RegisterActivity1.getViewModelOf(RegisterActivity1.this).getPhoneNumber();
                  bean = RegisterActivity1.getViewModelOf(RegisterActivity1.this).getSelectedPhoneArea().getValue();
                  String city = RegisterActivity1.getViewModelOf(RegisterActivity1.this).getCity();
                  RegisterActivity2.intentHelper.startRegister(RegisterActivity1.getBaseActivity(RegisterActivity1.this),
                        RegisterActivity1.getViewModelOf(RegisterActivity1.this).getGoogleToken(),
                        RegisterActivity1.getViewModelOf(RegisterActivity1.this).getSmsCode(),
                        new PhoneNumber(String.valueOf(bean != null ? Integer.valueOf(bean.getId()) : null),
                        bean != null ? bean.getCountryName() : null, bean != null ? bean.getPhoneArea() : null, phoneNumber),
                        city == null ? "" : city,
                        RegisterActivity1.isInviteCodeExpanded(RegisterActivity1.this)
                        ? String.valueOf(RegisterActivity1.getBinding(RegisterActivity1.this).etInviteCode.getText()) : "",
                        RegisterActivity1.getViewModelOf(RegisterActivity1.this).getReferralCode());
                  break;
               default:
                  // Any code not listed above shows the result content as a toast.
                  ToastHelper.show$default(ToastHelper.INSTANCE, RegisterActivity1.getBaseActivity(RegisterActivity1.this), result.getContent(), 0, false, 4, null);
            }
         }

         public RequestResultHandler() {
            super(1);
         }

         @Override
         public Object invoke(Object o) {
            onResult((CommonRequestResult) o);
            return Unit.INSTANCE;
         }
      }
      RequestResultHandler requestResultHandler = new RequestResultHandler();
      resultData.observe(this, new FunctionObserver(requestResultHandler));
   }

   @Override
   public RegisterViewModel createViewModel() {
      // Scoped to this activity, so the same RegisterViewModel survives recreation within that
      // scope.
      return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(RegisterViewModel.class);
   }

   // Fills the invite code from an invite text found on the clipboard
   public final void checkClipboardInviteCode() {
      // A clipboard text of "Battery invite code:AB12" splits on ":" into "Battery invite code"
      // and "AB12", and the last piece "AB12" is used. The text is not trimmed, so "code: AB12"
      // yields " AB12". Text ending in ":" gives an empty last piece, and nothing is filled.
      CharSequence clip = ClipboardUtil.getClipboardText();
      CharSequence clipText;
      if (clip != null) {
         clipText = clip.toString();
      } else {
         clipText = null;
      }
      if ((clipText != null && clipText.length() != 0 ? 0 : 1) == 0
            && StringsKt.contains(clipText, "Battery invite code:", false)) {
         CharSequence inviteCode = CollectionsKt.lastOrNull(StringsKt.split(clipText, new String[]{":"}, false, 0));
         if ((inviteCode != null && inviteCode.length() != 0 ? 0 : 1) == 0) {
            // Clearing the flag before toggling means the toggle always ends with the group
            // visible and the flag true, whatever its earlier state.
            this.inviteCodeExpanded = false;
            this.toggleInviteCode();
            this.getViewBinding().etInviteCode.setText(inviteCode);
         }
      }
   }

   public final void showErrorDialog(String message) {
      final class OkClickHandler extends Lambda implements Function1 {
         public final void onOkClick(Dialog dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            dialog.dismiss();
            LoginActivity.startLoginActivity(RegisterActivity1.getBaseActivity(RegisterActivity1.this));
         }

         public OkClickHandler() {
            super(1);
         }

         @Override
         public Object invoke(Object o) {
            onOkClick((Dialog) o);
            return Unit.INSTANCE;
         }
      }
      // Builds a dialog with an empty title and the given message. Help dismisses the dialog and
      // opens help. OK dismisses it and starts the login screen.
      new MessageDialog(this, "", message, 17, new MessageDialog.Button("Help", HelpDismissListener.INSTANCE), new MessageDialog.Button("OK", new OkClickHandler()))
            .show();
   }

   @Override
   public void initClickListener() {
      super.initClickListener();
      RegisterActivity1 activity = this;
      // Each listener passes this activity to a static handler below. The country row and country
      // label both load the country list.
      getViewBinding().ivBack.setOnClickListener(view -> onBackClick(activity, view));
      getViewBinding().vgSwitchCode.setOnClickListener(view -> onSwitchCodeClick(activity, view));
      getViewBinding().vgCountry.setOnClickListener(view -> onCountryGroupClick(activity, view));
      getViewBinding().tvCountry.setOnClickListener(view -> onCountryClick(activity, view));
      getViewBinding().tvNext.setOnClickListener(view -> onNextClick(activity, view));
      getViewBinding().tvLogin.setOnClickListener(view -> onLoginClick(activity, view));
      getViewBinding().tvHelp.setOnClickListener(view -> onHelpClick(view));
   }

   @Override
   public void initData() {
      super.initData();
      // Prefills the city from LocationRepository. The clipboard check is posted with a delay of
      // 1000 and is run again on every focus gain through onWindowFocusChanged.
      this.getViewBinding().etCity.setText(LocationRepository.Companion.getCity());
      RegisterActivity1 activity = this;
      MainThreadHandler.INSTANCE.postDelayed(1000L, () -> onDelayedClipboardCheck(activity));
   }

   public final void toggleInviteCode() {
      View inviteCodeGroup;
      // Switches the icon, the visibility of the invite code group and the flag together, so the
      // three stay in step.
      if (this.inviteCodeExpanded) {
         this.getViewBinding().ivSwitchCode.setImageResource(R.drawable.ic_switch_close);
         inviteCodeGroup = this.getViewBinding().vgInviteCode;
         Intrinsics.checkNotNullExpressionValue(inviteCodeGroup, "vgInviteCode");
         inviteCodeGroup.setVisibility(View.GONE);
         this.inviteCodeExpanded = false;
      } else {
         this.getViewBinding().ivSwitchCode.setImageResource(R.drawable.ic_switch_open);
         inviteCodeGroup = this.getViewBinding().vgInviteCode;
         Intrinsics.checkNotNullExpressionValue(inviteCodeGroup, "vgInviteCode");
         inviteCodeGroup.setVisibility(View.VISIBLE);
         this.inviteCodeExpanded = true;
      }
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      // Runs on every gain of focus, so an invite text copied while the user was away is picked up
      // on return.
      if (hasFocus) {
         checkClipboardInviteCode();
      }
   }

   @Override
   public void handleIntent(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      super.handleIntent(intent);
      // The intent supplies the token, email and SMS code unconditionally. Missing extras arrive
      // as null.
      RegisterViewModel model = this.getViewModel();
      Companion companion = RegisterActivity1.Companion;
      model.setGoogleToken(companion.getGoogleToken(intent));
      this.getViewModel().setEmail(companion.getEmail(intent));
      this.getViewModel().setSmsCode(companion.getSmsCode(intent));
      PhoneNumber number = companion.getPhoneNumber(intent);
      boolean editable = false;
      // A phone number from the intent fixes the area and number. Its country id is parsed with 0
      // as the fallback, and the number is shown in the phone field.
      if (number != null) {
         this.getViewModel().setSelectedPhoneArea(new PhoneAreaBean(NumberFormatter.toIntDefault(NumberFormatter.instance, number.getCountryId(), 0, 2, null), String.valueOf(number.getCountryCode()), String.valueOf(number.getCountryName())));
         this.getViewModel().setPhoneNumber(number.getPhoneNumber());
         this.getViewBinding().etPhoneNumber.setText(number.getPhoneNumber());
      } else {
         // Without an intent number, a stored phone area is used if present. Otherwise the
         // manager's LiveData is observed, and the first non-null area both sets the selection and
         // refreshes the city field.
         AppDataManager.Companion dataManager = AppDataManager.Companion;
         PhoneAreaBean bean = dataManager.getPhoneArea();
         if (bean != null) {
            this.getViewModel().setSelectedPhoneArea(bean);
         } else {
            LiveData phoneAreaData = dataManager.getPhoneAreaLiveData();
            final class DefaultPhoneAreaHandler extends Lambda implements Function1 {
               public final void onDefaultPhoneArea(PhoneAreaBean bean) {
                  if (bean == null) {
                     return;
                  }
                  RegisterActivity1.getViewModelOf(RegisterActivity1.this).setSelectedPhoneArea(bean);
                  RegisterActivity1.getBinding(RegisterActivity1.this).etCity.setText(LocationRepository.Companion.getCity());
               }

               public DefaultPhoneAreaHandler() {
                  super(1);
               }

               @Override
               public Object invoke(Object o) {
                  onDefaultPhoneArea((PhoneAreaBean) o);
                  return Unit.INSTANCE;
               }
            }
            DefaultPhoneAreaHandler defaultPhoneAreaHandler = new DefaultPhoneAreaHandler();
            phoneAreaData.observe(this, new FunctionObserver(defaultPhoneAreaHandler));
         }
      }

      // The country picker and phone field stay editable only when no number came in the intent.
      boolean enabled;
      if (number == null) {
         enabled = true;
      } else {
         enabled = false;
      }

      this.getViewBinding().vgCountry.setEnabled(enabled);
      this.getViewBinding().tvCountry.setEnabled(enabled);
      this.getViewBinding().etPhoneNumber.setEnabled(enabled);
      // Because editable is never set to true, verification is enabled only when the intent
      // carried no phone number.
      this.getViewModel().setVerificationEnabled(number == null ? true : editable);
   }

   /**
    * These static accessors give the inner handler classes access to the activity's binding, view
    * models, base activity, invite flag and error dialog.
    */
   public static final LoginRegisterBinding getBinding(RegisterActivity1 activity) {
      return activity.getViewBinding();
   }

   public static final CountDownViewModel getCountDownOf(RegisterActivity1 activity) {
      return activity.getCountDownVm();
   }

   public static final BaseActivity getBaseActivity(RegisterActivity1 activity) {
      return activity.getActivity();
   }

   public static final boolean isInviteCodeExpanded(RegisterActivity1 activity) {
      return activity.inviteCodeExpanded;
   }

   public static final RegisterViewModel getViewModelOf(RegisterActivity1 activity) {
      return activity.getViewModel();
   }

   public static final void showErrorDialogFor(RegisterActivity1 activity, String message) {
      activity.showErrorDialog(message);
   }

   public static final void onBackClick(RegisterActivity1 registerActivity1, View view) {
      Intrinsics.checkNotNullParameter(registerActivity1, "registerActivity1");
      registerActivity1.finish();
   }

   public static final void onSwitchCodeClick(RegisterActivity1 registerActivity1, View view) {
      Intrinsics.checkNotNullParameter(registerActivity1, "registerActivity1");
      registerActivity1.toggleInviteCode();
   }

   public static final void onCountryGroupClick(RegisterActivity1 registerActivity1, View view) {
      Intrinsics.checkNotNullParameter(registerActivity1, "registerActivity1");
      registerActivity1.getViewModel().loadCountryList();
   }

   public static final void onCountryClick(RegisterActivity1 registerActivity1, View view) {
      Intrinsics.checkNotNullParameter(registerActivity1, "registerActivity1");
      registerActivity1.getViewModel().loadCountryList();
   }

   public static final void onNextClick(RegisterActivity1 registerActivity1, View view) {
      Intrinsics.checkNotNullParameter(registerActivity1, "registerActivity1");
      // Sends the current city and phone text to the view model. Its answer arrives through the
      // register result observer in observeData.
      registerActivity1.getViewModel()
            .requestSmsCode(String.valueOf(registerActivity1.getViewBinding().etCity.getText()), String.valueOf(registerActivity1.getViewBinding().etPhoneNumber.getText()));
   }

   public static final void onLoginClick(RegisterActivity1 registerActivity1, View view) {
      Intrinsics.checkNotNullParameter(registerActivity1, "registerActivity1");
      LoginActivity.startLoginActivity(registerActivity1.getActivity());
   }

   public static final void onHelpClick(View view) {
      AnalyticsHelper.INSTANCE.openHelp();
   }

   public static final void onDelayedClipboardCheck(RegisterActivity1 registerActivity1) {
      Intrinsics.checkNotNullParameter(registerActivity1, "registerActivity1");
      registerActivity1.checkClipboardInviteCode();
   }

   public final CountDownViewModel getCountDownVm() {
      // The first call creates the CountDownViewModel through the lazy creator, and later calls
      // return the cached instance.
      return (CountDownViewModel) this.countDownLazy.getValue();
   }

   @Override
   public LoginRegisterBinding createBinding() {
      LoginRegisterBinding binding = LoginRegisterBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   /**
    * Holds the intent keys shared by start and the getters, so callers and handleIntent agree on
    * extra names.
    */
   public static final class Companion {
      public Companion() {
      }

      public final PhoneNumber getPhoneNumber(Intent intent) {
         Intrinsics.checkNotNullParameter(intent, "intent");
         Serializable serializableExtra = intent.getSerializableExtra("KEY_PAGE_PHONE_NUMBER_HOUSE");
         // Returns null when the extra is absent or is not a PhoneNumber, which lets handleIntent
         // take the stored-area path.
         return (PhoneNumber) (serializableExtra == null || !(serializableExtra instanceof PhoneNumber) ? null
               : serializableExtra);
      }

      /**
       * Packs the four values as extras under the keys that handleIntent reads back. The referral
       * code and city are not part of this intent.
       */
      public final void start(Context context, String googleToken, String smsCode, PhoneNumber phoneNumber, String email) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intent intent = new Intent(context, RegisterActivity1.class);
         intent.putExtra("KEY_PAGE_GOOGLE_TOKEN", googleToken);
         intent.putExtra("KEY_PAGE_SMS_CODE", smsCode);
         intent.putExtra("KEY_PAGE_PHONE_NUMBER_HOUSE", (Serializable) phoneNumber);
         intent.putExtra("KEY_PAGE_EMAIL", email);
         context.startActivity(intent);
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final String getEmail(Intent intent) {
         Intrinsics.checkNotNullParameter(intent, "intent");
         return intent.getStringExtra("KEY_PAGE_EMAIL");
      }

      public final String getGoogleToken(Intent intent) {
         Intrinsics.checkNotNullParameter(intent, "intent");
         return intent.getStringExtra("KEY_PAGE_GOOGLE_TOKEN");
      }

      public final String getSmsCode(Intent intent) {
         Intrinsics.checkNotNullParameter(intent, "intent");
         return intent.getStringExtra("KEY_PAGE_SMS_CODE");
      }
   }

   /**
    * One shared instance serves every dialog's Help button, since it keeps no state.
    */
   public static final class HelpDismissListener extends Lambda implements Function1 {
      public static final HelpDismissListener INSTANCE = new HelpDismissListener();

      public final void dismissAndShowHelp(Dialog dialog) {
         Intrinsics.checkNotNullParameter(dialog, "dialog");
         dialog.dismiss();
         AnalyticsHelper.INSTANCE.openHelp();
      }

      public HelpDismissListener() {
         super(1);
      }

      @Override
      public Object invoke(Object o) {
         this.dismissAndShowHelp((Dialog) o);
         return Unit.INSTANCE;
      }
   }

   /**
    * Adapts a Kotlin function to a LiveData Observer. Each onChanged value is passed to the
    * wrapped function.
    */
   public static final class FunctionObserver implements Observer, FunctionAdapter {
      public final Function1 function;

      public FunctionObserver(Function1 function) {
         Intrinsics.checkNotNullParameter(function, "function");
         this.function = function;
      }

      @Override
      public final Function getFunctionDelegate() {
         return this.function;
      }

      @Override
      public final boolean equals(Object other) {
         // Two wrappers are equal when they wrap equal functions, so removing an observer by a new
         // wrapper of the same function matches the registered one.
         return other instanceof Observer && other instanceof FunctionAdapter
               ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
      }

      @Override
      public final int hashCode() {
         // Hashes the wrapped function to stay consistent with equals.
         return this.getFunctionDelegate().hashCode();
      }

      @Override
      public final void onChanged(Object value) {
         this.function.invoke(value);
      }
   }

   /**
    * Given to the area picker. It stores the picked item in the view model, which the
    * selected-area observer then shows in the country labels.
    */
   public static final class SelectAreaCallback extends Lambda implements Function1 {
      public final RegisterActivity1 activity;

      public SelectAreaCallback(RegisterActivity1 activity) {
         super(1);
         this.activity = activity;
      }

      public final void onAreaSelected(PhoneAreaBean item) {
         Intrinsics.checkNotNullParameter(item, "item");
         RegisterActivity1.getViewModelOf(this.activity).setSelectedPhoneArea(item);
      }

      @Override
      public Object invoke(Object o) {
         this.onAreaSelected((PhoneAreaBean) o);
         return Unit.INSTANCE;
      }
   }
}
