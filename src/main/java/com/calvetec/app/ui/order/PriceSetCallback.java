/*
 * Handles the three choices of the goods dialog for one checked order. Ignore sends the message
 * already built by the activity. Set opens the goods price screen for the first goods list.
 * Tapping a goods line opens that screen for one goods id. The goods lists, activity, order and
 * message are captured when the dialog opens.
 */
package com.calvetec.app.ui.order;

import android.content.Context;
import android.view.View;

import com.calvetec.app.ui.goods.GoodsPriceActivity;
import com.calvetec.app.viewmodel.ChatViewModel;
import com.calvetec.lib.network.bean.OrderDetailBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderPriceMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import app.dialog2.OrderGoodsDialog;

import dalvito.base2.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PriceSetCallback implements OrderGoodsDialog.Listener {
   /**
    * The goods lists as loaded; onClickSet uses only the first element.
    */
   public final List list;
   public final ChooseOrderActivity activity;
   public final OrderPriceMessageBean.OrderPriceMessage message;
   public final TUIMessageBean bean;

   @Override
   public void onClickIgnore() {
      ChatViewModel model = ChooseOrderActivity.getChatViewModel(this.activity);
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
         model = null;
      }

      String orderStatus = ChooseOrderActivity.getViewModel(this.activity).getOrderStatus();
      String orderId = this.message.orderId;
      Intrinsics.checkNotNullExpressionValue(orderId, "orderId");
      TUIMessageBean messageBean = this.bean;
      // Throws if the prebuilt message is null.
      Intrinsics.checkNotNullExpressionValue(messageBean, "$message");
      model.sendOrderPriceMessage(orderStatus, orderId, messageBean);
   }

   @Override
   public void onClickSet() {
      // Opens the price screen for the first goods of the first list, with the model codes of
      // every goods item in that list.
      List goodsLists = this.list;
      Intrinsics.checkNotNullExpressionValue(goodsLists, "$it");
      OrderDetailBean.GoodsListBean firstBean = (OrderDetailBean.GoodsListBean) CollectionsKt.firstOrNull(goodsLists);
      Integer noGoodsId = null;
      List<OrderDetailBean.GoodsListBean.GoodsBean> goods;
      if (firstBean != null) {
         goods = firstBean.goods;
      } else {
         goods = null;
      }

      // With no first list, or no goods in it, nothing opens.
      if (goods == null) {
         return;
      }

      GoodsPriceActivity.GoodsPriceLauncher launcher = GoodsPriceActivity.Companion;
      BaseActivity baseActivity = ChooseOrderActivity.getBaseActivity(this.activity);
      OrderDetailBean.GoodsListBean.GoodsBean firstGoods = CollectionsKt.firstOrNull(goods);
      // An empty goods list leaves firstGoods null, and String.valueOf then passes the text "null"
      // as the id.
      launcher.start(baseActivity, String.valueOf(firstGoods != null ? firstGoods.goods_id : noGoodsId), launcher.joinModelCodes(goods));
   }

   @Override
   public void onItemChildClick(View view, OrderDetailBean.GoodsListBean data, int goodsId) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(data, "data");
      GoodsPriceActivity.GoodsPriceLauncher launcher = GoodsPriceActivity.Companion;
      // The tapped view's context starts the screen, not the activity reference.
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      // The tapped line's goods id opens the price screen, with the items of that goods id.
      Iterable goods = data.goods;
      Intrinsics.checkNotNullExpressionValue(goods, "goods");
      ArrayList matching = new ArrayList<>();
      for (Object item : goods) {
         Integer itemGoodsId = ((OrderDetailBean.GoodsListBean.GoodsBean) item).goods_id;
         if (itemGoodsId != null && itemGoodsId.intValue() == goodsId) {
            matching.add(item);
         }
      }

      launcher.start(context, String.valueOf(goodsId), launcher.joinModelCodes(matching));
   }

   /**
    * Holds the captured values for the callbacks, which can fire any time while the dialog is
    * open.
    */
   public PriceSetCallback(List list, ChooseOrderActivity activity, OrderPriceMessageBean.OrderPriceMessage message, TUIMessageBean bean) {
      this.list = list;
      this.activity = activity;
      this.message = message;
      this.bean = bean;
   }
}
