/*
 * Converts the server's cart response into an OnlineCartBean. For each shop, convert merges cart
 * lines that share a goods_id into one Goods holding one Model per line. It then normalizes the
 * shop's chosen free-gift groups and matches them against the free_goods offered for that store
 * through ZeroBuyBean.updateNum2. Finally it totals the gift counts of all shops, overwrites
 * free_count with that sum and passes free_count plus order_count as the total.
 */
package com.calvetec.lib.network.bean

import android.util.SparseArray
import app.util.NumberFormatter

/**
 * 服务器的购物车数据
 * @param cart_list 购物车列表
 * @param min_count_lyg 免费领取的计数
 * @param have_coupon 是否有优惠券
 * @param is_have_gift 是否包含赠品（否，就显示赠品选择）
 * @param is_all_common 是否是普通订单
 */
class ServerOnlineCartBean(
    val cart_list: List<Shop>?,
    val min_count_lyg: Int,
    val have_coupon: Int,
    val is_have_gift: Int,
    val is_all_common: Int,
    val coupon_img: String?,
    var free_count: Int,
    val order_count: Int,
    val total_count: Int,
    val free_goods: List<ZeroBuyBean.Goods>?
) {

    /**
     * This call has side effects: it overwrites free_count and rewrites counts inside each shop's
     * choose_free_goods.
     */
    fun convert(): OnlineCartBean {
        val shopList = mutableListOf<OnlineCartBean.Shop>()
        cart_list?.forEach { shopOld ->
            val goodsListNew = mutableListOf<OnlineCartBean.Shop.Goods>()
            SparseArray<OnlineCartBean.Shop.Goods>().let { goodsArray ->
                shopOld.cart_list?.forEach { goods ->
                    val goodsId = goods.goods_id
                    // Lookups are keyed by goods_id within one shop, so lines with ids 5, 5, 7
                    // give two Goods in order of first appearance, and the first of them holds two
                    // Models.
                    var goodsNew = goodsArray[goodsId]
                    if (goodsNew == null) {
                        // The name comes only from the first line seen for this goods_id, joining
                        // its model and specs_name with a space.
                        goodsNew = OnlineCartBean.Shop.Goods(
                            goods.goods_id,
                            "${goods.model} ${goods.specs_name}",
                            mutableListOf()
                        )
                        goodsArray.put(goods.goods_id, goodsNew)
                        goodsListNew.add(goodsNew)
                    }
                    (goodsNew.models as MutableList).add(
                        OnlineCartBean.Shop.Goods.Model(
                            goods.cart_id,
                            goods.product,
                            goods.specs,
                            NumberFormatter.instance.toInt(goods.num, 0),
                            goods.remark
                        )
                    )
                }
            }
            // Each chosen gift group is normalized in place before it is matched against the
            // offered gifts below.
            shopOld.choose_free_goods?.forEach { zero ->
                zero.initClassKey(shopOld.store_id ?: "")
                // The group's count mirrors its first goods entry, or 0 when there is none.
                zero.count = zero.goods?.firstOrNull()?.count ?: 0
                zero.goods?.forEach {
                    if (it.type == 1) {
                        // Items of type 1 are treated as having unlimited stock, so the clamp
                        // below never lowers them.
                        it.stock_count = Int.MAX_VALUE
                    }
                    // Any other count above stock is cut down, e.g. count 5 with stock_count 3
                    // becomes 3.
                    if (it.count > it.stock_count) {
                        it.count = it.stock_count
                    }
                }
            }
            //本店可选赠品列表
            val shopChooseList = free_goods
                ?.filter { it.store_id == shopOld.store_id }
            // free_goods is filtered by store_id first, so each shop is matched only against the
            // gifts offered for its own store.
            val shopFreeGoods = ZeroBuyBean.updateNum2(shopOld.choose_free_goods, shopChooseList)
            shopList.add(
                OnlineCartBean.Shop(
                    shopOld.store_id,
                    shopOld.store_name,
                    shopOld.imid,
                    goodsListNew,
                    shopFreeGoods,
                    shopOld.choose_free_goods
                )
            )
        }
        //计算自有商品的个数
        var ziyCount = 0
        shopList.forEach {  shop ->
            shop.free_goods?.forEach {goods ->
                ziyCount+=goods.count
            }
        }
        // The server value is replaced by the summed gift counts, e.g. shops with gift counts 2
        // and 1 give 3, and with order_count 4 the total passed below becomes 7.
        free_count=ziyCount

        return OnlineCartBean(
            shopList,
            min_count_lyg,
            have_coupon,
            is_have_gift,
            is_all_common,
            coupon_img,
            free_count,
            order_count,
            free_count+order_count
        )
    }


    class Shop(
        val store_id: String?,
        val store_name: String?,
        val imid: String?,
        val cart_list: List<Goods>?,
        //服务器返回的原始数据
        val free_goods: List<ZeroBuyBean.Goods>?,
        //自有商品列表
        val choose_free_goods: List<ZeroBuyBean>?
    ) {
        class Goods(
            val goods_id: Int,
            val name: String?,
            val model: String?,
            val specs: String?,
            val product: String?,
            val cart_id: String?,
            val num: String,
            val specs_name: String?,
            val remark: String?
        )
    }
}
