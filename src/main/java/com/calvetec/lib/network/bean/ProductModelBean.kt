/*
 * Holds one product model's cost, stock and prices and computes its unit and total prices.
 * getPrice selects the unit price, and the total and discount methods build on it through compute.
 * replace copies server values into an existing model during ClassProductBean.merge.
 */
package com.calvetec.lib.network.bean

import com.calvetec.lib.network.bean.view.MatchItemBean
import com.google.gson.annotations.SerializedName
import app.util.DecimalMath
import app.util.NumberFormatter
import java.io.Serializable

class ProductModelBean(name: String? = null, cost: Double = 0.0, stock: Int = 0, retailPrice: String? = null, wholesalePrice: String? = null) :
    Serializable, MatchItemBean {

    var name: String? = name //电池型号ProductModelBean
    var cost: Double = cost
    var stock: Int = stock
    @SerializedName("retail_price")
    var retailPrice: String? = retailPrice
    @SerializedName("wholesale_price")
    var wholesalePrice: String? = wholesalePrice
    /**
     * The default Int.MAX_VALUE means the wholesale price is used only once a lower threshold is
     * set.
     */
    var tradeNumber: Int? = Int.MAX_VALUE

    @SerializedName("real_stock")
    var realStock: Int = 0
    var isShowHand: Boolean = false
    var isShowHandRemove: Boolean = false
    var specialPrice: String? = null
    /**
     * Amount subtracted from the unit price by getOffAfterPrice.
     */
    var offPrice:Int=0


    override fun getTitle(): String {
        return name ?: ""
    }

    /**
     * 单价乘以库存
     */
    private fun compute(priceStr: String?): String {
        val price = NumberFormatter.instance.toDouble(priceStr)
        val priceTotal = DecimalMath.INSTANCE.multiply2(
            price.toString(),
            stock.toString(), 2, 1
        )
        return priceTotal.toString()
    }

    /**
     * True when the selected price is zero or below.
     */
    fun isHandPrice(): Boolean {
        return NumberFormatter.instance.toDouble(getPrice()) <= 0.0
    }

    /**
     * A non-empty specialPrice wins; otherwise stock at or above tradeNumber selects wholesale,
     * e.g. tradeNumber 10 and stock 12 gives wholesalePrice, and stock 9 gives retailPrice.
     */
    fun getPrice(): String? {
        if (!specialPrice.isNullOrEmpty()) {
            return specialPrice
        }
        var price = if (this.stock >= (this.tradeNumber ?: Int.MAX_VALUE)) wholesalePrice else retailPrice

        return price
    }
    fun getOffAfterPrice():String{
        return DecimalMath.INSTANCE.subtract2(getPrice()?:"0",offPrice.toString()).toString()
    }

    fun getTotalPrice(): String {
        return compute(getPrice())
    }
    fun getOffPriceTotal(): String {
        return compute(offPrice.toString())
    }

    fun getOffAfterTotalPrice(): String {
        return compute(getOffAfterPrice())
    }

    /**
     * Leaves tradeNumber, specialPrice, offPrice and the hand flags unchanged; isEdit adds stock
     * instead of overwriting it.
     */
    fun replace(value: ProductModelBean, isEdit: Boolean = false) {
        this.name = value.name
        this.cost = value.cost
        this.stock = if (isEdit) this.stock + value.stock else value.stock
        this.realStock = value.realStock
        this.retailPrice = value.retailPrice
        this.wholesalePrice = value.wholesalePrice
    }

    fun getCostStr(): String {
        // Removes grouping commas from the formatted cost.
        return NumberFormatter.instance.formatDouble(cost).replace(",", "")
    }

}
