/*
 * Reacts to the choice made in the dialog that lists products priced at 0 before an order is
 * submitted. Choosing to set a price opens the price page for the first listed product, while
 * choosing to ignore goes straight on to submitOrder. The activity and list are the ones
 * onSubmitClick passes in.
 */
package com.calvetec.app.ui.coupon;

import app.dialog3.AlertDialogHelper;
import app.dialog3.ProductSelectDialog;

import com.calvetec.app.ui.goods.GoodsPriceActivity;
import com.calvetec.lib.network.bean.ProductBean;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;

import kotlin.collections.CollectionsKt;

import dalvito.base.BaseActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailActivity$OrderActions$PriceSelectCallback implements ProductSelectDialog.ProductSelectListener {
    public final OrderDetailActivity activity;
    public final List list;

    @Override
    public void onClickSet() {
        // Normal staff may not open the price page, so they only get an alert with the
        // no-permission text and the click ends there.
        if (UserHelper.isNormalStaff()) {
            AlertDialogHelper.Factory builder = AlertDialogHelper.Companion;
            BaseActivity baseActivity = OrderDetailActivity.activityOf(this.activity);
            String string = this.activity.getString(R.string.no_permissions_look_product);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            AlertDialogHelper.Factory.createDefault(builder, baseActivity, string, 0, null, null, 28, null).show();
            return;
        }
        // Only the first product is opened, and an empty list ends the click with nothing shown.
        ProductBean productBean = (ProductBean) CollectionsKt.firstOrNull(this.list);
        if (productBean == null) {
            return;
        }
        GoodsPriceActivity.GoodsPriceLauncher launcher = GoodsPriceActivity.Companion;
        launcher.start(OrderDetailActivity.activityOf(this.activity), String.valueOf(productBean.getId()), launcher.joinModelNames(productBean.getData()));
    }

    public OrderDetailActivity$OrderActions$PriceSelectCallback(OrderDetailActivity orderDetailActivity, List list) {
        this.activity = orderDetailActivity;
        this.list = list;
    }

    @Override
    public void onClickIgnore() {
        OrderDetailActivity.OrderActions.callSubmitOrder(this.activity);
    }
}
