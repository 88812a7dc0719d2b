/*
 * Handles the customer search dialog. Typed text drives a user lookup in UserViewModel, the scan
 * button starts a store-QR scan, and a picked user becomes the customer. Results return to the
 * dialog through SearchResultObserver, and the scanned code through onActivityResult with request
 * 100. A selection goes into CommonViewModel, which the activity copies on into its order view
 * model.
 */
package com.calvetec.app.ui.my.offline;

import b7.SearchDialog;

import com.calvetec.app.ui.CommonViewModel;
import com.calvetec.app.viewmodel.UserViewModel;
import com.calvetec.lib.network.bean.SearchUserBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.ui.ScanActivity;

import app.helpers.ColorResolver;

import java.util.List;

import com.permissionx.guolindev.PermissionX;

import app.core.MessageToaster;

import kotlin.jvm.internal.Intrinsics;

public final class SearchListener implements SearchDialog.Listener {
    public final OrderDetailActivity activity;

    public SearchListener(OrderDetailActivity order) {
        this.activity = order;
    }

    @Override
    public void onQueryChanged(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        SearchDialog dialog = activity.searchDialog;
        // Text changes are ignored unless the activity's current search dialog is showing.
        if (dialog != null && dialog.isShowing()) {
            // Queries of three or more characters start a lookup, and shorter ones clear the
            // results; for example, "ab" clears and "abc" searches.
            if (s.length() > 2) {
                UserViewModel userViewModel = activity.userViewModel;
                // lateinit check: this throws if setBindingViewModel has not yet assigned
                // userViewModel.
                if (userViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userViewModel");
                    userViewModel = null;
                }
                userViewModel.loadDetail(s);
            } else {
                dialog.setSearchResults((List<SearchUserBean>) null);
            }
        }
    }

    @Override
    public void onScanRequested() {
        PermissionX.init(activity).permissions("android.permission.CAMERA").request((granted, list, list2) -> onScanRequested$lambda$0(activity, granted, list, list2));
    }

    /**
     * A denied permission shows a toast. A grant opens the scanner with request 100, which
     * onActivityResult treats as a store QR.
     */
    public static final void onScanRequested$lambda$0(OrderDetailActivity orderDetailActivity, boolean z10, List list, List list2) {
        Intrinsics.checkNotNullParameter(orderDetailActivity, "orderDetailActivity");
        if (!z10) {
            MessageToaster.show$default("Please grant permission to use this feature", 0, 2, null);
            return;
        }
        ScanActivity.startForResult(orderDetailActivity, 100);
    }

    @Override
    public void onUserSelected(SearchUserBean bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Only the name, masked phone number, shop id and IM id are copied into the new customer
        // bean.
        ScanSotreBean carpenterTeamBean = new ScanSotreBean();
        carpenterTeamBean.shopName = bean.getShopName();
        carpenterTeamBean.phoneNumber = bean.getMaskPhoneNumber();
        // The id is converted with ColorResolver.toIntOrDefault, with 0 as the fallback argument.
        carpenterTeamBean.shop_id = ColorResolver.instance.toIntOrDefault(bean.getId(), 0);
        carpenterTeamBean.setImid(bean.getImid());
        CommonViewModel commonViewModel = activity.commonViewModel;
        if (commonViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonViewModel");
            commonViewModel = null;
        }
        // Setting the scan store is what makes the selection the order's customer, through
        // CustomerObserver in the activity.
        commonViewModel.setScanStore(carpenterTeamBean);
    }
}
