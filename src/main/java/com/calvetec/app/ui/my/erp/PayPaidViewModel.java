/*
 * View model that adds no state or behaviour to BaseViewModel.
 */
package com.calvetec.app.ui.my.erp;

import dalvito.base.mvvm.BaseViewModel;

public final class PayPaidViewModel extends BaseViewModel {}
