/*
 * Drives an SMS code entry screen: a hidden text field collects what the user types, and its text
 * is mirrored into six CodeItem cells that CodeAdapter shows in a list. Once exactly six
 * characters are present, the keyboard is hidden, the code is stored as viewModel.requestToken and
 * verifyCode runs. Intent extras supply the phone number and the remaining resend seconds.
 * Observers on the view model clear the input on errors, toggle the countdown and help link, and
 * move on to the main or registration screen. The help link sends a chat message to a fixed
 * support account.
 */
package com.calvetec.app.ui.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsHelper
import app.databinding.SmsLoginBinding2
import app.util.ClipboardHelper
import app.dialog3.AlertDialogHelper
import com.calvetec.app.MainActivity
import com.calvetec.app.MainViewModel
import com.calvetec.lib.cache.AdvertisementCache
import com.calvetec.lib.network.bean.PhoneNumber
import com.corelibs.utils.PreferencesHelper
import com.corelibs.utils.rxbus.RxBus
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.taldefen.batteryhappy.R
import com.taldefen.batteryhappy.bean.MyShopBrandBean
import dalvito.base.mvvm.BaseMvvmActivity
import j8.ToastHelper
import codeinput.CodeAdapter
import codeinput.CodeItem
import event.LoginSuccessEvent
import session.SessionHelper

//创建验证界面
class SmsCodeInputActivity : BaseMvvmActivity<SmsLoginBinding2, SmsLoginViewModel>() {

    override fun getLayoutId(): Int =
        R.layout.activity_sms_code_input

    override fun createViewModel(): SmsLoginViewModel =
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(SmsLoginViewModel::class.java)

    override fun setBindingViewModel(viewModel: SmsLoginViewModel) {
        binding.viewModel = viewModel
    }

    private val adapter by lazy { CodeAdapter() }
    /**
     * Six cells, with only the first marked selected at start; the same instances are given to the
     * adapter and then changed in place, so notifyDataSetChanged is enough to redraw them.
     */
    private val codeItems: ArrayList<CodeItem> = ArrayList<CodeItem>().apply {
        repeat(6) {
            add(CodeItem(text = "", selected =  it == 0))
        }
    }
    private var phoneNumber: PhoneNumber? = null

    override fun initClickListener() {
        super.initClickListener()
        binding.tvNotSms.setOnClickListener {
            onNeedHelpClicked()
        }

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // split("") on "123" yields "", "1", "2", "3", "", and the filter leaves one
                // string per character.
                s?.toString()?.let { value ->
                    val codeList = value.split("").filter { it.isNotEmpty() }
                    // Only the first empty cell that follows a filled one shows the cursor
                    var showCursor = true
                    // Trace for the text "12": cells 0 and 1 get "1" and "2" and are not selected;
                    // cell 2 is empty after a filled cell, so it is selected; showCursor is then
                    // false, so cells 3 to 5 stay unselected. With six characters no cell is
                    // selected.
                    codeItems.forEachIndexed { index, item ->
                        if (codeList.size > index) {
                            item.text = codeList[index]
                        } else {
                            item.text = ""
                        }
                        if (showCursor) {
                            item.selected = item.text.isEmpty()
                        } else {
                            item.selected = false
                        }
                        showCursor = item.text.isNotEmpty()
                    }
                    adapter.notifyDataSetChanged()
                    // Verification fires only at exactly six characters; extra characters beyond
                    // six are not shown and do not trigger it.
                    if (codeList.size == 6) {
                        codeList.joinToString("").let { code ->
                            this@SmsCodeInputActivity.currentFocus?.run {
                                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                    .hideSoftInputFromWindow(windowToken, 0)
                            }
                            // Set before verifyCode, and reused later as the token passed to
                            // registration.
                            viewModel.requestToken = code
                            viewModel.verifyCode()
                        }
                    }
                }
            }
        })
    }

    override fun initBinding() {
        super.initBinding()
        // Posted to the view's queue so the keyboard request runs once the field is attached.
        binding.etCode.post {
            ClipboardHelper.showKeyboard(binding.etCode)
        }
        binding.rvList.adapter = adapter
        adapter.setList(codeItems)
        (intent ?: return).run {
            getPhoneNumberFromIntent(this)?.run {
                this@SmsCodeInputActivity.phoneNumber = this
                viewModel.phoneNumber.set(this.phoneNumber)
                // Normalizes the code to a leading plus: "86" becomes "+86", while "+86" is kept
                // as is.
                if (countryCode?.startsWith("+") == true) {
                    viewModel.countryCode.set(countryCode)
                } else {
                    viewModel.countryCode.set("+$countryCode")
                }
                viewModel.countryName.set(countryName)
                viewModel.countryId.set(this.countryId)
            }
            // The -1 default stands for a missing extra; any value of 0 or more starts the view
            // model countdown.
            val downNumber = getLongExtra(DOWN_NUMBER , -1L)
            Log.i("dss_test","剩余秒数："+downNumber)
            if(downNumber>-1L){
                viewModel.startCountdown(downNumber)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        ClipboardHelper.hideKeyboard(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // An error message empties the field, which through the TextWatcher also resets all cells;
        // the dialog's button reopens the keyboard.
        viewModel.messageData.observe(this) { message ->
            binding.etCode.setText("")
            AlertDialogHelper.Factory.createDefault(AlertDialogHelper.Companion, this, message!!, 0, object : AlertDialogHelper.Listener{
                override fun onClick() {
                    binding.etCode.run {
                        ClipboardHelper.showKeyboard(this)
                    }
                }
            }, null, 20, null).show()
        }
        viewModel.successLiveData.observe(this) { isInputCode ->
            binding.etCode.setText("")
            binding.etCode.run {
                ClipboardHelper.showKeyboard(this)
            }
        }
        // The countdown text and the help link never show together: at 5 the text reads "SMS has
        // been sent 5S" and the link is hidden, and at 0 the link appears.
        viewModel.countdown.observe(this) { seconds ->
            binding.tvDownNumber.text = "SMS has been sent ${seconds}S"
            binding.tvDownNumber.visibility = if (seconds!! > 0) View.VISIBLE else View.GONE
            binding.tvNotSms.visibility = if (binding.tvDownNumber.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Later matches overwrite earlier ones, so the last brand whose name starts with "Ex" in
        // any case wins; otherwise the first item is used, or null for an empty list. The choice
        // is saved before the login event is sent and the main screen opens.
        viewModel.progressState.observe(this){
            var exBean:MyShopBrandBean?=null
            it!!.forEach {item->
                if(item.brandName.startsWith("Ex",true)){
                    exBean=item
                }
            }
            if(exBean==null)exBean= it.getOrNull(0)
            PreferencesHelper.saveData(exBean)
            finish()
            RxBus.getDefault().send(LoginSuccessEvent())
            AdvertisementCache.INSTANCE.clear()
            MainViewModel.setCarInfoNew(false)
            SessionHelper.toIndex()
            MainActivity.start(this)
        }
        // A null value is ignored. For any other value the activity finishes, even when neither
        // flag is set.
        viewModel.codeLiveData.observe(this){
            it?:return@observe
            if(it.isLoginSuccess){
                MainActivity.start(activity,msg = "Login Success")
            }else if(it.needRegister){
                RegisterActivity1.Companion().start(activity, null,
                    viewModel.requestToken,
                    phoneNumber, null)
            }
            finish()
        }
    }
    private fun onNeedHelpClicked() {
        // Without a chat login the message is not attempted and a toast explains why.
        if(!TUILogin.isUserLogined()){
            ToastHelper.show(this, "Chat system failed to log in", center = false)
            return
        }
        // Sends the help text from resources as a one-to-one message; success is reported to
        // analytics, and failure shows the SDK error code and description.
        V2TIMManager.getInstance()
            .sendC2CTextMessage(getString(R.string.not_sms_need_help),"YOUR_SUPPORT_USER_ID", object: V2TIMValueCallback<V2TIMMessage?> {
                override fun onSuccess(msg: V2TIMMessage?) {
                    AnalyticsHelper.onMessageSent()
                }

                override fun onError(code: Int, desc: String?) {
                    ToastHelper.show(activity,"Message sending failed - code: $code , message: $desc", center = false)
                }
            })
    }

    override fun getStatusBarColor(): Int = android.R.color.white

    companion object {
        /**
         * Returns null when the extra is missing or is not a PhoneNumber.
         */
        fun getPhoneNumberFromIntent(intent: Intent): PhoneNumber? =
            intent.getSerializableExtra("KEY_PAGE_PHONE_NUMBER_HOUSE") as? PhoneNumber

        /**
         * Writes the same keys that initBinding reads; changing one key string without the other
         * leaves the screen without that data.
         */
        fun launch(context: Context, country: PhoneNumber?,downNumber:Long) {
            Intent(context, SmsCodeInputActivity::class.java).apply {
                putExtra("KEY_PAGE_PHONE_NUMBER_HOUSE", country)
                putExtra(DOWN_NUMBER,downNumber)
                context.startActivity(this)
            }
        }
        const val DOWN_NUMBER = "DOWN_NUMBER"
    }
}
