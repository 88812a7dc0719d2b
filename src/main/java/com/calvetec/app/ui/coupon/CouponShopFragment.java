/*
 * Shows coupon shops either as a one-column list or as a two-column grid, chosen by layoutMode
 * before the view is built, and opens a shop's home screen when a shop is tapped. The fragment's
 * own CouponShopViewModel supplies the shop list, messages and store info. An activity-scoped
 * CouponViewModel receives each list and sends back a selected shop id, which triggers a reload.
 * In grid mode a scan tile can be appended; tapping it requests the camera, starts the scanner
 * with request code 101, and passes a scanned shop_id to the view model. initView must create the
 * adapter before initRefreshLayout wires clicks, and bindViewModel must set couponViewModel before
 * initObserver.
 */
package com.calvetec.app.ui.coupon;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CouponShopAdapter;
import adapter.CouponShopGridAdapter;

import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.calvetec.app.util.QrScanHelper;
import com.calvetec.lib.cache.CouponShopBean;
import com.calvetec.lib.cache.ScanShopItem;
import com.calvetec.lib.network.bean.ScanStoreInfoBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.permissionx.guolindev.PermissionX;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.ui.ScanActivity;

import tips.ToastUtil;

import app.databinding.RecyclerContainerBinding;

import decoration.SpaceDecoration;

import app.dialog3.AlertDialogHelper;

import dalvito.base.BaseActivity;
import dalvito.base.mvvm.page.BasePageMvvmFragment;

import java.util.List;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.helpers.ColorResolver;
import app.helpers.UrlParams;

import kotlin.text.StringsKt;

public final class CouponShopFragment extends BasePageMvvmFragment<RecyclerContainerBinding, CouponShopViewModel> {
   public final int layoutId6 = R.layout.new_fragment_coupon_shop;
   /**
    * Returned by isRefreshEnabled; it starts false and no method in this class sets it.
    */
   public boolean loadedFlag;
   /**
    * initView creates only one of gridAdapter and linearAdapter, chosen by layoutMode, and the
    * other stays null; this is why every use null-checks both.
    */
   public BaseMultiItemQuickAdapter gridAdapter;
   public BaseQuickAdapter linearAdapter;
   /**
    * 1 selects the linear list (the constructor default) and 2 the two-column grid; any other
    * value leaves both adapters null, so no list is attached and no clicks are wired.
    */
   public int layoutMode;
   /**
    * Activity-scoped model shared with other fragments of the same activity; it stays null when
    * bindViewModel found no attached activity.
    */
   public CouponViewModel couponViewModel;
   /**
    * Holds the QrScanHelper built on the first getHelper call; the store info observer is its only
    * caller here.
    */
   public final Lazy helperLazy;
   /**
    * Static entry point; create(layoutMode) builds a fragment with the chosen mode.
    */
   public static final CouponShopFragment.Companion factory = new CouponShopFragment.Companion((DefaultConstructorMarker)null);

   public CouponShopFragment() {
      // The lazy delays building the helper until a store info value arrives; layoutMode starts as
      // the linear list.
      this.helperLazy = LazyKt.lazy(CouponShopFragment.HelperSupplier.INSTANCE);
      this.layoutMode = 1;
   }

   @Override
   public int getContentLayoutId() {
      return this.layoutId6;
   }

   @Override
   public boolean isRefreshEnabled() {
      return this.loadedFlag;
   }

   @Override
   public void initObserver() {
      super.initObserver();
      // Each shop list fills whichever adapter exists and is then handed to the shared
      // CouponViewModel.
      LiveData shopList = this.getViewModel().getLiveData();
      Function1 onShopList = new ShopListObserver();
      shopList.observe(this, new CouponShopObserver(onShopList));
      // couponViewModel is set in bindViewModel; if that has not run yet or found no activity, the
      // shared shop-id stream is never observed and a shop chosen elsewhere will not reload this
      // list.
      CouponViewModel viewModel = this.couponViewModel;
      if (viewModel != null) {
         LiveData selectedShopId = viewModel.getShopId();
         if (selectedShopId != null) {
            selectedShopId.observe(this, new CouponShopObserver(new ShopIdObserver()));
         }
      }

      // Each message opens a default alert dialog on the hosting activity.
      this.getViewModel().getMessage().observe(this, new CouponShopObserver(new MessageObserver()));
      // Values from the loading stream are cast to ScanStoreInfoBean and shown through the QR
      // helper's store info dialog.
      this.getViewModel().getLoading().observe(this, new CouponShopObserver(new StoreInfoObserver()));
   }

   @Override
   public void bindViewModel(CouponShopViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      BaseActivity activity = this.getBaseActivity();
      if (activity != null) {
         // With the activity as ViewModelStoreOwner, the provider returns the same CouponViewModel
         // instance to every fragment of that activity, and that shared instance carries the shop
         // list and shop id.
         this.couponViewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(CouponViewModel.class);
      }

   }

   @Override
   public void initRefreshLayout(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.initRefreshLayout(view);
      // Listeners are attached here, so the adapters must already exist; this depends on the base
      // class running initView before initRefreshLayout.
      BaseQuickAdapter linear = this.linearAdapter;
      if (linear != null) {
         CouponShopFragment fragment = this;
         // The listener receives the adapter and position, but onLinearItemClick reads the item
         // again from this fragment's linearAdapter.
         linear.setOnItemClickListener((adapter, itemView, position) -> onLinearItemClick(fragment, adapter, itemView, position));
      }

      BaseMultiItemQuickAdapter grid = this.gridAdapter;
      if (grid != null) {
         CouponShopFragment fragment = this;
         // The grid holds two kinds of item, so it gets its own handler.
         grid.setOnItemClickListener((adapter, itemView, position) -> onGridItemClick(fragment, adapter, itemView, position));
      }

   }

   /**
    * Opens ShopHomeActivity for the tapped shop; nothing happens if the adapter is gone or returns
    * no item at that position.
    */
   public static final void onLinearItemClick(CouponShopFragment couponShopFragment, BaseQuickAdapter adapter, View view, int position) {
      Intrinsics.checkNotNullParameter(couponShopFragment, "couponShopFragment");
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      Intrinsics.checkNotNullParameter(view, "view");
      BaseQuickAdapter linear = couponShopFragment.linearAdapter;
      if (linear != null) {
         CouponShopBean item = (CouponShopBean)linear.getItem(position);
         if (item != null) {
            ShopHomeActivity.Companion companion = ShopHomeActivity.Companion;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The shop id is passed as text; the guide flag keeps its default (false) of the
            // Kotlin start call.
            companion.start(context, String.valueOf(item.getId()), false, false);
         }
      }
   }

   public static final void onGridItemClick(CouponShopFragment couponShopFragment, BaseQuickAdapter adapter, View view, int position) {
      Intrinsics.checkNotNullParameter(couponShopFragment, "couponShopFragment");
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      Intrinsics.checkNotNullParameter(view, "view");
      BaseQuickAdapter grid = couponShopFragment.gridAdapter;
      if (grid != null) {
         // The grid mixes shop entries with the scan tile added by ShopListObserver; any other
         // item type is ignored.
         MultiItemEntity item = (MultiItemEntity)grid.getItem(position);
         if (item != null) {
            if (item instanceof CouponShopBean) {
               ShopHomeActivity.Companion companion = ShopHomeActivity.Companion;
               Context context = view.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
               companion.start(context, String.valueOf(((CouponShopBean)item).getId()), false, false);
            } else if (item instanceof ScanShopItem) {
               // The scanner needs the camera, so it is started only from the permission callback.
               PermissionX.init(couponShopFragment).permissions("android.permission.CAMERA").request((allGranted, grantedList, deniedList) -> onCameraPermissionResult(couponShopFragment, allGranted, grantedList, deniedList));
            }
         }
      }
   }

   /**
    * PermissionX calls this with the outcome of the request; the lists of granted and denied
    * permissions are not read.
    */
   public static final void onCameraPermissionResult(CouponShopFragment couponShopFragment, boolean allGranted, List grantedList, List deniedList) {
      Intrinsics.checkNotNullParameter(couponShopFragment, "couponShopFragment");
      // Camera is the only permission requested, so allGranted false means the camera was refused.
      if (!allGranted) {
         ToastUtil.show$default(ToastUtil.INSTANCE, null, "Please grant permission to use this feature", 0, false, 0, 29, null);
         return;
      }
      BaseActivity activity = couponShopFragment.getBaseActivity();
      // A detached fragment has no activity to build the scanner Intent from, so the request is
      // dropped.
      if (activity == null) {
         return;
      }
      // Request code 101 is matched in onActivityResult
      couponShopFragment.startActivityForResult(new Intent(activity, ScanActivity.class), 101);
   }

   /**
    * Handles only the scanner's result. It needs a non-null Intent, RESULT_OK (-1) and request
    * code 101; any other result returns without a message.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (data == null) {
         return;
      }
      if (resultCode != -1) {
         return;
      }
      if (requestCode != 101) {
         return;
      }
      // The scanner returns its decoded text under this extra key.
      String content = data.getStringExtra("CODED_CONTENT");
      // The match is case-sensitive. Null, empty text, or text without "shop_id=" falls through to
      // the warning below. A match is parsed by UrlParams, and its shop_id value goes to
      // checkShop.
      if (content != null && content.length() != 0 && StringsKt.contains(content, "shop_id=", false)) {
         String shopId = new UrlParams(content).param("shop_id");
         this.getViewModel().checkShop(shopId);
         return;
      }
      // Reached for any scan that does not carry a shop_id, so the user is told which code to
      // scan.
      this.getViewModel().showMessage("Pls scan the shop's Shop QR.");
   }

   /**
    * Runs before initRefreshLayout, which attaches click listeners to the adapter created here.
    */
   @Override
   public void initView(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.initView(view);
      RecyclerView recyclerView;
      // layoutMode has to be set before the view is created, as Companion.create does; changing it
      // later does not rebuild the list.
      if (this.layoutMode == 1) {
         this.linearAdapter = new CouponShopAdapter();
         recyclerView = this.getContentBinding().list;
         recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
         recyclerView.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_shape_radius10_white);
         recyclerView.setAdapter(this.linearAdapter);
      } else if (this.layoutMode == 2) {
         this.gridAdapter = new CouponShopGridAdapter();
         recyclerView = this.getContentBinding().list;
         // Two columns; the decoration spaces the tiles, and the background is made transparent in
         // place of the rounded white shape used in list mode.
         recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
         recyclerView.addItemDecoration(new SpaceDecoration(2, 0, 100, 0));
         recyclerView.setBackgroundColor(ColorResolver.INSTANCE.getColor(android.R.color.transparent));
         recyclerView.setAdapter(this.gridAdapter);
      }

   }

   @Override
   public CouponShopViewModel createViewModel() {
      // Owned by this fragment, unlike the activity-scoped CouponViewModel, so its state lives
      // only as long as the fragment's ViewModelStore.
      return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CouponShopViewModel.class);
   }

   public final QrScanHelper getHelper() {
      // The first call builds the helper through HelperSupplier; later calls return that same
      // instance.
      return (QrScanHelper)this.helperLazy.getValue();
   }

   /**
    * Stateless factory passed to LazyKt.lazy; one shared instance is enough because each invoke
    * builds a new helper.
    */
   public static final class HelperSupplier extends Lambda implements Function0 {
      public static final CouponShopFragment.HelperSupplier INSTANCE = new CouponShopFragment.HelperSupplier();

      public HelperSupplier() {
         super(0);
      }

      @Override
      public final QrScanHelper invoke() {
         return new QrScanHelper();
      }
   }

   public static final class Companion {
      public final CouponShopFragment create(int layoutMode) {
         CouponShopFragment fragment = new CouponShopFragment();
         // Set directly on the field before the fragment's view exists, so initView picks the
         // matching adapter.
         fragment.layoutMode = layoutMode;
         return fragment;
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   /**
    * Receives each shop list emitted by the fragment's view model. It fills the adapters, applies
    * the scan tile rule and passes the list on to the shared model.
    */
   public final class ShopListObserver extends Lambda implements Function1 {
      public final void onShopList(List list) {
         BaseQuickAdapter linear = CouponShopFragment.this.linearAdapter;
         if (linear != null) {
            linear.setList(list);
         }

         BaseMultiItemQuickAdapter grid = CouponShopFragment.this.gridAdapter;
         if (grid != null) {
            grid.setList(list);
         }

         // In grid mode a single shop is followed by a scan tile
         if (CouponShopFragment.this.layoutMode == 2) {
            // Example: a list of one shop gives the grid two items, the shop and then the scan
            // tile; a list of zero, two or more shops, or a null list, adds no tile.
            boolean single = false;
            if (list != null) {
               if (list.size() == 1) {
                  single = true;
               }

               if (single) {
                  grid = CouponShopFragment.this.gridAdapter;
                  if (grid != null) {
                     grid.addData(new ScanShopItem());
                  }
               }
            }
         }

         // The same list reference goes to the shared model after the adapters are filled.
         CouponViewModel viewModel = CouponShopFragment.this.couponViewModel;
         if (viewModel != null) {
            viewModel.setShopList(list);
         }

      }

      @Override
      public Object invoke(Object value) {
         // Kotlin function entry point; casts the LiveData value and returns Unit.
         this.onShopList((List)value);
         return Unit.INSTANCE;
      }

      public ShopListObserver() {
         super(1);
      }
   }

   /**
    * Adapts a Kotlin Function1 to LiveData's Observer. equals and hashCode follow the wrapped
    * function, so two wrappers around the same function instance count as one observer.
    */
   public static final class CouponShopObserver implements Observer, FunctionAdapter {
      public final Function1 function;

      public CouponShopObserver(Function1 function) {
         Intrinsics.checkNotNullParameter(function, "function");
         this.function = function;
      }

      @Override
      public final Function getFunctionDelegate() {
         return this.function;
      }

      @Override
      public final void onChanged(Object value) {
         this.function.invoke(value);
      }

      @Override
      public final boolean equals(Object other) {
         boolean same;
         if (other instanceof Observer && other instanceof FunctionAdapter) {
            same = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            same = false;
         }

         return same;
      }

      @Override
      public final int hashCode() {
         return this.getFunctionDelegate().hashCode();
      }
   }

   public final class ShopIdObserver extends Lambda implements Function1 {
      /**
       * Stores the shop id chosen through the shared CouponViewModel before calling refreshData,
       * so the reload is requested after the new id is set.
       */
      public final void onShopId(String shopId) {
         CouponShopFragment.this.getViewModel().setShopId(shopId);
         CouponShopFragment.this.getViewModel().refreshData();
      }

      @Override
      public Object invoke(Object value) {
         this.onShopId((String)value);
         return Unit.INSTANCE;
      }

      public ShopIdObserver() {
         super(1);
      }
   }

   public final class MessageObserver extends Lambda implements Function1 {
      /**
       * Shows each message in a default alert dialog. A detached fragment skips it, and a null
       * message fails the checkNotNull.
       */
      public final void onMessage(String message) {
         BaseActivity activity = CouponShopFragment.this.getBaseActivity();
         if (activity == null) {
            return;
         }
         AlertDialogHelper.Factory companion = AlertDialogHelper.Companion;
         Intrinsics.checkNotNull(message);
         AlertDialogHelper.Factory.createDefault(companion, activity, message, 0, null, null, 28, null).show();
      }

      @Override
      public Object invoke(Object value) {
         this.onMessage((String)value);
         return Unit.INSTANCE;
      }

      public MessageObserver() {
         super(1);
      }
   }

   public final class StoreInfoObserver extends Lambda implements Function1 {
      /**
       * Shows the scanned store's info through the lazily created QrScanHelper; nothing is shown
       * while the fragment has no activity.
       */
      public final void onStoreInfo(ScanStoreInfoBean storeInfo) {
         BaseActivity activity = CouponShopFragment.this.getBaseActivity();
         if (activity == null) {
            return;
         }
         CouponShopFragment.this.getHelper().showStoreInfoDialog(activity, storeInfo);
      }

      @Override
      public Object invoke(Object value) {
         this.onStoreInfo((ScanStoreInfoBean)value);
         return Unit.INSTANCE;
      }

      public StoreInfoObserver() {
         super(1);
      }
   }
}
