/*
 * Lists the user's orders and sends a price message for the order the user checks into a chat
 * conversation. Pressing the send button asks chatViewModel to load that order's goods. The
 * orderGoods observer then builds the price message and either sends it directly or first opens
 * OrderGoodsDialog, with PriceSetCallback handling the dialog's choices. The sendSuccess observer
 * shows a toast and closes the screen. The checked order lives in the page view model
 * (setCheckedIndex, getCheckedOrder). Every reader of chatViewModel throws until initViews has
 * assigned it, so initViews must run before observeData and before any click.
 */
package com.calvetec.app.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BaseTitleBarBinding;

import battery.app.lib.view.AppOrderPriceSendView;

import androidx.viewbinding.ViewBinding;

import app.helpers.ColorResolver;

import com.calvetec.app.viewmodel.ChatViewModel;
import com.calvetec.lib.network.bean.OrderDetailBean;
import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderPriceMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import app.base3.AppCallbacks;
import common.BaseItemAdapter;
import common.OnItemClickListener;

import app.databinding.ChooseOrderItemBinding;

import decoration.SpaceItemDecoration;

import density.DensityUtil;

import app.dialog2.OrderGoodsDialog;

import dorvezo.app.lib.view.TitleBarView2;

import dalvito.base.mvvm.BaseViewModel;
import dalvito.base2.BaseActivity;
import dalvito.base2.mvvm.BaseMvvmActivity;
import dalvito.base2.mvvm.page.list.BaseListPageMvvmActivity;

import app.util.MainThreadHandler;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import j8.ToastHelper;

public final class ChooseOrderActivity extends BaseListPageMvvmActivity<ChooseOrderViewModel, ChooseOrderActivity.OrderPriceAdapter> {
   /**
    * Shared Launcher instance; start writes the two intent extras and handleIntent reads them back
    * through it.
    */
   public static final ChooseOrderActivity.Launcher companion = new ChooseOrderActivity.Launcher(null);
   /**
    * Assigned in initViews; it loads an order's goods, builds the price message, sends it and
    * reports success through LiveData.
    */
   public ChatViewModel chatViewModel;
   /**
    * Bottom send button created in initViews; showContent, showEmpty and showError toggle its
    * visibility.
    */
   public View tvSend;

   /**
    * Does nothing when no order is checked; otherwise it only starts the goods load, and the
    * result comes back through the orderGoods observer registered in observeData.
    */
   public static final void onSendClick(ChooseOrderActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      OrderPriceMessageBean.OrderPriceMessage checkedOrder = activity.getPageViewModel().getCheckedOrder();
      if (checkedOrder != null) {
         ChatViewModel model = activity.chatViewModel;
         // Throws if initViews has not assigned the model yet, so the call below never runs with a
         // null model.
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
            model = null;
         }

         String orderId = checkedOrder.orderId;
         Intrinsics.checkNotNullExpressionValue(orderId, "orderId");
         model.loadOrderGoods(orderId);
      }
   }

   @Override
   public void observeData() {
      super.observeData();
      // Each emission of the page list replaces the adapter's data as a whole.
      LiveData listData = this.getPageViewModel().getLiveData();
      final class ListObserver extends Lambda implements Function1 {
         public ListObserver() {
            super(1);
         }

         public final void updateList(List list) {
            ChooseOrderActivity.getAdapter(ChooseOrderActivity.this).setData(list);
         }

         @Override
         public Object invoke(Object value) {
            this.updateList((List) value);
            return Unit.INSTANCE;
         }
      }

      ListObserver listObserver = new ListObserver();
      // FunctionObserver turns the Kotlin function into a LiveData Observer; it is tied to this
      // activity's lifecycle, so it stops when the activity is destroyed.
      listData.observe(this, new FunctionObserver(listObserver));
      ChatViewModel current = this.chatViewModel;
      ChatViewModel model = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
         current = null;
      }

      LiveData orderGoods = current.getOrderGoods();
      final class PriceMessageObserver extends Lambda implements Function1 {
         public PriceMessageObserver() {
            super(1);
         }

         /**
          * Runs on every orderGoods emission and re-reads the checked order at that moment; if
          * nothing is checked by then, the goods are ignored.
          */
         public final void handleGoods(List list) {
            OrderPriceMessageBean.OrderPriceMessage order = ChooseOrderActivity.getViewModel(ChooseOrderActivity.this).getCheckedOrder();
            if (order == null) {
               return;
            }

            ChatViewModel chatModel = ChooseOrderActivity.getChatViewModel(ChooseOrderActivity.this);
            if (chatModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
               chatModel = null;
            }

            String orderId = order.orderId;
            Intrinsics.checkNotNullExpressionValue(orderId, "orderId");
            String avatar = order.avatar;
            Intrinsics.checkNotNullExpressionValue(avatar, "avatar");
            String title = order.title;
            Intrinsics.checkNotNullExpressionValue(title, "title");
            String name = order.name;
            Intrinsics.checkNotNullExpressionValue(name, "name");
            String phone = order.phone;
            Intrinsics.checkNotNullExpressionValue(phone, "phone");
            String goodsImg = order.goodsImg;
            Intrinsics.checkNotNullExpressionValue(goodsImg, "goodsImg");
            String goodsTitle = order.goodsTitle;
            Intrinsics.checkNotNullExpressionValue(goodsTitle, "goodsTitle");
            String totalPrice = order.totalPrice;
            Intrinsics.checkNotNullExpressionValue(totalPrice, "totalPrice");
            String currency = order.currency;
            Intrinsics.checkNotNullExpressionValue(currency, "currency");
            String count = order.count;
            Intrinsics.checkNotNullExpressionValue(count, "count");
            // The message is built before the branch so the direct send and the dialog's ignore
            // path both send the same message.
            TUIMessageBean message = chatModel.createOrderPriceMessage(orderId, avatar, title, name, phone, goodsImg, goodsTitle, totalPrice, currency, count);
            boolean hasGoods = true;
            // A null or empty goods result skips the dialog and sends straight away.
            if (list == null || list.isEmpty()) {
               hasGoods = false;
            }

            if (hasGoods) {
               Intrinsics.checkNotNull(list);
               // Only the first goods list is inspected. For example, with lists [A with no goods,
               // B with goods], A decides the case, so the message is sent without the dialog.
               OrderDetailBean.GoodsListBean firstBean = (OrderDetailBean.GoodsListBean) CollectionsKt.firstOrNull(list);
               Collection goods;
               if (firstBean != null) {
                  goods = firstBean.goods;
               } else {
                  goods = null;
               }

               hasGoods = true;
               if (goods == null || goods.isEmpty()) {
                  hasGoods = false;
               }

               // Goods to price: let the user set prices in a dialog before sending
               if (hasGoods) {
                  BaseActivity activity = ChooseOrderActivity.getBaseActivity(ChooseOrderActivity.this);
                  // The callback keeps the list, the order and the built message so the dialog can
                  // send or open the price screen later.
                  PriceSetCallback callback = new PriceSetCallback(list, ChooseOrderActivity.this, order, message);
                  String dialogCurrency = order.currency;
                  Intrinsics.checkNotNullExpressionValue(dialogCurrency, "currency");
                  new OrderGoodsDialog(activity, callback, list, dialogCurrency).show();
                  // Sending is left to the dialog callback; falling through here would send before
                  // the user chose.
                  return;
               }
            }

            ChatViewModel sendModel = ChooseOrderActivity.getChatViewModel(ChooseOrderActivity.this);
            if (sendModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
               sendModel = null;
            }

            // orderStatus was filled by handleIntent from the customer IM id extra.
            String orderStatus = ChooseOrderActivity.getViewModel(ChooseOrderActivity.this).getOrderStatus();
            String sendOrderId = order.orderId;
            Intrinsics.checkNotNullExpressionValue(sendOrderId, "orderId");
            // Throws if createOrderPriceMessage returned null, instead of sending a null message.
            Intrinsics.checkNotNull(message);
            sendModel.sendOrderPriceMessage(orderStatus, sendOrderId, message);
         }

         @Override
         public Object invoke(Object value) {
            this.handleGoods((List) value);
            return Unit.INSTANCE;
         }
      }

      PriceMessageObserver priceMessageObserver = new PriceMessageObserver();
      orderGoods.observe(this, new FunctionObserver(priceMessageObserver));
      ChatViewModel sendResultModel = this.chatViewModel;
      if (sendResultModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
      } else {
         model = sendResultModel;
      }

      LiveData sendSuccess = model.getSendSuccess();
      final class SendResultObserver extends Lambda implements Function1 {
         /**
          * The Boolean is not checked, so any emission shows the toast and schedules the close.
          */
         public final void onSendSuccess(Boolean success) {
            ToastHelper.show$default(ToastHelper.INSTANCE, AppCallbacks.Companion.getContext(), "Send Success", 0, false, 12, null);
            MainThreadHandler handler = MainThreadHandler.INSTANCE;
            ChooseOrderActivity activity = ChooseOrderActivity.this;
            // The screen closes 1500 ms after the toast.
            handler.postDelayed(1500L, () -> finishAfterSend(activity));
         }

         public SendResultObserver() {
            super(1);
         }

         public static final void finishAfterSend(ChooseOrderActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            activity.finish();
         }

         @Override
         public Object invoke(Object value) {
            this.onSendSuccess((Boolean) value);
            return Unit.INSTANCE;
         }
      }

      SendResultObserver sendResultObserver = new SendResultObserver();
      sendSuccess.observe(this, new FunctionObserver(sendResultObserver));
   }

   @Override
   public ChooseOrderViewModel createViewModel() {
      // NewInstanceFactory needs a no-argument constructor; the provider returns the same instance
      // for this activity across configuration changes.
      return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ChooseOrderViewModel.class);
   }

   @Override
   public void initClickListener() {
      super.initClickListener();
      ((ChooseOrderActivity.OrderPriceAdapter) this.getAdapter()).setItemClickListener(new OnItemClickListener() {
         // Single selection: every item is compared with the tapped one using equals, and only
         // matches stay checked. For example, with items [a, b, c] and a tap on b, the flags
         // become false, true, false and the checked index is set to 1. If several items are
         // equal, the last matching index is the one kept.
         public void onCheckChanged(View view, OrderPriceMessageBean.OrderPriceMessage data, int position) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(data, "data");
            OnItemClickListener.DefaultImpls.onItemClick(this, view, data, position);
            Iterable items = ChooseOrderActivity.getAdapter(ChooseOrderActivity.this).getData();
            if (items != null) {
               ChooseOrderActivity activity = ChooseOrderActivity.this;
               int index = 0;
               for (Object item : items) {
                  int next = index + 1;
                  // Guards against the int index wrapping past Integer.MAX_VALUE, which would only
                  // happen with an iterable that long.
                  if (index < 0) {
                     CollectionsKt.throwIndexOverflow();
                  }

                  // Only the clicked order stays checked
                  OrderPriceMessageBean.OrderPriceMessage message = (OrderPriceMessageBean.OrderPriceMessage) item;
                  message.isChecked = Intrinsics.areEqual(message, data);
                  if (message.isChecked) {
                     ChooseOrderActivity.getViewModel(activity).setCheckedIndex(index);
                  }

                  index = next;
               }
            }

            // Every row is rebound so that the check icons of the previously checked and newly
            // checked orders both update.
            ChooseOrderActivity.getAdapter(ChooseOrderActivity.this).notifyDataSetChanged();
         }

         // Opens the order detail screen for the tapped order's id; the third argument is passed
         // as true.
         public void onDetailClick(View view, OrderPriceMessageBean.OrderPriceMessage data, int position) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(data, "data");
            OnItemClickListener.DefaultImpls.onDetailClick(this, view, data, position);
            OnlineOrderDetailActivity.Navigator launcher = OnlineOrderDetailActivity.navigator;
            BaseActivity activity = ChooseOrderActivity.getBaseActivity(ChooseOrderActivity.this);
            String orderId = data.orderId;
            Intrinsics.checkNotNullExpressionValue(orderId, "orderId");
            launcher.start(activity, orderId, true);
         }

         public boolean onItemLongClick(View view, OrderPriceMessageBean.OrderPriceMessage data, int position) {
            return OnItemClickListener.DefaultImpls.onItemLongClick(this, view, data, position);
         }

         // The generic listener methods cast the item and forward to the typed versions; a plain
         // item click means a check change.
         @Override
         public void onDetailClick(View view, Object item, int position) {
            onDetailClick(view, (OrderPriceMessageBean.OrderPriceMessage) item, position);
         }

         @Override
         public boolean onItemLongClick(View view, Object item, int position) {
            return onItemLongClick(view, (OrderPriceMessageBean.OrderPriceMessage) item, position);
         }

         @Override
         public void onItemClick(View view, Object item, int position) {
            onCheckChanged(view, (OrderPriceMessageBean.OrderPriceMessage) item, position);
         }
      });
   }

   @Override
   public void initViews() {
      super.initViews();
      // The chat view model comes from the same provider as the page model. It is passed to
      // registerViewModel and also kept in the field that the observers read.
      BaseViewModel model = (BaseViewModel) new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ChatViewModel.class);
      BaseMvvmActivity.registerViewModel(this, model);
      this.chatViewModel = (ChatViewModel) model;
      this.getBinding().contentContainer.setBackgroundColor(this.getColor(android.R.color.white));
      // The send button is built in code and laid over the list's content container instead of
      // coming from a layout.
      TextView sendView = new TextView(this);
      sendView.setBackgroundResource(R.drawable.app_lib_button_long_1_background);
      sendView.setGravity(Gravity.CENTER);
      sendView.setTextSize(16.0F);
      sendView.setTextColor(ColorResolver.INSTANCE.resolve(android.R.color.white));
      sendView.setText("Send price to customer");
      ChooseOrderActivity activity = this;
      // A click reads the checked order at that moment; see onSendClick.
      sendView.setOnClickListener(clicked -> onSendClick(activity, clicked));
      this.tvSend = sendView;
      // -1 is MATCH_PARENT. The button is 44 dp high, with 25 dp side margins and a 50 dp bottom
      // margin.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, DensityUtil.dp2px(44));
      params.setMargins(DensityUtil.dp2px(25), 0, DensityUtil.dp2px(25), DensityUtil.dp2px(50));
      // 80 is Gravity.BOTTOM, which pins the button to the bottom of the container.
      params.gravity = 80;
      ViewGroup container = this.getBinding().contentContainer;
      View send = this.tvSend;
      if (send == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvSend");
         send = null;
      }

      // It is added after the list, so it sits on top of it.
      container.addView(send, params);
   }

   @Override
   public void onRestart() {
      super.onRestart();
      // Reloads the list each time the activity comes back from being stopped, for example after
      // the detail or price screen started from here.
      this.getPageViewModel().refreshData();
   }

   /**
    * The send button is visible only while list content is shown.
    */
   @Override
   public void showContent() {
      super.showContent();
      View send = this.tvSend;
      if (send == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvSend");
         send = null;
      }

      send.setVisibility(View.VISIBLE);
   }

   @Override
   public void showEmpty() {
      // Hidden when there is no list to choose from.
      super.showEmpty();
      View send = this.tvSend;
      if (send == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvSend");
         send = null;
      }

      send.setVisibility(View.GONE);
   }

   @Override
   public void showError() {
      // Also hidden when loading failed.
      super.showError();
      View send = this.tvSend;
      if (send == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvSend");
         send = null;
      }

      send.setVisibility(View.GONE);
   }

   @Override
   public void handleIntent(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      super.handleIntent(intent);
      // Missing extras arrive as "". The customer IM id is stored as the order status and the shop
      // IM id as the search keyword.
      ChooseOrderViewModel model = this.getPageViewModel();
      ChooseOrderActivity.Launcher launcher = companion;
      model.setOrderStatus(launcher.getCustomerImId(intent));
      this.getPageViewModel().setSearchKeyword(launcher.getShopImId(intent));
   }

   @Override
   public void setupRecyclerView(RecyclerView rvList) {
      Intrinsics.checkNotNullParameter(rvList, "rvList");
      super.setupRecyclerView(rvList);
      rvList.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dp2px(200), 0, 0, 0, 29, null));
   }

   // Accessors used by the observers and the dialog callback
   public static final ChooseOrderActivity.OrderPriceAdapter getAdapter(ChooseOrderActivity activity) {
      return (ChooseOrderActivity.OrderPriceAdapter) activity.getAdapter();
   }

   public static final ChatViewModel getChatViewModel(ChooseOrderActivity activity) {
      // Returns the field without a check; every caller does its own null check.
      return activity.chatViewModel;
   }

   public static final BaseActivity getBaseActivity(ChooseOrderActivity activity) {
      // getSelf supplies the BaseActivity used as the context for the dialog and for starting the
      // other screens.
      return activity.getSelf();
   }

   public static final ChooseOrderViewModel getViewModel(ChooseOrderActivity activity) {
      return activity.getPageViewModel();
   }

   @Override
   public ChooseOrderActivity.OrderPriceAdapter createAdapter() {
      return new ChooseOrderActivity.OrderPriceAdapter();
   }

   @Override
   public TitleBarView2 getHeaderView() {
      return new TitleBarView2(this.getSelf(), null, 2, null).setTitle("Choose a order, send price");
   }

   /**
    * Keeps the two extra keys in one place; start and the getters have to use the same strings.
    */
   public static final class Launcher {
      public Launcher() {
      }

      public Launcher(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Returns "" rather than null when the extra is absent.
       */
      public final String getCustomerImId(Intent intent) {
         Intrinsics.checkNotNullParameter(intent, "intent");
         String customerImId = intent.getStringExtra("KEY_CUSTOMER_IMID");
         String result = customerImId;
         if (customerImId == null) {
            result = "";
         }

         return result;
      }

      public final String getShopImId(Intent intent) {
         Intrinsics.checkNotNullParameter(intent, "intent");
         String shopImId = intent.getStringExtra("KEY_SHOP_IMID");
         String result = shopImId;
         if (shopImId == null) {
            result = "";
         }

         return result;
      }

      /**
       * Starts the activity with both ids as string extras under the keys the getters read.
       */
      public final void start(Context context, String customerImId, String shopImId) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(customerImId, "customerImId");
         Intrinsics.checkNotNullParameter(shopImId, "shopImId");
         Intent intent = new Intent(context, ChooseOrderActivity.class);
         intent.putExtra("KEY_CUSTOMER_IMID", customerImId);
         intent.putExtra("KEY_SHOP_IMID", shopImId);
         context.startActivity(intent);
      }
   }

   /**
    * Renders each order as a row with a read-only order view, a check icon, a divider and a detail
    * icon.
    */
   public static final class OrderPriceAdapter extends BaseItemAdapter {
      /**
       * A tap on the detail icon is dropped while no listener is set.
       */
      public static final void onDetailViewClick(ChooseOrderActivity.OrderPriceAdapter adapter, OrderPriceMessageBean.OrderPriceMessage data, int position, View view) {
         Intrinsics.checkNotNullParameter(adapter, "adapter");
         Intrinsics.checkNotNullParameter(data, "$data");
         OnItemClickListener listener = adapter.getItemClickListener();
         if (listener != null) {
            Intrinsics.checkNotNull(view);
            listener.onDetailClick(view, data, position);
         }

      }

      /**
       * Fills the row from the order; the checked flag that onCheckChanged writes decides which
       * check icon is shown.
       */
      public void bindItem(ChooseOrderItemBinding binding, OrderPriceMessageBean.OrderPriceMessage data, int position) {
         Intrinsics.checkNotNullParameter(binding, "binding");
         Intrinsics.checkNotNullParameter(data, "data");
         AppOrderPriceSendView orderView = binding.viewOrder;
         String avatar = data.avatar;
         Intrinsics.checkNotNullExpressionValue(avatar, "avatar");
         String title = data.title;
         Intrinsics.checkNotNullExpressionValue(title, "title");
         String name = data.name;
         Intrinsics.checkNotNullExpressionValue(name, "name");
         // The phone is shown with a leading "+": a stored 441234 becomes "+441234". A null phone
         // gives "+null".
         String phone = "+" + data.phone;
         String goodsImg = data.goodsImg;
         Intrinsics.checkNotNullExpressionValue(goodsImg, "goodsImg");
         String goodsTitle = data.goodsTitle;
         Intrinsics.checkNotNullExpressionValue(goodsTitle, "goodsTitle");
         String totalPrice = data.totalPrice;
         Intrinsics.checkNotNullExpressionValue(totalPrice, "totalPrice");
         String currency = data.currency;
         Intrinsics.checkNotNullExpressionValue(currency, "currency");
         String count = data.count;
         Intrinsics.checkNotNullExpressionValue(count, "count");
         orderView.setOrderInfo(avatar, title, name, phone, goodsImg, goodsTitle, totalPrice, currency, count);
         // The row shows only the order info: the view's button, close, line and next parts are
         // hidden.
         orderView.setButtonVisible(false);
         orderView.setCloseVisible(false);
         orderView.setLineVisible(false);
         orderView.setNextVisible(false);
         binding.ivCheck.setImageResource(data.isChecked ? com.taldefen.batteryhappy.R.drawable.ic_checkbox_checked
                 : com.taldefen.batteryhappy.R.drawable.ic_checkbox_normal_2);
         View line = binding.vLine;
         Intrinsics.checkNotNullExpressionValue(line, "vLine");
         int lineVisibility;
         // 8 is GONE and 0 is VISIBLE, so the last row has no divider.
         if (this.isLastItem(position)) {
            lineVisibility = 8;
         } else {
            lineVisibility = 0;
         }

         line.setVisibility(lineVisibility);
         ChooseOrderActivity.OrderPriceAdapter adapter = this;
         // The lambda captures data and position at bind time; rebinding a row replaces it.
         binding.ivDetail.setOnClickListener(view -> onDetailViewClick(adapter, data, position, view));
      }

      @Override
      public void bindItem(ViewBinding binding, Object item, int position) {
         bindItem((ChooseOrderItemBinding) binding, (OrderPriceMessageBean.OrderPriceMessage) item, position);
      }

      @Override
      public ChooseOrderItemBinding inflateBinding(ViewGroup parent) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         // attachToParent is false because RecyclerView attaches the item view itself.
         ChooseOrderItemBinding binding = ChooseOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         return binding;
      }
   }
}
