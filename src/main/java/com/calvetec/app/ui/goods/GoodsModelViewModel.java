/*
 * View model that adds no state or behaviour to BaseViewModel.
 */
package com.calvetec.app.ui.goods;

import dalvito.base.mvvm.BaseViewModel;

public final class GoodsModelViewModel extends BaseViewModel {
}
