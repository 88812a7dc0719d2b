/*
 * Screen that confirms a registration with an SMS code instead of a password, fed by the same
 * launch extras and the same RegisterBindingViewModel flow. A lazily built CountDownViewModel is
 * started in initData, and its seconds drive a sent-SMS notice. The login button passes the typed
 * code to verifySms. observeData also watches the register result, opening the main screen on
 * success and toasting the result's content otherwise.
 */
package com.calvetec.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.calvetec.app.MainActivity;
import com.calvetec.app.bean.LoginRegisterBean;
import com.calvetec.lib.network.bean.PhoneAreaBean;
import com.calvetec.lib.network.bean.PhoneNumber;

import app.base3.AppCallbacks;
import app.databinding.LoginRegisterSmsBinding;
import analytics.AnalyticsHelper;
import j8.ToastHelper;
import app.util.NumberFormatter;

import dalvito.base2.mvvm.BaseMvvmActivity;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterBindingSmsActivity extends BaseMvvmActivity<LoginRegisterSmsBinding, RegisterBindingViewModel> {
   /**
    * Holds start and the extra readers; the keys written by start match those read in
    * handleIntent.
    */
   public static final RegisterBindingSmsActivity.Companion companion = new RegisterBindingSmsActivity.Companion(null);
   /**
    * Created on first use, when the activity can serve as the ViewModelProvider owner; initData
    * and observeData both reach this one instance through getCountDownViewModel.
    */
   public final Lazy countDownLazy = LazyKt.lazy(new Function0<CountDownViewModel>() {
      @Override
      public CountDownViewModel invoke() {
         RegisterBindingSmsActivity activity = RegisterBindingSmsActivity.this;
         return new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(CountDownViewModel.class);
      }
   });

   @Override
   public LoginRegisterSmsBinding createBinding() {
      LoginRegisterSmsBinding binding = LoginRegisterSmsBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   @Override
   public void initClickListener() {
      super.initClickListener();
      this.getBinding().tvLogin.setOnClickListener(view -> initClickListener$lambda$0(this, view));
      // Help only records an analytics event.
      this.getBinding().tvHelp.setOnClickListener(view -> initClickListener$lambda$1(view));
   }

   public static final void initClickListener$lambda$0(RegisterBindingSmsActivity registerBindingSmsActivity, View it) {
      Intrinsics.checkNotNullParameter(registerBindingSmsActivity, "registerBindingSmsActivity");
      RegisterBindingViewModel viewModel = registerBindingSmsActivity.getViewModel();
      // String.valueOf turns a null Editable into "null"; the code is sent as typed, without
      // trimming.
      String smsCode = String.valueOf(registerBindingSmsActivity.getBinding().etSmsCode.getText());
      viewModel.verifySms(smsCode);
   }

   public static final void initClickListener$lambda$1(View it) {
      AnalyticsHelper.INSTANCE.trackContactClick();
   }

   @Override
   public RegisterBindingViewModel createViewModel() {
      // Scoped to this activity through its ViewModelStore, so the view model survives
      // configuration changes.
      Object viewModel = (new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())).get(RegisterBindingViewModel.class);
      return (RegisterBindingViewModel)viewModel;
   }

   @Override
   public void initData() {
      super.initData();
      // Starting here lets the notice count down without any user action; the argument is handed
      // to the view model unchanged.
      this.getCountDownViewModel().startCountDown(60000L);
   }

   @Override
   public void handleIntent(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      super.handleIntent(intent);
      // Both values are null when their extras are absent; the email extra is what setInviteCode
      // receives.
      this.getViewModel().setGoogleToken(RegisterBindingSmsActivity.companion.getGoogleToken(intent));
      this.getViewModel().setInviteCode(RegisterBindingSmsActivity.companion.getEmail(intent));
      PhoneNumber number = RegisterBindingSmsActivity.companion.getPhoneNumber(intent);
      // With no phone number extra, the area, the phone and the message text stay as they were.
      if (number != null) {
         // The country id is parsed with the fallback left to its declared default (mask 2);
         // String.valueOf makes a null code or name the text "null".
         this.getViewModel().setPhoneArea(new PhoneAreaBean(NumberFormatter.toIntDefault(NumberFormatter.INSTANCE, number.getCountryId(), 0, 2, (Object)null), String.valueOf(number.getCountryCode()), String.valueOf(number.getCountryName())));
         this.getViewModel().setPhone(number.getPhoneNumber());
         // Code and number join without a separator: code "44" and number "123" give "+44123".
         this.getBinding().tvContent.setText("This number +" + number.getCountryCode() + number.getPhoneNumber() + " have registered, pls enter the SMS Code sent to your phone, so that next time you can just login with Google without enter the password");
      }

   }

   @Override
   public void observeData() {
      super.observeData();
      LiveData secondsData = this.getCountDownViewModel().getSeconds();
      Function1 function = (Function1)(new Function1<Long, Unit>() {
         @Override
         public Unit invoke(Long it) {
            // Example: a value of 12 shows "SMS has been sent 12S" and keeps the notice visible,
            // while 0 hides it.
            RegisterBindingSmsActivity.this.getBinding().tvDownNumber.setText((CharSequence)("SMS has been sent " + it + "S"));
            TextView downNumber = RegisterBindingSmsActivity.this.getBinding().tvDownNumber;
            Intrinsics.checkNotNullExpressionValue(downNumber, "tvDownNumber");
            // GONE rather than INVISIBLE, so the view takes no space once the count reaches zero
            // or below.
            downNumber.setVisibility(it > 0 ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
         }
      });
      // With this activity as owner, values are delivered only while it is started, and the
      // observer is dropped on destroy.
      secondsData.observe(this, new SmsFunctionObserver(function));
      LiveData registerLiveData = this.getViewModel().getRegisterLiveData1();
      // The same local is reused for the second callback; the first one is already wrapped and
      // registered.
      function = (Function1)(new Function1<LoginRegisterBean, Unit>() {
         @Override
         public Unit invoke(LoginRegisterBean it) {
            if (it == null) {
               return Unit.INSTANCE;
            }

            if (it.isLoginSuccess()) {
               // Mask 2 leaves the null argument to its declared default; "Login Success" is
               // passed as given.
               MainActivity.Launcher.launch$default(MainActivity.launcher, RegisterBindingSmsActivity.this.getSelf(), null, "Login Success", 2, (Object)null);
            } else {
               // The toast uses the application context from AppCallbacks; mask 4 leaves the 0
               // argument to its declared default.
               ToastHelper.show$default(ToastHelper.INSTANCE, AppCallbacks.Companion.getContext(), it.getContent(), 0, false, 4, (Object)null);
            }

            return Unit.INSTANCE;
         }
      });
      registerLiveData.observe(this, new SmsFunctionObserver(function));
   }

   public final CountDownViewModel getCountDownViewModel() {
      // The first call builds the view model through countDownLazy; later calls return the same
      // object.
      return (CountDownViewModel)this.countDownLazy.getValue();
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public void start(Context context, String googleToken, PhoneNumber phoneNumber, String email) {
         Intrinsics.checkNotNullParameter(context, "context");
         // Token and phone number must be non-null or the checks throw; email may be null.
         Intrinsics.checkNotNullParameter(googleToken, "googleToken");
         Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
         Intent intent = new Intent(context, RegisterBindingSmsActivity.class);
         intent.putExtra("KEY_PAGE_GOOGLE_TOKEN", googleToken);
         intent.putExtra("KEY_PAGE_PHONE_NUMBER_HOUSE", phoneNumber);
         intent.putExtra("KEY_PAGE_EMAIL", email);
         context.startActivity(intent);
      }

      public String getGoogleToken(Intent intent) {
         Intrinsics.checkNotNullParameter(intent, "intent");
         return intent.getStringExtra("KEY_PAGE_GOOGLE_TOKEN");
      }

      public PhoneNumber getPhoneNumber(Intent intent) {
         Intrinsics.checkNotNullParameter(intent, "intent");
         Serializable serializableExtra = intent.getSerializableExtra("KEY_PAGE_PHONE_NUMBER_HOUSE");
         // A missing extra, or one of another type, yields null rather than a cast failure.
         if (serializableExtra instanceof PhoneNumber) {
            return (PhoneNumber)serializableExtra;
         } else {
            return null;
         }
      }

      public String getEmail(Intent intent) {
         Intrinsics.checkNotNullParameter(intent, "intent");
         return intent.getStringExtra("KEY_PAGE_EMAIL");
      }
   }
}
