/*
 * Provides an editable list of stock-entry rows, binding each row's name, cost and stock fields to
 * its ProductModelBean. Each field's shared watcher is attached only while that field has focus,
 * so typing writes into the focused row's bean. Typing a name filters viewModel.models and shows
 * the matches in a drop-down SuggestPopup. Picking a match copies it into the row, but a name
 * already used by another row is refused. ensureEmptyRow then asks the view model for more blank
 * rows, and Listener forwards the popup's show, dismiss and selection events.
 */
package com.calvetec.app.ui.my.erp

import adapter.AppQuickAdapter as SimpleAdapter
import android.content.Context
import android.text.Editable
import android.view.Gravity
import android.widget.EditText
import androidx.core.widget.PopupWindowCompat
import com.calvetec.lib.network.bean.ProductModelBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.corelibs.utils.UserHelper
import com.taldefen.batteryhappy.R
import app.core.MessageToaster
import app.helpers.ColorResolver
import app.dialog3.SuggestPopup
import watcher.BaseTextWatcher as TextChangedWatcher
import watcher.TextWatcherAdapter

class StockAddInputAdapter(context: Context, private val viewModel: StockAddInputBottomDialogViewModel) :
    SimpleAdapter<ProductModelBean>(R.layout.item_stock_add_input_dialog, null) {

    var listener: Listener? = null
    val dialog = SuggestPopup(context, -1, -1)
    /**
     * One watcher of each kind serves every row: each focus gain points its bean and editText at
     * the focused row.
     */
    private val nameWatcher = EditNameWatcher()
    private val costWatcher = CostWatcher()
    private val stockWatcher = StockWatcher()

    inner class EditNameWatcher : TextWatcherAdapter() {
        var editText: EditText? = null
        var bean: ProductModelBean? = null
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            // Any open suggestion list closes on every edit before a new one can be shown.
            dialog.dismiss()
            val editText = editText ?: return
            val bean = bean ?: return
            // The name is stored before filtering, so the bean stays in sync even when no
            // suggestions follow.
            bean.name = editable.toString()
            val models = viewModel.models ?: return
            val keyword = bean.name
            if (keyword.isNullOrEmpty()) {
                return
            }
            val newList: MutableList<ProductModelBean> = ArrayList()
            models.forEach {
                // Matches anywhere and ignores case: for example, the keyword "ab" matches
                // "Cable".
                if (it.name?.contains(keyword, true) == true) {
                    newList.add(it)
                }
            }
            if (newList.isEmpty()) {
                return
            }
            dialog.withKeyword(keyword).withData(newList)
            PopupWindowCompat.showAsDropDown(dialog, editText, 0, 0, Gravity.TOP)
        }
    }

    inner class CostWatcher : TextChangedWatcher() {
        var bean: ProductModelBean? = null
        // editText is the field inherited from TextChangedWatcher.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The base handling runs only when decimals are disabled, but the text is parsed into
            // cost either way.
            if (!UserHelper.enableDecimal()) {
                super.onTextChanged(s, start, before, count)
            }
            val bean = bean ?: return
            bean.cost = ColorResolver.instance.parseDouble(s)
        }
    }

    inner class StockWatcher : TextChangedWatcher() {
        var bean: ProductModelBean? = null
        // editText is the field inherited from TextChangedWatcher.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            val bean = bean ?: return
            bean.stock = ColorResolver.instance.parseInt(s, 0)
        }
    }

    // Asks for more blank rows once at most one row has no name left
    fun ensureEmptyRow() {
        var count = 0
        for (item in data) {
            val t = item.name?.trim()
            if (t.isNullOrEmpty()) {
                count++
            }
        }
        // Two or more blank rows means nothing is added. Whitespace-only names count as blank
        // because of the trim.
        if (count > 1) {
            return
        }
        viewModel.appendEmptyRows()
    }

    init {
        dialog.setListener(object : SuggestPopup.SearchListener {

            override fun onItemSelected(obj: Any): Boolean { val data = obj as ProductModelBean
                val editText = nameWatcher.editText ?: return true
                val bean = nameWatcher.bean ?: return true
                val newName = data.name ?: return true
                // The identity check skips the row being edited, so that row may take a name it
                // already holds.
                val exists = this@StockAddInputAdapter.data.any { it !== bean && it.name == newName }
                if (exists) {
                    MessageToaster.show("Exists in the list and cannot be added repeatedly")
                    return false
                }
                // The watcher is detached during setText so the programmatic text does not rerun
                // the filter and reopen the popup.
                editText.removeTextChangedListener(nameWatcher)
                editText.setText(newName)
                editText.setSelection(newName.length)
                editText.addTextChangedListener(nameWatcher)
                bean.replace(data)
                // Rebinds the row through convert so that all of its fields reflect the bean after
                // replace.
                notifyItemChanged(getItemPosition(bean))
                ensureEmptyRow()
                editText.isEnabled = false
                editText.isEnabled = true
                listener?.onSelected()
                return true
            }

            override fun onShow() {
                listener?.onShow()
            }

            override fun onDismiss() {
                listener?.onDismiss()
            }
        })
    }

    /**
     * Text is set before the focus listeners and watchers attach only on focus, so these setText
     * calls never write back into a bean.
     */
    override fun convert(helper: BaseViewHolder, bean: ProductModelBean) {
        val tvName = helper.getView<EditText>(com.tencent.qcloud.tuicore.R.id.tvName)
        tvName.setText(bean.name)
        tvName.setSelection(bean.name?.length ?: 0)
        tvName.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                tvName.addTextChangedListener(nameWatcher)
                nameWatcher.bean = bean
                nameWatcher.editText = tvName
            } else {
                tvName.removeTextChangedListener(nameWatcher)
            }
        }

        val tvCost = helper.getView<EditText>(R.id.tvCost)
        tvCost.keyListener = UserHelper.getDKL()
        // With decimals enabled, the cost always shows, even 0.0. Otherwise a cost of zero or less
        // leaves the field empty.
        val cost = if (UserHelper.enableDecimal()) {
            bean.cost.toString()
        } else {
            if (bean.cost <= 0) null else bean.getCostStr()
        }
        tvCost.setText(cost)
        tvCost.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                tvCost.addTextChangedListener(costWatcher)
                costWatcher.bean = bean
                costWatcher.editText = tvCost
            } else {
                tvCost.removeTextChangedListener(costWatcher)
            }
        }
        val tvNumber = helper.getView<EditText>(R.id.tvNumber)
        // A stock of zero or less shows an empty field instead of "0".
        val stock = if (bean.stock > 0) bean.stock.toString() else null
        tvNumber.setText(stock)
        tvNumber.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                tvNumber.addTextChangedListener(stockWatcher)
                stockWatcher.bean = bean
                stockWatcher.editText = tvNumber
            } else {
                tvNumber.removeTextChangedListener(stockWatcher)
            }
        }
    }

    /**
     * onSelected fires only after an accepted pick, while onShow and onDismiss relay the popup's
     * own events.
     */
    interface Listener {
        fun onSelected()
        fun onShow()
        fun onDismiss()
    }
}
