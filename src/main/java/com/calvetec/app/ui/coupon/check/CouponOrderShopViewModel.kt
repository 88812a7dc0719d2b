package com.calvetec.app.ui.coupon.check

import app.shop.ActivityRepository
import com.calvetec.lib.network.bean.CouponShopItem
import dalvito.base.mvvm.page.list.BaseListPageViewModel

/**
 * 优惠券订单商家列表视图模型
 * 负责加载中国商家列表数据
 */
class CouponOrderShopViewModel : BaseListPageViewModel<CouponShopItem>() {

    // 商家仓库（延迟初始化）
    private val shopRepository: ActivityRepository by lazy { ActivityRepository() }

    // 加载商家列表数据（分页加载方法）
    override suspend fun loadData(page: Any?): List<CouponShopItem>? {
        // 调用API获取中国商家列表
        val shopList = shopRepository.chinaShopList().data
        // 返回商家列表数据
        return shopList
    }
}
