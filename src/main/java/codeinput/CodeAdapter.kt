/*
 * Binds each cell to the stock one-line row, putting its text in text1 and its selected flag on
 * the row view itself.
 */
package codeinput

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Shows the SMS code cells: each cell's digit, and the selected state on the cell that holds the
 * cursor.
 */
class CodeAdapter : BaseQuickAdapter<CodeItem, BaseViewHolder>(android.R.layout.simple_list_item_1) {

    override fun convert(holder: BaseViewHolder, item: CodeItem) {
        holder.setText(android.R.id.text1, item.text)
        holder.itemView.isSelected = item.selected
    }
}
