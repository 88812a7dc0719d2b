/*
 * Holds one return record for a shop, with its goods grouped by name into GoodsWrapper entries.
 * addItem either extends a matching group or starts a new one, and totalCount counts the items
 * across all groups.
 */
package com.calvetec.lib.network.bean

import java.io.Serializable

class ReturnWrapper(
    val shop: ReturnShop,
    val date: String,
    val data: List<GoodsWrapper>,
    val salesman: User?,
    val dataCount: Int,
    var deductionImage1: String?,
    var deductionImage2: String?,
    var confirmDate: String?
) : Serializable {

    /**
     * Adds the item to the first group whose title equals the item's name; the new-group branch
     * requires data to be a MutableList at runtime.
     */
    fun addItem(item: GoodsData) {
        for (wrapper in this.data) {
            if (wrapper.compare(item)) {
                wrapper.addItem(item)
                return
            }
        }
        (this.data as MutableList<GoodsWrapper>).add(GoodsWrapper.create(item))
    }

    val totalCount: Int
        get() {
            var count = 0
            for (wrapper in data) {
                count += wrapper.totalCount
            }
            return count
        }

    /**
     * Removes the group at pos, together with all its items, and returns the same backing list,
     * not a copy.
     */
    fun remove(pos: Int): MutableList<GoodsWrapper> {
        val list = this.data as MutableList<GoodsWrapper>
        list.removeAt(pos)
        return list
    }

}
