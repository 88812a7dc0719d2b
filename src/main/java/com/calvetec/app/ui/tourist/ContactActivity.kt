/*
 * Collects a country calling code and phone number for a tourist order, then either opens the
 * order submission screen or submits the order through SubmitOrderViewModel. initClickListener
 * wires the title back button, the area row and the submit button, and sets a default area before
 * any tap. The area picker is rebuilt on each tap from AppDataManager's country list. Both the
 * picker's choice and the default go through setSelectedArea, which keeps selectedArea and the two
 * area labels in step. A submit result observed in observeData opens a dialog that leads to the
 * supplier chat or the home screen, and that same result decides where back navigation leads.
 */
package com.calvetec.app.ui.tourist

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.shop.AppDataManager
import app.im.ChatMessageSender
import com.calvetec.app.MainActivity
import com.calvetec.lib.cache.TouristCartDataCache
import com.calvetec.lib.network.bean.PhoneAreaBean
import com.taldefen.batteryhappy.R
import app.databinding.ContactActivityBinding
import dialog.MessageDialog
import dalvito.base2.mvvm.BaseMvvmActivity
import toast.showToast

/**
 * 提交订单
 */
class ContactActivity : BaseMvvmActivity<ContactActivityBinding, SubmitOrderViewModel>() {
    /**
     * Last non-null area passed to setSelectedArea; it stays null only when neither default source
     * yields a value, and then submit is refused.
     */
    private var selectedArea: PhoneAreaBean? = null
    /**
     * Replaced on every tap of the area row; the confirm and cancel handlers act on whichever
     * picker was built last.
     */
    private var pickerView: com.bigkoo.pickerview.view.OptionsPickerView<PhoneAreaBean>? = null

    override fun createBinding(): ContactActivityBinding = ContactActivityBinding.inflate(layoutInflater)

    override fun createViewModel(): SubmitOrderViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[SubmitOrderViewModel::class.java]
    }

    override fun initClickListener() {
        super.initClickListener()

        binding.viewTitle.setOnBackClick {
            handleBack()
        }

        loadDefaultArea()

        binding.vgArea.setOnClickListener {
            showCountryPicker()
        }

        binding.tvSubmit.setOnClickListener {
            onSubmitClick(it)
        }
    }

    private fun loadDefaultArea() {
        // 设置默认选中的国家和区号
        setSelectedArea(AppDataManager.getCountryList().firstOrNull())
        // Runs after the first-country default so that a non-null stored phone area wins; a null
        // result is ignored by setSelectedArea and leaves the first country selected.
        setSelectedArea(AppDataManager.getPhoneArea())
        onDataReady()
    }

    fun onDataReady() {}

    private fun showCountryPicker() {
        pickerView = com.bigkoo.pickerview.builder.OptionsPickerBuilder(this) { options1, option2, options3, v ->
            onAreaSelected(options1, option2, options3, v)
        }
            .setLayoutRes(R.layout.pickerview_custom_options) {
                bindPickerView(it)
            }
            .isDialog(true)
            .setLineSpacingMultiplier(2.0f)
            .setContentTextSize(18)
            .build()
        pickerView?.setPicker(AppDataManager.getCountryList())
        pickerView?.show()
    }

    private fun bindPickerView(view: View) {
        view.findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener(::confirmPicker)
        view.findViewById<ImageView>(R.id.iv_cancel)!!.setOnClickListener(::onCancelClick)
    }

    private fun confirmPicker(view: View) {
        // returnData passes the current wheel positions to the builder's callback, onAreaSelected;
        // cancel only dismisses, so the previous area is kept.
        pickerView?.returnData()
        pickerView?.dismiss()
    }

    private fun onCancelClick(view: View) {
        pickerView?.dismiss()
    }

    private fun onAreaSelected(options1: Int, option2: Int, options3: Int, v: View?) {
        // options1 indexes a freshly read list, so it matches the picker only while getCountryList
        // returns the same order it had when showCountryPicker ran.
        val selected = AppDataManager.getCountryList()[options1]
        setSelectedArea(selected)
    }

    private fun setSelectedArea(data : PhoneAreaBean?){
        data ?: return
        selectedArea = data
        binding.tvAreaName.text = data.countryName
        // Shown with a plus sign, e.g. phoneArea 44 displays +44, while the number sent to the
        // view model carries no plus.
        binding.tvArea.text = "+${data.phoneArea}"
    }

    private fun onSubmitClick(view: View?) {
        val area = selectedArea
        if (area == null) {
            showToast("Please select a country code")
            return
        }
        val phoneNumber = binding.etPhone.text?.toString()?.trim()
        if (phoneNumber.isNullOrEmpty()) {
            showToast("Please enter the phone number")
            return
        }

        // Code and number are joined with no separator: area 44 and input " 7700 " become 447700
        // after trimming.
        viewModel.setPhoneNumber("${area.phoneArea}$phoneNumber")
        viewModel.setCountryName(area.countryName)
        // Direct orders hand submission to SubmitOrderActivity with the view model's order id and
        // amount; other orders are submitted here and answer through getSubmitResult.
        if(viewModel.isDirectOrder()){
            SubmitOrderActivity.Companion().start(
                getSelf(),
                viewModel.getOrderId(),
                viewModel.getOrderAmount()
            )
        }else{
            viewModel.submitOrder()
        }
    }

    override fun observeData() {
        super.observeData()
        // Each value posted to the submit result opens this dialog, whatever that value is.
        viewModel.getSubmitResult().observe(this) { done ->
            MessageDialog(
                getSelf(),
                "","Your plan order have submitted successfully, our Agent will contact you soon.\n\n(This is a plan order, not a trade deal, pls contact the Agent to get the price including VAT)",
                leftButton = MessageDialog.Button("Contact the Supplier") { dialog ->
                    dialog.dismiss()
                    ChatMessageSender.startChat(viewModel.getSupplierId())
                },
                rightButton = MessageDialog.Button("Home page") { dialog ->
                    dialog.dismiss()
                    MainActivity.start(getSelf())
                },
                showTitle = true,
                showCancel = true
            )
                .show()
        }
    }

    /**
     * super is not called; handleBack chooses whether to open the goods platform and then finishes
     * this screen.
     */
    override fun onBackPressed() {
        handleBack()
    }

    private fun handleBack() {
        // 购物车缓存为空且订单已提交时，返回商城页面
        if (TouristCartDataCache().value == null && viewModel.getSubmitResult().value == true) {
            GoodsPlatformActivity.start(getSelf())
            finish()
            return
        }
        finish()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ContactActivity::class.java))
        }
    }
}
