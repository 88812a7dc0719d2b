/*
 * Screen that finishes a register call with a typed password, using a Google token, an email and a
 * phone number passed in at launch. Companion.start packs those values into intent extras, and
 * handleIntent reads them back into RegisterBindingViewModel. initData prefills any cached
 * password, and the login button sends the field's text to register. observeData watches the view
 * model's register result and either opens the main screen or shows the result's content in a
 * toast.
 */
package com.calvetec.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.calvetec.app.MainActivity;
import com.calvetec.app.bean.LoginRegisterBean;
import com.calvetec.lib.cache.UserAccountBeanCache;
import com.calvetec.lib.network.bean.PhoneAreaBean;
import com.calvetec.lib.network.bean.PhoneNumber;

import app.base3.AppCallbacks;
import app.databinding.RegisterBindingPasswordBinding;
import analytics.AnalyticsHelper;
import j8.ToastHelper;
import app.util.NumberFormatter;

import dalvito.base2.mvvm.BaseMvvmActivity;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterBindingPasswordActivity extends BaseMvvmActivity<RegisterBindingPasswordBinding, RegisterBindingViewModel> {
   /**
    * Single shared holder of the launch and extra-reading helpers; start and the getters must use
    * the same extra keys, or handleIntent finds nothing.
    */
   public static final RegisterBindingPasswordActivity.Companion companion = new RegisterBindingPasswordActivity.Companion(null);

   @Override
   public void observeData() {
      super.observeData();
      // Register results come from the view model after register. A null value is ignored,
      // success opens the main screen, and any other result shows its content as a toast.
      LiveData registerLiveData = this.getViewModel().getRegisterLiveData1();
      Function1 function = (Function1)(new Function1<LoginRegisterBean, Unit>() {
         @Override
         public Unit invoke(LoginRegisterBean it) {
            if (it == null) {
               return Unit.INSTANCE;
            }

            if (it.isLoginSuccess()) {
               // The mask 2 makes Kotlin use the declared default for the null argument, while
               // "Login Success" is passed through as given.
               MainActivity.Launcher.launch$default(MainActivity.launcher, RegisterBindingPasswordActivity.this.getSelf(), null, "Login Success", 2, (Object)null);
            } else {
               // Uses the application context from AppCallbacks rather than this activity; the
               // mask 4 leaves the 0 argument to its declared default.
               ToastHelper.show$default(ToastHelper.INSTANCE, AppCallbacks.Companion.getContext(), it.getContent(), 0, false, 4, (Object)null);
            }

            return Unit.INSTANCE;
         }
      });
      // Tied to this activity's lifecycle, so the callback runs only while the screen is started
      // and is removed when it is destroyed.
      registerLiveData.observe(this, new PasswordFunctionObserver(function));
   }

   @Override
   public RegisterBindingViewModel createViewModel() {
      // NewInstanceFactory builds the view model with its no-argument constructor; it is kept in
      // this activity's ViewModelStore, so it outlives configuration changes.
      return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(RegisterBindingViewModel.class);
   }

   @Override
   public void initClickListener() {
      super.initClickListener();
      this.getBinding().tvLogin.setOnClickListener(view -> initClickListener$lambda$0(this, view));
      // The help link only records an analytics event; no navigation happens here.
      this.getBinding().tvHelp.setOnClickListener(view -> initClickListener$lambda$1(view));
   }

   @Override
   public void initData() {
      super.initData();
      // With no cached account, the password field is left as it is.
      UserAccountBeanCache.UserAccountBean value = new UserAccountBeanCache().getValue();
      if (value != null) {
         this.getBinding().etPassword.setText(value.getPassword());
      }

   }

   @Override
   public void handleIntent(Intent intent) {
      // Copies the launch extras into the view model, so they are in place before register
      // can be tapped.
      Intrinsics.checkNotNullParameter(intent, "intent");
      super.handleIntent(intent);
      // getStringExtra gives null when an extra is absent, so the token and email reach the view
      // model as null in that case.
      this.getViewModel().setGoogleToken(RegisterBindingPasswordActivity.companion.getGoogleToken(intent));
      this.getViewModel().setInviteCode(RegisterBindingPasswordActivity.companion.getEmail(intent));
      PhoneNumber number = RegisterBindingPasswordActivity.companion.getPhoneNumber(intent);
      // Without a phone number extra, the area, the phone and the message text are left untouched.
      if (number != null) {
         // The country id string is parsed to an int with the fallback argument left to its
         // declared default (mask 2); String.valueOf turns a null code or name into the text
         // "null".
         this.getViewModel().setPhoneArea(new PhoneAreaBean(NumberFormatter.toIntDefault(NumberFormatter.INSTANCE, number.getCountryId(), 0, 2, (Object)null), String.valueOf(number.getCountryCode()), String.valueOf(number.getCountryName())));
         this.getViewModel().setPhone(number.getPhoneNumber());
         // Code and number are joined with no separator, so code "44" and number "123" read
         // "+44123".
         this.getBinding().tvContent.setText("This number +" + number.getCountryCode() + number.getPhoneNumber() + " have registered, pls enter the password, so that next time you can just login with Google without enter password");
      }

   }

   public static final void initClickListener$lambda$0(RegisterBindingPasswordActivity registerBindingPasswordActivity, View it) {
      Intrinsics.checkNotNullParameter(registerBindingPasswordActivity, "registerBindingPasswordActivity");
      // String.valueOf turns a null Editable into "null", and the text is sent as typed, without
      // trimming.
      registerBindingPasswordActivity.getViewModel().register(String.valueOf(registerBindingPasswordActivity.getBinding().etPassword.getText()));
   }

   public static final void initClickListener$lambda$1(View it) {
      AnalyticsHelper.INSTANCE.trackContactClick();
   }

   @Override
   public RegisterBindingPasswordBinding createBinding() {
      RegisterBindingPasswordBinding binding = RegisterBindingPasswordBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * googleToken and phoneNumber must be non-null or the checks throw; email may be null.
       */
      public void start(Context context, String googleToken, PhoneNumber phoneNumber, String email) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(googleToken, "googleToken");
         Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
         Intent intent = new Intent(context, RegisterBindingPasswordActivity.class);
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
         // The instanceof test returns null when the extra is missing or of another type, instead
         // of failing on the cast.
         Serializable serializableExtra = intent.getSerializableExtra("KEY_PAGE_PHONE_NUMBER_HOUSE");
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
