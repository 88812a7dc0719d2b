/*
 * Lets the user choose a store for a return collection, either from a spinner or by scanning a
 * store QR code, then opens the return home screen for it. The view model's shop list fills the
 * spinner and resets the choice to the first entry. Its index stream moves the spinner, and each
 * spinner pick goes back to the view model by position. Scanning first asks for camera permission,
 * then starts ScanActivity with request code 100001 and reads a shop_id from the returned text.
 * The header's history view opens ReturnManagerActivity.
 */
package com.calvetec.app.ui.shop.returngoods;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import cache.ObjectCache;

import com.calvetec.lib.cache.ReturnWrapperCache;
import com.calvetec.lib.network.bean.ReturnShop;
import com.calvetec.lib.network.bean.ReturnWrapper;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.ui.ScanActivity;

import app.databinding.ActivityCollectReturnBinding;
import app.databinding.HeadReturnCollectBinding;

import dalvito.base2.mvvm.page.BasePageMvvmActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.core.MessageToaster;

import com.permissionx.guolindev.PermissionX;

import j8.ToastHelper;

import app.helpers.UrlParams;

public final class ReturnCollectActivity extends BasePageMvvmActivity<ActivityCollectReturnBinding, ReturnCollectViewModel> {

   public static final Companion Companion = new Companion(null);

   /**
    * Runs from the PermissionX callback; the scanner starts only when all requested permissions
    * are granted, using the request code that onActivityResult checks.
    */
   public static final void onCameraPermissionResult(ReturnCollectActivity activity, boolean allGranted, List grantedList, List deniedList) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      if (allGranted) {
         ScanActivity.startForResult(activity, 100001);
      } else {
         MessageToaster.show$default("Please grant permission to use this feature", 0, 2, null);
      }

   }

   /**
    * With no shop selected only a toast is shown. With one, a cached ReturnWrapper is cleared if
    * its shop id differs, so any cache left afterwards belongs to the chosen shop.
    */
   public static final void onNextClick(ReturnCollectActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      ReturnShop shop = activity.getViewModel().getCurrentShop();
      if (shop != null) {
         ObjectCache cache = new ReturnWrapperCache();
         ReturnWrapper wrapper = (ReturnWrapper) cache.getValue();
         // a cached return for another shop is discarded
         if (wrapper != null && !TextUtils.equals((CharSequence) wrapper.getShop().getId(), (CharSequence) shop.getId())) {
            cache.clear();
         }

         ReturnHomeActivity.intents.start(activity.getSelf(), shop);
      } else {
         ToastHelper.show$default(ToastHelper.INSTANCE, activity.getSelf(), "Please select a store", 0, false, 4, null);
      }

   }

   public static final void onScanClick(ReturnCollectActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Only the camera permission is requested; the grant result goes to
      // onCameraPermissionResult.
      PermissionX.init(activity).permissions("android.permission.CAMERA").request((allGranted, grantedList, deniedList) -> onCameraPermissionResult(activity, allGranted, grantedList, deniedList));
   }

   public static final void onHistoryClick(ReturnCollectActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      ReturnManagerActivity.Companion.start$default(ReturnManagerActivity.Companion, activity.getSelf(), null, 2, null);
   }

   @Override
   public ReturnCollectViewModel createViewModel() {
      // NewInstanceFactory needs a no-argument ReturnCollectViewModel constructor; the provider
      // returns the same instance across configuration changes.
      return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ReturnCollectViewModel.class);
   }

   @Override
   public ActivityCollectReturnBinding createContentBinding() {
      ActivityCollectReturnBinding binding = ActivityCollectReturnBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   @Override
   public View getHeaderView() {
      // A new header is inflated on each call, and only its history view gets a listener.
      HeadReturnCollectBinding header = HeadReturnCollectBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(header, "inflate(...)");
      ReturnCollectActivity activity = this;
      header.viewHistory.setOnClickListener(view -> onHistoryClick(activity, view));
      FrameLayout root = header.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public void initClickListener() {
      super.initClickListener();
      ReturnCollectActivity activity = this;
      this.getContentBinding().ivScan.setOnClickListener(view -> onScanClick(activity, view));
      this.getContentBinding().tvStartCollect.setOnClickListener(view -> onNextClick(activity, view));
   }

   @Override
   public void observeData() {
      super.observeData();
      LiveData shopListData = this.getViewModel().getLiveData();
      // Each new shop list replaces the spinner adapter with one built from getShopNames, sets the
      // listener again and asks the view model for index 0. As a result, a refreshed list starts
      // at the first shop.
      shopListData.observe(this, new ReturnObserver((Function1<List, Unit>) list -> {
         AppCompatSpinner spinner = getContentBinding().spinnerShop;
         ArrayAdapter adapter = new ArrayAdapter<>(getSelf(), R.layout.item_select,
               getViewModel().getShopNames());
         adapter.setDropDownViewResource(R.layout.item_drapdown);
         // Sets the text shown as the title of the spinner's selection prompt.
         spinner.setPrompt("\u9009\u62e9\u914d\u9001\u65b9\u5f0f");
         spinner.setAdapter(adapter);
         spinner.setOnItemSelectedListener(new ItemSelectedListener());
         getViewModel().setSelectedIndex(0);
         return Unit.INSTANCE;
      }));
      LiveData selectedIndexData = this.getViewModel().getShops();
      // getShops delivers an Integer index here; each value moves the spinner, and a null value
      // throws before setSelection.
      selectedIndexData.observe(this, new ReturnObserver((Function1<Integer, Unit>) index -> {
         AdapterView spinner = getContentBinding().spinnerShop;
         Intrinsics.checkNotNull(index);
         spinner.setSelection(index);
         return Unit.INSTANCE;
      }));
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Handles only a successful result (-1 is Activity.RESULT_OK) carrying data for request
      // 100001; other results are ignored without a message.
      if (data != null && resultCode == -1 && requestCode == 100001) {
         String content = data.getStringExtra("CODED_CONTENT");
         boolean isEmpty;
         if (content != null && content.length() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         // The match is case-sensitive. Text such as "...?shop_id=42" passes and 42 goes to
         // selectShopById. Empty text, or text without "shop_id=", falls through to the toast.
         if (!isEmpty && StringsKt.contains(content, "shop_id=", false)) {
            String shopId = (new UrlParams(content)).param("shop_id");
            this.getViewModel().selectShopById(shopId);
            return;
         }

         ToastHelper.show$default(ToastHelper.INSTANCE, this.getSelf(), "Please scan the store QR code", 0, false, 4, null);
      }

   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Starts the screen from any context with a plain intent and no extras.
       */
      public final void start(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         context.startActivity(new Intent(context, ReturnCollectActivity.class));
      }
   }

   /**
    * Forwards each spinner pick to the view model by its position; a cleared selection is ignored.
    */
   public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
      public ItemSelectedListener() {
      }

      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
         // The spinner reports the first selection before it has laid out a view, so view may be null.
         ReturnCollectActivity.this.getViewModel().selectShopAt(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
   }
}
