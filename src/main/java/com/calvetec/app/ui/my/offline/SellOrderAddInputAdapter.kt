/*
 * Binds each product row of the sell-order input list: an editable name that suggests matching
 * products in a popup, a quantity with add and subtract buttons and a count dialog, and two price
 * columns split at priceLimit. While a name field has focus, the shared textWatcher points at that
 * row's item and EditText. Typing writes the name into the item, filters the view model's selected
 * products and shows the matches in dragHelper. Picking a suggestion fills the row, rebinds it and
 * may ask the view model for more blank rows. Popup show and dismiss and scroll requests go out
 * through listener.
 */
package com.calvetec.app.ui.my.offline

import android.content.Context
import android.text.Editable
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.calvetec.app.MainViewModel
import com.calvetec.lib.network.bean.ProductModelBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.tuicore.R as TuiCoreR
import com.taldefen.batteryhappy.R
import app.dialog.EditCountDialog
import app.util.NumberFormatter
import app.core.MessageToaster
import app.helpers.ColorResolver
import popup.PopupLocator
import app.dialog3.SuggestPopup
import j8.ToastHelper
import watcher.BaseTextWatcher as SimpleTextWatcher
import watcher.TextWatcherAdapter

class SellOrderAddInputAdapter(context: Context, private val viewModel: SellOrderAddInputBottomDialogViewModel) :
    BaseQuickAdapter<ProductModelBean, BaseViewHolder>(R.layout.item_sell_order_add_input_dialog) {
    /**
     * One suggestion popup serves every row; the hosting dialog registers its scroll views so a
     * touch on them dismisses it.
     */
    val dragHelper = SuggestPopup(context, -1, -1)
    /**
     * A single watcher instance serves all rows: item and edit are repointed on focus gain, so it
     * only acts for the field that last gained focus.
     */
    private val textWatcher = object : TextWatcherAdapter() {
        var item: ProductModelBean? = null
        var edit: EditText? = null

        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            // Any open popup is closed first and reopened below only if the new text still has
            // matches.
            dragHelper.dismiss()
            val edit = edit ?: return
            val item = item ?: return
            item.name = s.toString()
            val products = viewModel.getSelectedProducts() ?: return
            val name = item.name
            // A cleared field still stores an empty name in the item but shows no suggestions.
            if (name.isNullOrEmpty()) {
                return
            }
            // The match ignores case, so typing "ab" finds a product named "Cable".
            val filter = products
                .filter { it.name?.contains(name, true) == true }
            if (filter.isNotEmpty()) {
                dragHelper.withKeyword(name).withData(filter)
                PopupLocator.showAsDropDown(dragHelper, edit, 0, 0, Gravity.TOP)
            }
        }
    }
    /**
     * Writes typed text into the item's stock, with 0 passed as the default to parseInt.
     */
    private val stockWatcher = object : SimpleTextWatcher() {
        var item: ProductModelBean? = null

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            item?.stock = ColorResolver.instance.parseInt(s, 0)
        }
    }
    /**
     * The row headers show "<priceLimit" over the retail price and "≥priceLimit" over the
     * wholesale price; the dialog sets it from the product's tradeNumber.
     */
    var priceLimit = 0
    var listener: ItemEventListener? = null

    /**
     * Keeps spare blank rows: blank means the trimmed name is null or empty. With two or more
     * blank rows nothing happens; with zero or one, placeholders are appended. Example: three
     * filled rows and one blank give number 1, so more rows are added.
     */
    fun checkBlankItems() {
        val number = data.count { it.name?.trim().isNullOrEmpty() }
        if (number > 1) {
            return
        }
        viewModel.appendPlaceholderItems()
    }

    override fun convert(holder: BaseViewHolder, item: ProductModelBean) {
        bindItem(holder, item)
    }

    fun bindItem(holder: BaseViewHolder, item: ProductModelBean) {
        // Focus decides which row the shared watcher serves: gaining focus attaches it and
        // repoints item and edit, and losing focus detaches it so typing elsewhere is not written
        // into this item.
        val name = holder.getView<EditText>(TuiCoreR.id.tvName).also {
            it.setText(item.name)
            it.setSelection(item.name?.length ?: 0)
            it.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    it.addTextChangedListener(textWatcher)
                    textWatcher.item = item
                    textWatcher.edit = it
                } else {
                    it.removeTextChangedListener(textWatcher)
                }
            }
        }
        holder.getView<TextView>(R.id.etNumber).apply {
            text = item.stock.toString()
            setOnClickListener {
                EditCountDialog(context, item.stock).also {
                    it.setListener{
                        item.stock = NumberFormatter.instance.toInt(it, 0)
                        // The cap is realStock when open sales is on or realStock is 0 or more,
                        // otherwise 99999. Example: typed 50 with realStock 20 is clamped to 20.
                        val realStock = if (MainViewModel.isOpenSales() || item.realStock > -1) item.realStock else 99999
                        if (item.stock > realStock){
                            item.stock = realStock
                        }
                        // The position is read at click time, so the refresh hits the row's
                        // current place even after the list has shifted.
                        notifyItemChanged(holder.adapterPosition)
                    }
                }.show()
            }
        }
        holder.getView<ImageView>(TuiCoreR.id.ivSub).apply {
            // The red icon means a decrement is possible; grey means stock is already 0.
            val source = if ((item.stock > 0)) R.drawable.ic_sub_red else TuiCoreR.drawable.app_lib_ic_sub_grey
            setImageResource(source)
            setOnClickListener {
                if (item.stock > 0){
                    item.stock -= 1
                    notifyItemChanged(holder.adapterPosition)
                }
            }
        }
        holder.getView<ImageView>(TuiCoreR.id.ivAdd).apply {
            // Same cap rule as the count dialog; the add icon turns grey once stock reaches it.
            val realStock = if (MainViewModel.isOpenSales() || item.realStock > -1) item.realStock else 99999
            val source = if (item.stock < realStock) R.drawable.ic_add_red else TuiCoreR.drawable.app_lib_ic_add_grey
            setImageResource(source)
            setOnClickListener {
                if (NumberFormatter.instance.toInt(item.stock, 0) < realStock) {
                    item.stock = item.stock + 1
                    notifyItemChanged(holder.adapterPosition)
                } else {
                    // At the cap, stock is left as it is and a toast is shown.
                    ToastHelper.show(context, context.getString(R.string.stock_not_enough_pls_add), center = false)
                }
            }
        }
        holder.getView<TextView>(R.id.tvPriceTitle1).apply {
            text = "<${NumberFormatter.instance.formatNumber(priceLimit)}"
        }
        holder.getView<TextView>(R.id.tvPriceTitle2).apply {
            text = "≥${NumberFormatter.instance.formatNumber(priceLimit)}"
        }
        holder.getView<TextView>(R.id.tvPriceValue1).apply {
            // A null or empty price shows "0" instead of a formatted blank.
            text = item.retailPrice?.takeIf { it.isNotEmpty() }
                ?.let { NumberFormatter.instance.formatString(it) }
                ?: "0"
        }
        holder.getView<TextView>(R.id.tvPriceValue2).apply {
            text = item.wholesalePrice?.takeIf { it.isNotEmpty() }
                ?.let { NumberFormatter.instance.formatString(it) }
                ?: "0"
        }
    }

    /**
     * The hosting dialog implements this to show or hide its background with the popup and to
     * scroll after a pick.
     */
    interface ItemEventListener {
        fun onHideBackground()
        fun onShowBackground()
        fun onScrollToTop()
    }

    init {
        dragHelper.setListener(object : SuggestPopup.SearchListener {
            override fun onItemSelected(obj: Any): Boolean { val data = obj as ProductModelBean
                // With no focused row recorded, the pick is ignored and reported as handled.
                val edit = textWatcher.edit ?: return true
                val item = textWatcher.item ?: return true
                val name = data.name ?: return true
                // A product already named in any other row is rejected; returning false leaves the popup
                // open.
                val exists = this@SellOrderAddInputAdapter.data.any { it !== item && it.name == name }
                if (exists){
                    MessageToaster.show("Exists in the list and cannot be added repeatedly")
                    return false
                }

                // avoid onTextChange
                edit.removeTextChangedListener(textWatcher)
                edit.setText(name)
                edit.setSelection(name.length)
                edit.addTextChangedListener(textWatcher)
                // The row object is updated in place, so getItemPosition still finds it in data.
                item.replace(data)
                notifyItemChanged(getItemPosition(item))

                // Filling a row may use up the last blank one, so spare rows are topped up.
                checkBlankItems()

                edit.isEnabled = false
                edit.isEnabled = true
                listener?.onScrollToTop()

                return true
            }

            override fun onDismiss() {
                listener?.onHideBackground()
            }

            override fun onShow() {
                listener?.onShowBackground()
            }
        })
    }
}
