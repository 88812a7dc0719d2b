/*
 * Loads one rule bean for the paging base class. Callers choose which repository backs it by
 * calling setPage before loading, and each repository is created only on first access.
 */
package com.calvetec.app.ui.pointgift

import com.calvetec.lib.network.bean.RuleBean
import dalvito.base.mvvm.page.BasePageViewModel
import app.location.PointGiftRepository
import app.location.RebateCouponRepository

/**
 * 规则中心 ViewModel（BasePageViewModel）。
 * 根据 page 选择数据仓库：0→PointGift，1→RebateCoupon，其他值不加载。
 */
class RuleViewModel : BasePageViewModel<RuleBean>() {
    private var page: Int = 0
    @get:JvmName("lazyShipperRepository") private val shipperRepository: RebateCouponRepository by lazy { RebateCouponRepository() }
    @get:JvmName("lazyPointGiftRepository") private val pointGiftRepository: PointGiftRepository by lazy { PointGiftRepository() }

    /**
     * pageNo is ignored. Page 0 returns the point rule, page 1 returns the rebate rule, and any
     * other value returns null without sending a request.
     */
    override suspend fun loadData(pageNo: Any?): RuleBean? {
        return when (page) {
            0 -> getPointGiftRepository().loadRule().data     // 积分规则
            1 -> getShipperRepository().getRule().data       // 返利规则
            else -> null
        }
    }

    /**
     * Only a null bean counts as empty, so an unrecognised page loads as empty.
     */
    override fun isEmpty2(t: RuleBean?): Boolean = t == null
    fun getShipperRepository(): RebateCouponRepository = shipperRepository
    fun getPointGiftRepository(): PointGiftRepository = pointGiftRepository
    fun setPage(i: Int) { page = i }
}
