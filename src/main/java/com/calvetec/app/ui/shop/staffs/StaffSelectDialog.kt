/*
 * Lets the user pick an existing staff member by phone number and confirm them with a nickname and
 * a phone area code. Each edit of the number field goes out through
 * StaffSelectListener.onPhoneChanged, and matches handed back through setStaffList fill the
 * suggestion list, with the typed text highlighted. Tapping a suggestion makes it the current
 * staff and fills the inputs, while the area picker updates areaNumber and countryId.
 * onConfirmClick copies the inputs into that staff and passes it to onConfirm; setStaffList uses
 * the lateinit binding, so it needs onCreate to have run.
 */
package com.calvetec.app.ui.shop.staffs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.calvetec.lib.network.bean.PhoneAreaBean
import com.calvetec.lib.network.bean.StaffBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.tuicore.R
import app.databinding.AddStaffDialogBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

class StaffSelectDialog(
    context: Context,
    private var areaNumber: String,
    private var countryId: String,
    private val areas: List<PhoneAreaBean>,
    private val listener: StaffSelectListener,
) : Dialog(context, R.style.Dialog) {

    private lateinit var binding: AddStaffDialogBinding
    private val adapter = StaffAdapter()
    /**
     * Rebuilt on each showAreaPicker call and kept here so the custom layout's buttons can return
     * data from, or dismiss, the picker currently shown.
     */
    private var pickerView: OptionsPickerView<PhoneAreaBean>? = null
    /**
     * Starts with id 0, which onConfirmClick rejects, so a suggestion must be picked before
     * confirming; its area number comes from the constructor.
     */
    private var staff = StaffBean(0, areaNumber, "", "", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddStaffDialogBinding.inflate(layoutInflater)
        this.setContentView(binding.root)
        this.window?.let { win ->
            val displayMetrics = context.resources.displayMetrics
            win.attributes = win.attributes.apply {
                // Makes the dialog 30 pixels narrower than the screen.
                width = displayMetrics.widthPixels - 30
            }
        }
        setupViews()
        bindListeners()
    }

    private fun setupViews() {
        binding.titleBar.tvAreaCode.text = "+ ${staff.areaNumber}"
        binding.titleBar.rvList.adapter = adapter

    }

    private fun bindListeners() {
        binding.titleBar.vgArea.setOnClickListener(::onShowPicker)
        binding.titleBar.etNumber.addTextChangedListener(phoneWatcher)
        adapter.setOnItemClickListener(::onItemClick)
        binding.tvTitle.setOnClickListener(::onConfirmClick)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = adapter.getItem(i) ?: return
        if (item !is StaffBean) return
        staff = item
        binding.titleBar.rvList.visibility = View.INVISIBLE
        binding.titleBar.etNumber.apply {
            // The watcher is detached while setText runs, so filling in a chosen number does not
            // report a phone change and start a new search; it is attached again right after.
            this.removeTextChangedListener(phoneWatcher)
            // Strips the current area code from the number, e.g. areaNumber 86 turns 8613800 into
            // 13800; this changes the list item itself, not a copy.
            if (item.phoneNumber.startsWith(areaNumber)) {
                item.phoneNumber = item.phoneNumber.removePrefix(areaNumber)
            }
            setText(item.phoneNumber)
            addTextChangedListener(phoneWatcher)
        }
        binding.titleBar.etName.setText(item.shopName)
    }

    private fun onConfirmClick(view: View) {
        // Only staff taken from the suggestion list have an id of 1 or more.
        if (staff.id < 1) {
            Toast.makeText(view.context, "The employee does not exist", Toast.LENGTH_SHORT).show()
            return
        }
        // The inputs are copied into staff before the nickname check, so a rejected confirm still
        // leaves them on the object.
        staff.areaNumber = areaNumber
        staff.phoneNumber = binding.titleBar.etNumber.text.toString().trim()
        staff.shopName = binding.titleBar.etName.text.toString().trim()
        if (TextUtils.isEmpty(staff.shopName)) {
            Toast.makeText(view.context, "Nickname cannot be empty", Toast.LENGTH_SHORT).show()
            return
        }
        listener.onConfirm(staff)
    }

    private val phoneWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is passed on as an empty string.
            listener.onPhoneChanged(s?.toString() ?: "")
        }
    }

    interface StaffSelectListener {
        //获取电话号码
        fun onPhoneChanged(phone: String)

        fun onConfirm(staff: StaffBean)
    }

    companion object {
        fun create(
            context: Context,
            areaNumber: String,
            countryId: String,
            areas: List<PhoneAreaBean>,
            listener: StaffSelectListener,
        ): StaffSelectDialog {
            return StaffSelectDialog(context, areaNumber, countryId, areas, listener)
        }
    }

    private fun onAreaSelected(options1: Int, options2: Int, options3: Int, v: View) {
        // options1 is the index of the picked row in areas, the same list given to setPicker.
        staff.areaNumber = areas[options1].phoneArea
        areaNumber = staff.areaNumber
        binding.titleBar.tvAreaCode.text = "+ ${staff.areaNumber}"
        countryId = areas[options1].id.toString()
    }

    private fun bindPickerLayout(layoutRes: View) {
        // These ids belong to the custom picker layout set in showAreaPicker; the !! makes a
        // missing view throw here.
        val tvSubmit = layoutRes.findViewById<TextView>(com.taldefen.batteryhappy.R.id.tv_confirm)!!
        tvSubmit.setOnClickListener(::onPickerConfirm)
        val ivCancel = layoutRes.findViewById<ImageView>(com.taldefen.batteryhappy.R.id.iv_cancel)!!
        ivCancel.setOnClickListener(::onPickerCancel)
    }

    private fun onPickerConfirm(view: View) {
        pickerView?.apply {
            // returnData hands the picker's current selection to onAreaSelected before the picker
            // closes.
            returnData()
            dismiss()
        }
    }

    private fun onPickerCancel(view: View) {
        pickerView?.dismiss()
    }

    private fun onShowPicker(view: View) {
        showAreaPicker()
    }

    private fun showAreaPicker() {
        val mBuilder = OptionsPickerBuilder(context, ::onAreaSelected)
            .setLayoutRes(com.taldefen.batteryhappy.R.layout.pickerview_custom_options, ::bindPickerLayout)
            .isDialog(true)
            .setLineSpacingMultiplier(2f)
            .setContentTextSize(18)
            .build<PhoneAreaBean>()
        pickerView = mBuilder
        pickerView?.apply {
            setPicker(areas)
            show()
        }
    }

    class StaffAdapter :
        BaseQuickAdapter<StaffBean, BaseViewHolder>(com.taldefen.batteryhappy.R.layout.item_good_prompt) {
        var keyword: String = ""

        private fun bindItem(holder: BaseViewHolder, item: StaffBean) {
            val text = holder.getView<TextView>(com.taldefen.batteryhappy.R.id.tvValue)
            var value: CharSequence = item.phoneNumber
            // Case-insensitive search for keyword, e.g. keyword 138 in 13800 gives start 0 and end
            // 3, and those three digits are coloured red.
            val startIndex = item.phoneNumber.lowercase().indexOf(keyword.lowercase())
            val endIndex = startIndex + keyword.length
            // An empty keyword gives indexOf 0 and endIndex 0, so no span is added; no match gives
            // -1, and the plain number is shown.
            if (startIndex > -1 && endIndex > 0) {
                value = SpannableStringBuilder(item.phoneNumber)
                value.setSpan(
                    ForegroundColorSpan(Color.parseColor("#F20300")),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            text.text = value
        }

        override fun convert(holder: BaseViewHolder, item: StaffBean) {
           bindItem(holder, item)
        }
    }

    fun setStaffList(phone:String, datas: List<StaffBean>) {
        // An empty result only hides the list; the old items and keyword stay in the adapter.
        if (datas.isEmpty()) {
            binding.titleBar.rvList.visibility = View.INVISIBLE
        } else {
            binding.titleBar.rvList.visibility = View.VISIBLE
            // The keyword is set before setList, so the rebound rows highlight the new text.
            adapter.keyword = phone
            adapter.setList(datas)
        }
    }

    fun selectedCountryId(): String = countryId
}
