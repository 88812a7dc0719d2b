/*
 * Binds each model of the product being added and edits the model's stock field in place as the
 * count to sell. The plus button is limited by realStock or a fixed cap of 99999, and the minus
 * button stops at 0. Each change rebinds only that row. setTradeNumber must be called before rows
 * bind, because the price titles read it.
 */
package com.calvetec.app.ui.my.offline

import android.widget.ImageView
import android.widget.TextView
import com.calvetec.app.MainViewModel
import com.calvetec.lib.network.bean.ProductModelBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.tuicore.R as TuiCoreR
import com.taldefen.batteryhappy.R
import app.util.NumberFormatter
import j8.ToastHelper

/**
 * Model rows of the product being added to a sell order: name, the count to sell with minus/plus
 * buttons, and the two prices split at the product's trade number.
 */
class SellOrderAddAdapter :
    BaseQuickAdapter<ProductModelBean, BaseViewHolder>(R.layout.item_sell_order_add_input_dialog) {

    /**
     * Starts at 0, which gives the titles "<0" and "≥0" until it is set.
     */
    private var tradeNumber = 0

    fun setTradeNumber(tradeNumber: Int) {
        this.tradeNumber = tradeNumber
    }

    override fun convert(holder: BaseViewHolder, item: ProductModelBean) {
        holder.getView<TextView>(TuiCoreR.id.tvName).text = item.name
        // Here the stock field holds the count chosen to sell.
        holder.getView<TextView>(R.id.etNumber).text = item.stock.toString()
        // Limit is realStock when sales are open or realStock is 0 or more, otherwise 99999, as in
        // the input sheet.
        val realStock = if (MainViewModel.isOpenSales() || item.realStock > -1) item.realStock else 99999
        holder.getView<ImageView>(TuiCoreR.id.ivSub).apply {
            // Grey at 0, so the icon matches what the click handler allows.
            setImageResource(if (item.stock > 0) R.drawable.ic_sub_red else TuiCoreR.drawable.app_lib_ic_sub_grey)
            setOnClickListener {
                // Checked again at tap time, because the icon alone does not block taps.
                if (item.stock > 0) {
                    item.stock -= 1
                    // adapterPosition is read at tap time, so the tapped row is refreshed even
                    // after moves.
                    notifyItemChanged(holder.adapterPosition)
                }
            }
        }
        holder.getView<ImageView>(TuiCoreR.id.ivAdd).apply {
            // E.g. with realStock 3 and a count of 3 the plus icon is grey, and a tap shows the
            // stock message instead of adding.
            setImageResource(if (item.stock < realStock) R.drawable.ic_add_red else TuiCoreR.drawable.app_lib_ic_add_grey)
            setOnClickListener {
                if (item.stock < realStock) {
                    item.stock += 1
                    notifyItemChanged(holder.adapterPosition)
                } else {
                    ToastHelper.show(context, context.getString(R.string.stock_not_enough_pls_add), center = false)
                }
            }
        }
        // Below the trade number the retail price applies, from it on the wholesale price.
        holder.getView<TextView>(R.id.tvPriceTitle1).text = "<${NumberFormatter.instance.formatNumber(tradeNumber)}"
        holder.getView<TextView>(R.id.tvPriceTitle2).text = "≥${NumberFormatter.instance.formatNumber(tradeNumber)}"
        // A null or empty price shows "0"; otherwise NumberFormatter formats the string.
        holder.getView<TextView>(R.id.tvPriceValue1).text = item.retailPrice?.takeIf { it.isNotEmpty() }
            ?.let { NumberFormatter.instance.formatString(it) } ?: "0"
        holder.getView<TextView>(R.id.tvPriceValue2).text = item.wholesalePrice?.takeIf { it.isNotEmpty() }
            ?.let { NumberFormatter.instance.formatString(it) } ?: "0"
    }
}
