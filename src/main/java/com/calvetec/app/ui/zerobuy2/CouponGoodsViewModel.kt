/*
 * Loads the free goods list; the page argument is ignored, so every page load sends the same
 * request.
 */
package com.calvetec.app.ui.zerobuy2

import com.calvetec.lib.network.bean.ZeroBuyBean
import dalvito.base.mvvm.page.list.BaseListPageViewModel
import app.shop.ZeroBuyRepository

class CouponGoodsViewModel : BaseListPageViewModel<ZeroBuyBean>() {

    private val apiService by lazy { ZeroBuyRepository() }

    override suspend fun loadData(page: Any?) = apiService.getFreeGoodsForShop().data
}
