/*
 * Phone-number login screen backed by SmsLoginViewModel through data binding. initViews fills the
 * phone and country values from launch extras. When that leaves no country id, autoFillPhoneArea
 * picks one from the current selection, the country list or the cache. The login button calls
 * login, and observeViewModel toasts messages, opens SmsCodeInputActivity on success and shows a
 * PhoneAreaPicker when a non-empty area list arrives. Areas chosen in the picker come back through
 * SmsLoginPhoneAreaListener, which writes the same three view model fields as autoFillPhoneArea.
 */
package com.calvetec.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.calvetec.lib.cache.PhoneAreaCache;
import com.calvetec.lib.network.bean.PhoneAreaBean;
import com.calvetec.lib.network.bean.PhoneNumber;
import com.taldefen.batteryhappy.R;

import app.databinding.GeneratedBaseBinding;
import app.helpers.PhoneAreaPicker;
import app.shop.AppDataManager;
import j8.ToastHelper;

import kotlin.collections.CollectionsKt;

import dalvito.base.mvvm.BaseMvvmActivity;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class SmsLoginActivity extends BaseMvvmActivity<GeneratedBaseBinding, SmsLoginViewModel> {
   /**
    * Holds launch and getPhoneNumber; launch writes the same extra key that getPhoneNumber reads.
    */
   public static final SmsLoginActivity.Companion companion = new SmsLoginActivity.Companion(null);
   public final int colorResId;
   public final int layoutResId;

   /**
    * Handed to the base class through getLayoutId and getStatusBarColor.
    */
   public SmsLoginActivity() {
      this.layoutResId = R.layout.activity_sms_login;
      this.colorResId = android.R.color.white;
   }

   // Lets classes outside this activity reach its view model.
   public static final SmsLoginViewModel getViewModelOf(SmsLoginActivity activity) {
      return activity.getViewModel();
   }

   @Override
   public void setBindingViewModel(SmsLoginViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      // Gives the layout's binding expressions access to the view model's fields.
      this.getBinding().setViewModel(viewModel);
   }

   @Override
   public void initViews() {
      super.initViews();
      Intent intent = this.getIntent();
      if (intent != null) {
         // The plain string extra, when present, seeds the phone text field directly.
         String phoneExtra = intent.getStringExtra("KEY_PAGE_PHONE_NUMBER");
         if (phoneExtra != null) {
            this.getBinding().phoneEditText.setText((CharSequence)phoneExtra);
         }
      }

      SmsLoginActivity.Companion pageCompanion = companion;
      Intent pageIntent = this.getIntent();
      // Throws if the activity has no intent.
      Intrinsics.checkNotNullExpressionValue(pageIntent, "getIntent(...)");
      PhoneNumber number = pageCompanion.getPhoneNumber(pageIntent);
      // A PhoneNumber extra fills the view model's phone and country fields; without it, those
      // fields are left as they are.
      if (number != null) {
         this.getViewModel().getPhoneNumber().setValue(number.getPhoneNumber());
         String countryCode = number.getCountryCode();
         int startsWithPlus;
         // The test looks for "+" anywhere in the code: "+44" is kept as is, "44" becomes "+44",
         // and a null code becomes "+null".
         if (countryCode != null && StringsKt.contains(countryCode, "+", false)) {
            startsWithPlus = 1;
         } else {
            startsWithPlus = 0;
         }

         if (startsWithPlus != 0) {
            this.getViewModel().getCountryCode().setValue(number.getCountryCode());
         } else {
            this.getViewModel().getCountryCode().setValue("+" + number.getCountryCode());
         }

         this.getViewModel().getCountryName().setValue(number.getCountryName());
         this.getViewModel().getCountryId().setValue(number.getCountryId());
      }

      // Only an empty country id triggers the fallback, so an id taken from the PhoneNumber extra
      // keeps it from running.
      CharSequence countryId = (CharSequence)this.getViewModel().getCountryId().getValue();
      boolean isEmpty;
      if (countryId.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if (isEmpty) {
         this.autoFillPhoneArea();
      }

   }

   @Override
   public void initClickListener() {
      super.initClickListener();
      this.getBinding().loginButton.setOnClickListener(view -> initClickListener$lambda$1(this, view));
   }

   public static final void initClickListener$lambda$1(SmsLoginActivity smsLoginActivity, View it) {
      Intrinsics.checkNotNullParameter(smsLoginActivity, "smsLoginActivity");
      smsLoginActivity.getViewModel().login();
   }

   @Override
   public void observeViewModel() {
      super.observeViewModel();
      LiveData messageData = this.getViewModel().getMessageData();
      Function1 function = (Function1)(new Function1<String, Unit>() {
         @Override
         public Unit invoke(String it) {
            // The toast is shown with this activity's context, and the message is passed to
            // ToastHelper as received.
            ToastHelper.show$default(ToastHelper.INSTANCE, SmsLoginActivity.this.getActivity(), it, 0, false, 4, (Object)null);
            return Unit.INSTANCE;
         }
      });
      messageData.observe(this, new SmsLoginFunctionObserver(function));
      LiveData liveData = this.getViewModel().getSuccess();
      function = (Function1)(new Function1<Boolean, Unit>() {
         @Override
         public Unit invoke(Boolean it) {
            // A null success value throws here instead of being treated as false.
            Intrinsics.checkNotNull(it);
            if (it.booleanValue()) {
               // Builds the PhoneNumber from mixed sources: the view model's country id and phone
               // number, the phoneNumberEditText text, and the countryCodeEditText text with every
               // "+" removed, so "+44" becomes "44"; 60000L goes to SmsCodeInputActivity
               // unchanged.
               SmsCodeInputActivity.Companion.launch(SmsLoginActivity.this, new PhoneNumber(SmsLoginActivity.this.getViewModel().getCountryId().getValue(), SmsLoginActivity.this.getBinding().phoneNumberEditText.getText().toString(), StringsKt.replace(SmsLoginActivity.this.getBinding().countryCodeEditText.getText().toString(), "+", "", false), SmsLoginActivity.this.getViewModel().getPhoneNumber().getValue()), 60000L);
            }

            return Unit.INSTANCE;
         }
      });
      liveData.observe(this, new SmsLoginFunctionObserver(function));
      liveData = this.getViewModel().getListLiveData();
      function = (Function1)(new Function1<List<PhoneAreaBean>, Unit>() {
         @Override
         public Unit invoke(List<PhoneAreaBean> list) {
            boolean isEmpty;
            // A null or empty list is ignored, so no empty picker is shown.
            if (list != null && !list.isEmpty()) {
               isEmpty = false;
            } else {
               isEmpty = true;
            }

            if (isEmpty) {
               return Unit.INSTANCE;
            }

            (new PhoneAreaPicker()).show(SmsLoginActivity.this.getActivity(), list, new SmsLoginPhoneAreaListener(SmsLoginActivity.this));
            return Unit.INSTANCE;
         }
      });
      liveData.observe(this, new SmsLoginFunctionObserver(function));
   }

   @Override
   public SmsLoginViewModel createViewModel() {
      // Scoped to this activity, so configuration changes keep the same view model.
      Object viewModel = (new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())).get(SmsLoginViewModel.class);
      return (SmsLoginViewModel)viewModel;
   }

   // Uses the selected area, else the first known country, else the first cached one.
   public final void autoFillPhoneArea() {
      AppDataManager.Companion dataManager = AppDataManager.Companion;
      // The current selection in AppDataManager wins; the country list and then the PhoneAreaCache
      // are tried only when it is null.
      PhoneAreaBean bean = dataManager.getPhoneArea();
      if (bean == null) {
         // firstOrNull gives null for an empty list instead of throwing.
         Object item = CollectionsKt.firstOrNull(dataManager.getCountryList());
         if (item == null) {
            PhoneAreaCache cache = new PhoneAreaCache();
            List cachedList = (List)cache.getValue();
            if (cachedList != null) {
               item = CollectionsKt.firstOrNull(cachedList);
            } else {
               item = null;
            }

            bean = (PhoneAreaBean)item;
            // With no area from any source, the view model fields stay unchanged and no observer
            // is added.
            if (item == null) {
               return;
            }
         } else {
            bean = (PhoneAreaBean)item;
         }
      }

      // Example: an area with phone area 44 and id 7 sets "+44" as the code and "7" as the id.
      this.getViewModel().getCountryCode().setValue("+" + bean.getPhoneArea());
      this.getViewModel().getCountryName().setValue(bean.getCountryName());
      this.getViewModel().getCountryId().setValue(String.valueOf(bean.getId()));
      dataManager = AppDataManager.Companion;
      // Subscribes only when the chosen area is not the current selection, that is when a fallback
      // was used, so a later selection replaces the fallback values.
      if (!Intrinsics.areEqual(bean, dataManager.getPhoneArea())) {
         LiveData phoneAreaData = dataManager.getPhoneAreaLiveData();
         Function1 function = (Function1)(new Function1<PhoneAreaBean, Unit>() {
            @Override
            public Unit invoke(PhoneAreaBean it) {
               // A null selection leaves the filled-in fallback values in place.
               if (it == null) {
                  return Unit.INSTANCE;
               }

               // Same three writes as the fallback and SmsLoginPhoneAreaListener, keeping code,
               // name and id from one area.
               SmsLoginActivity.this.getViewModel().getCountryCode().setValue("+" + it.getPhoneArea());
               SmsLoginActivity.this.getViewModel().getCountryName().setValue(it.getCountryName());
               SmsLoginActivity.this.getViewModel().getCountryId().setValue(String.valueOf(it.getId()));
               return Unit.INSTANCE;
            }
         });
         // Registered with this activity as owner, so it stops with the screen; each call of this
         // method adds another such observer.
         phoneAreaData.observe(this, new SmsLoginFunctionObserver(function));
      }

   }

   @Override
   public int getLayoutId() {
      return this.layoutResId;
   }

   @Override
   public int getStatusBarColor() {
      return this.colorResId;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public void launch(Context context, PhoneNumber phoneNumber) {
         Intrinsics.checkNotNullParameter(context, "context");
         // phoneNumber is not checked and may be null; getPhoneNumber then returns null.
         Intent intent = new Intent(context, SmsLoginActivity.class);
         intent.putExtra("KEY_PAGE_PHONE_NUMBER_HOUSE", phoneNumber);
         context.startActivity(intent);
      }

      public PhoneNumber getPhoneNumber(Intent intent) {
         Intrinsics.checkNotNullParameter(intent, "intent");
         Serializable serializableExtra = intent.getSerializableExtra("KEY_PAGE_PHONE_NUMBER_HOUSE");
         // A missing or wrong-typed extra gives null rather than a cast failure.
         if (serializableExtra instanceof PhoneNumber) {
            return (PhoneNumber)serializableExtra;
         } else {
            return null;
         }
      }
   }
}
