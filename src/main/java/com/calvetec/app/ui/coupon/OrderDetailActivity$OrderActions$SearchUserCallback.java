/*
 * Handles the customer search dialog's events on the order screen: query text, a picked user and a
 * scan request. Queries longer than two characters go to UserViewModel.loadDetail, whose results
 * reach the dialog through the activity's detailData observer. A picked user becomes a
 * ScanSotreBean set on CommonViewModel, which the activity passes on to its own view model. A scan
 * request asks for the camera and, once it is granted, starts ScanActivity with request code 100,
 * which onActivityResult reads as a shop code.
 */
package com.calvetec.app.ui.coupon;

import b7.SearchDialog;

import com.calvetec.app.ui.CommonViewModel;
import com.calvetec.app.viewmodel.UserViewModel;
import com.calvetec.lib.network.bean.SearchUserBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.ui.ScanActivity;

import app.helpers.ColorResolver;

import j8.ToastHelper;

import java.util.List;

import com.permissionx.guolindev.PermissionX;

import app.core.MessageToaster;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailActivity$OrderActions$SearchUserCallback implements SearchDialog.Listener {
    public final OrderDetailActivity activity;

    /**
     * Called with the PermissionX result; only the first flag is read, and a refusal ends with a
     * toast and no scanner.
     */
    public static final void onScanPermissionResult(OrderDetailActivity orderDetailActivity, boolean z, List list, List list1) {
        Intrinsics.checkNotNullParameter(orderDetailActivity, "orderDetailActivity");
        if (!z) {
            MessageToaster.show$default("Please grant permission to use this feature", 0, 2, null);
            return;
        }
        ScanActivity.startForResult(orderDetailActivity, 100);
    }

    @Override
    public void onQueryChanged(String str) {
        Intrinsics.checkNotNullParameter(str, "s");
        SearchDialog searchUserDialog = OrderDetailActivity.searchDialogOf(this.activity);
        // Input is ignored while no search dialog exists or while it is hidden.
        if (searchUserDialog != null && searchUserDialog.isShowing()) {
            int length = str.length();
            UserViewModel userViewModel = null;
            // For example "ab" clears the shown results, while "abc" starts a lookup.
            if (length > 2) {
                UserViewModel userViewModel2 = OrderDetailActivity.userViewModelOf(this.activity);
                if (userViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userViewModel");
                } else {
                    userViewModel = userViewModel2;
                }
                userViewModel.loadDetail(str);
            } else {
                searchUserDialog.setSearchResults(null);
            }
        }
    }

    @Override
    public void onUserSelected(SearchUserBean searchUserBean) {
        Intrinsics.checkNotNullParameter(searchUserBean, "bean");
        ScanSotreBean scanSotreBean = new ScanSotreBean();
        scanSotreBean.shopName = searchUserBean.getShopName();
        scanSotreBean.phoneNumber = searchUserBean.getMaskPhoneNumber();
        // The id is read as an int, with 0 passed to toInt as the fallback.
        scanSotreBean.shop_id = ColorResolver.instance.toInt(searchUserBean.getId(), 0);
        scanSotreBean.setImid(searchUserBean.getImid());
        // Picking the user's own shop is refused with a toast and sets no customer.
        if (OrderDetailActivity.viewModelOf(this.activity).isOwnShop(String.valueOf(scanSotreBean.shop_id))) {
            ToastHelper.show$default(ToastHelper.INSTANCE, OrderDetailActivity.activityOf(this.activity),
                    "Within Promotion time, you can't make a promotion order to yourself.", 0, false, 4, null);
            return;
        }
        CommonViewModel commonViewModel = OrderDetailActivity.commonViewModelOf(this.activity);
        if (commonViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
            commonViewModel = null;
        }
        commonViewModel.setScanStore(scanSotreBean);
    }

    public OrderDetailActivity$OrderActions$SearchUserCallback(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public void onScanRequested() {
        PermissionX.init(this.activity).permissions("android.permission.CAMERA").request((z, list, list1) -> onScanPermissionResult(this.activity, z, list, list1));
    }
}
