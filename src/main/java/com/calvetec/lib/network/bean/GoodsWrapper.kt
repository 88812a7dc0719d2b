/*
 * Groups GoodsData entries that share a name under one titled wrapper. create starts a group from
 * one item, compare checks whether another wrapper or item belongs to the same group by title, and
 * addItem appends to the group.
 */
package com.calvetec.lib.network.bean

import java.io.Serializable

class GoodsWrapper(
    val id: String,
    val title: String,
    val data: List<GoodsData>
) : Serializable {

    companion object {

        /**
         * Uses a mutable list so that addItem's cast succeeds for wrappers built here.
         */
        fun create(data: GoodsData): GoodsWrapper {
            return GoodsWrapper(
                data.id,
                data.name,
                mutableListOf<GoodsData>(data)
            )
        }

    }

    fun compare(value: GoodsWrapper): Boolean {
        return this.title == value.title
    }

    fun compare(value: GoodsData): Boolean {
        return this.title == value.name
    }

    /**
     * Requires data to be a MutableList at runtime, as create supplies.
     */
    fun addItem(value: GoodsData) {
        (this.data as MutableList<GoodsData>).add(value)
    }

    val totalCount: Int
        get() {
            return this.data.size
        }

}
