package com.calvetec.app.ui.coupon.check;

import dalvito.base.mvvm.BaseViewModel;

public final class ChinaRejectCouponOrderViewModel extends BaseViewModel {
}
