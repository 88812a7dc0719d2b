/*
 * Builds the coupon home page: a list of coupons, a child goods fragment and a service contact
 * bar. Its own view model loads coupons and reports claim results. A CouponViewModel shared with
 * the host activity supplies seller state and takes the coupon count. Tapping a coupon either
 * claims it or opens it, depending on its state. When new coupon data arrives, the first unused
 * coupon id is claimed automatically. A successful claim shows a dialog and refreshes the page,
 * while a failed or missing result shows an error dialog.
 */
package com.calvetec.app.ui.zerobuy2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import app.im.ChatMessageSender;

import com.calvetec.lib.cache.CouponBean;
import com.calvetec.lib.cache.CouponData;
import com.calvetec.lib.cache.StoreInfoBeanCache;
import com.calvetec.lib.network.R;
import com.calvetec.lib.network.bean.ShopBean;
import com.calvetec.lib.network.bean.StoreInfoBean;

import app.databinding.CouponHomeFragmentBinding;
import com.calvetec.app.ui.coupon.CouponAdapter;
import com.calvetec.app.ui.coupon.PreviewCouponActivity;

import app.dialog.ConfirmDialog;

import dalvito.base.BaseActivity;

import java.util.List;

import app.util.NumberFormatter;

import ui.page.PageFragment;

import app.dialog3.CouponReceivedDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CouponHomeFragment extends PageFragment<CouponHomeFragmentBinding, CouponHomeViewModel> {
   public static final CouponHomeFragment.Companion Companion = new CouponHomeFragment.Companion(null);
   /**
    * Created once with the fragment and given to the list in initView; the listeners attached in
    * initListeners act on its items by position.
    */
   public final CouponAdapter couponAdapter = new CouponAdapter();
   /**
    * Held as a field so refreshData can reload the same instance that initView placed in the
    * container.
    */
   public final CouponGoodsFragment goodsFragment = CouponGoodsFragment.Companion.newInstance();
   /**
    * Activity-scoped, so the goods fragment receives the same instance; null when there is no
    * activity in initView.
    */
   public CouponViewModel sharedViewModel;

   /**
    * Picks the chat target from the cached store info; a missing store, missing shop, or null or
    * empty salesman id all lead to customer service.
    */
   public static final void onServiceManClick(View view) {
      StoreInfoBean storeInfo = StoreInfoBeanCache.INSTANCE.getValue();
      ShopBean myShop;
      String salesmanImId;
      if (storeInfo != null && (myShop = storeInfo.getMyShop()) != null) {
         salesmanImId = myShop.getSalesmanImId();
      } else {
         salesmanImId = null;
      }

      // Without a salesman to talk to, fall back to the general customer service
      if (salesmanImId == null || salesmanImId.length() == 0) {
         ChatMessageSender.INSTANCE.openCustomerService();
         return;
      }

      ChatMessageSender.startChat$default(ChatMessageSender.INSTANCE, salesmanImId, null, 2, null);
   }

   /**
    * Any state other than 0 or 1 is ignored. Claiming passes the numeric id as a string, for
    * example id 42 becomes "42".
    */
   public static final void onCouponItemClick(CouponHomeFragment fragment, BaseQuickAdapter adapter, View view, int position) {
      CouponBean item = (CouponBean)fragment.couponAdapter.getItem(position);
      int state = item.getState();
      // state 0: not received yet, state 1: received
      if (state != 0) {
         if (state == 1) {
            PreviewCouponActivity.Companion companion = PreviewCouponActivity.Companion;
            Context context = view.getContext();
            companion.start(context, item);
         }
      } else {
         fragment.getViewModel().requestCoupon(String.valueOf(item.getId()));
      }
   }

   /**
    * Same dispatch as an item click, except that a received coupon sends the user to the home
    * screen instead of its preview.
    */
   public static final void onCouponChildClick(CouponHomeFragment fragment, BaseQuickAdapter adapter, View view, int position) {
      CouponBean item = (CouponBean)fragment.couponAdapter.getItem(position);
      int state = item.getState();
      if (state != 0) {
         if (state == 1) {
            fragment.navigateToHome();
         }
      } else {
         fragment.getViewModel().requestCoupon(String.valueOf(item.getId()));
      }
   }

   @Override
   public void bindEmptyViewEvents(View view) {
      super.bindEmptyViewEvents(view);
      if (view == null) {
         return;
      }

      ((TextView)view.findViewById(R.id.tvContent)).setText("No QR available");
      View btnRefresh = view.findViewById(R.id.btnRefresh);
      btnRefresh.setVisibility(View.GONE);
   }

   @Override
   public void bindErrorViewEvents(View view) {
      super.bindErrorViewEvents(view);
      if (view == null) {
         return;
      }

      View btnRefresh = view.findViewById(R.id.btnRefresh);
      btnRefresh.setVisibility(View.GONE);
   }

   @Override
   public CouponHomeViewModel createViewModel() {
      return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CouponHomeViewModel.class);
   }

   /**
    * The seller observer is added only when sharedViewModel is already set, so initView has to run
    * first.
    */
   @Override
   public void initObserver() {
      super.initObserver();
      LiveData listData = this.getViewModel().getLiveData();
      CouponDataChanged couponDataChanged = new CouponDataChanged();
      listData.observe(this, new HomeFunctionObserver(couponDataChanged));
      LiveData receiveResult = this.getViewModel().getResult();
      ReceiveResultChanged receiveResultChanged = new ReceiveResultChanged();
      receiveResult.observe(this, new HomeFunctionObserver(receiveResultChanged));
      CouponViewModel viewModel = this.sharedViewModel;
      if (viewModel != null) {
         LiveData hasGift = viewModel.getSeller();
         if (hasGift != null) {
            ServiceManStateChanged serviceManStateChanged = new ServiceManStateChanged();
            hasGift.observe(this, new HomeFunctionObserver(serviceManStateChanged));
         }
      }

   }

   /**
    * Acts only when the host is CouponHomeActivity; any other host, or no host, leaves the call
    * with no effect.
    */
   public final void navigateToHome() {
      BaseActivity activity = this.getBaseActivity();
      if (activity == null) {
         return;
      }

      if (activity instanceof CouponHomeActivity) {
         ((CouponHomeActivity)activity).openHome();
      }

   }

   @Override
   public void initListeners(View view) {
      super.initListeners(view);
      // In initListeners the binding already exists, so the binding views are safe to use.
      this.getContentBinding().vgServiceMan.setOnClickListener(clicked -> onServiceManClick(clicked));
      CouponHomeFragment fragment = this;
      // Each lambda captures this fragment so the static handlers can reach its adapter and view
      // model.
      this.couponAdapter.setOnItemClickListener((adapter, itemView, position) -> onCouponItemClick(fragment, adapter, itemView, position));
      this.couponAdapter.setOnItemChildClickListener((adapter, itemView, position) -> onCouponChildClick(fragment, adapter, itemView, position));
   }

   /**
    * One refresh reloads three sources: the base page, the shared activity model and the child
    * goods list.
    */
   @Override
   public void refreshData() {
      super.refreshData();
      CouponViewModel viewModel = this.sharedViewModel;
      if (viewModel != null) {
         viewModel.refresh();
      }

      this.goodsFragment.reload();
   }

   @Override
   public void initView(View view) {
      super.initView(view);
      BaseActivity activity = this.getBaseActivity();
      this.sharedViewModel = activity != null
            ? new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(CouponViewModel.class)
            : null;
      RecyclerView recyclerView = this.getContentBinding().recyclerView;
      recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
      recyclerView.setAdapter(this.couponAdapter);
      // The goods fragment goes into the child fragment manager so its lifecycle follows this
      // fragment; replace swaps out anything already held in the container.
      this.getChildFragmentManager().beginTransaction().replace(com.taldefen.batteryhappy.R.id.vgContainer, this.goodsFragment).commit();
   }

   @Override
   public CouponHomeFragmentBinding createContentBinding() {
      CouponHomeFragmentBinding binding = CouponHomeFragmentBinding.inflate(this.getLayoutInflater());
      return binding;
   }

   final class CouponDataChanged extends Lambda implements Function1 {
      CouponDataChanged() {
         super(1);
      }

      public final void update(CouponData data) {
         // A null payload passes null to the adapter, and the count below then stays 0.
         CouponHomeFragment.this.couponAdapter.setList(data != null ? data.getList() : null);
         Long pendingId = CouponHomeFragment.this.getViewModel().findFirstUnusedId();
         int count = 0;
         // Only an id that converts to a value above zero is claimed automatically, so a null or
         // non-positive id sends no request.
         if (pendingId != null && NumberFormatter.toLongDefault(NumberFormatter.INSTANCE, pendingId, 0, 2, null) > 0) {
            CouponHomeFragment.this.getViewModel().requestCoupon(String.valueOf(pendingId));
         }

         CouponViewModel viewModel = CouponHomeFragment.this.sharedViewModel;
         if (viewModel != null) {
            if (data != null) {
               List<CouponBean> list = data.getList();
               if (list != null) {
                  count = list.size();
               }
            }

            // The count is the size of the received list, for example 3 coupons give 3, and 0 when
            // the data or its list is null. Nothing is set when there is no shared model.
            viewModel.setCouponCount(count);
         }

      }

      @Override
      public Object invoke(Object o) {
         update((CouponData)o);
         return Unit.INSTANCE;
      }
   }

   final class ReceiveResultChanged extends Lambda implements Function1 {
      ReceiveResultChanged() {
         super(1);
      }

      public final void update(Boolean result) {
         BaseActivity activity = CouponHomeFragment.this.getBaseActivity();
         if (activity == null) {
            return;
         }

         // Only Boolean.TRUE counts as success; false and null both fall through to the failure
         // dialog.
         if (Intrinsics.areEqual(result, Boolean.TRUE)) {
            new CouponReceivedDialog(activity, com.tencent.qcloud.tuicore.R.drawable.app_lib_coupon_receive_success,
                  "You have got Gift QR success !\nPls submit an order, as your submit the order, the Goods for Free will come out automatically, according to how big is your order.",
                  EmptyAction.INSTANCE).show();
            // Refreshing after a successful claim reloads the coupons, so the claimed coupon shows
            // its new state.
            CouponHomeFragment.this.refreshData();
         } else {
            new ConfirmDialog(activity, "Fail to Apply",
                  "Network issues , pls try again later, or contact Customer service & Help for help .",
                  new ConfirmDialog.ConfirmButton("OK", DismissDialogAction.INSTANCE)).show();
         }

      }

      @Override
      public Object invoke(Object o) {
         update((Boolean)o);
         return Unit.INSTANCE;
      }
   }

   final class ServiceManStateChanged extends Lambda implements Function1 {
      ServiceManStateChanged() {
         super(1);
      }

      public final void update(Boolean hasGift) {
         // Null is treated like false, so the service bar is shown only for an explicit true.
         if (!Intrinsics.areEqual(hasGift, Boolean.TRUE)) {
            View hiddenServiceMan = CouponHomeFragment.this.getContentBinding().vgServiceMan;
            hiddenServiceMan.setVisibility(View.GONE);
            return;
         }

         View serviceMan = CouponHomeFragment.this.getContentBinding().vgServiceMan;
         serviceMan.setVisibility(View.VISIBLE);
         StoreInfoBean storeInfo = StoreInfoBeanCache.INSTANCE.getValue();
         ShopBean myShop;
         String salesmanName;
         if (storeInfo != null && (myShop = storeInfo.getMyShop()) != null) {
            salesmanName = myShop.getSalesmanName();
         } else {
            salesmanName = null;
         }

         // The title is the salesman name followed by " >", or "Customer service & Help >" when
         // the name is null or empty.
         CouponHomeFragment.this.getContentBinding().titleText
               .setText(new StringBuilder()
               .append(salesmanName == null || salesmanName.length() == 0
               ? "Customer service & Help" : salesmanName).append(" >").toString());
      }

      @Override
      public Object invoke(Object o) {
         update((Boolean)o);
         return Unit.INSTANCE;
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final CouponHomeFragment newInstance() {
         return new CouponHomeFragment();
      }
   }
}
