/*
 * Declares no members beyond those inherited from BaseViewModel.
 */
package com.calvetec.app.ui.search;

import dalvito.base.mvvm.BaseViewModel;

public final class SearchShopViewModel extends BaseViewModel {
}
