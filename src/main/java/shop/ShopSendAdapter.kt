/*
 * Binds each SearchUserBean row with view binding on the holder's item view. The send area is
 * wired to whatever listener setItemClickListener last stored.
 */
package shop

import app.databinding.GoodsItemShopSendBinding
import com.calvetec.lib.network.bean.SearchUserBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldefen.batteryhappy.R
import listener.ItemClickListener

/**
 * Shops the order can be sent to: one row per shop with its name and a send button. Tapping send
 * reports the row's shop to the item click listener.
 */
class ShopSendAdapter : BaseQuickAdapter<SearchUserBean, BaseViewHolder>(R.layout.goods_item_shop_send) {

    private var itemClickListener: ItemClickListener<SearchUserBean>? = null

    fun setItemClickListener(listener: ItemClickListener<SearchUserBean>?) {
        itemClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: SearchUserBean) {
        val binding = GoodsItemShopSendBinding.bind(holder.itemView)
        binding.shopNameText.text = item.shopName
        // The listener and the position are read at tap time, not bind time, so a row that moved
        // after binding still reports its current position. With no listener set, the tap does
        // nothing.
        binding.sendLayout.setOnClickListener {
            itemClickListener?.onItemClick(it, item, holder.adapterPosition)
        }
    }
}
