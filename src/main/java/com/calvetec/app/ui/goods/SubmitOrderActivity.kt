/*
 * Drives an order-submission screen. The name field searches users through the view model, and a
 * camera scan of a shop QR code can load a shop. Picking a user opens a confirmation dialog whose
 * Send button submits the order. The launch intent supplies the cart goods and whether the field
 * is editable, and order info loads afterwards. View-model LiveData feed the search list, the shop
 * list, the field text and a success event. The success dialog, once dismissed, asks ActivityStack
 * to finish the cart and goods-detail screens and then finishes this one.
 */
package com.calvetec.app.ui.goods

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import dialog.SendOrderDialog
import dialog.SuccessDialog
import com.calvetec.app.MainActivity
import com.calvetec.lib.cache.TouristCartDataCache
import com.calvetec.lib.network.bean.CartData
import com.calvetec.lib.network.bean.SearchUserBean
import com.corelibs.utils.SoftKeyboardFixerForFullscreen
import com.taldefen.batteryhappy.bean.SubmitCartBean
import com.taldefen.batteryhappy.ui.ScanActivity
import helpers.QueryParser
import app.adapter.SearchUserAdapter
import app.core.MessageToaster
import app.databinding.TouristSubmitOrderBinding
import app.im.ChatMessageSender
import app.util.ActivityStack
import util.KeyValueStore
import app.util.ToastUtil2
import dalvito.base2.mvvm.BaseMvvmActivity
import watcher.TextWatcherAdapter
import listener.ItemClickListener
import shop.ShopSendAdapter
import java.io.Serializable

class SubmitOrderActivity : BaseMvvmActivity<TouristSubmitOrderBinding, SubmitOrderViewModel>() {

    private val searchAdapter = SearchUserAdapter()
    private val shopSendAdapter = ShopSendAdapter()

    /**
     * Clearing the field hides the result list and skips the search; any other text sets the
     * adapter's highlight keyword and asks the view model to search for that text.
     */
    private inner class SearchTextWatcher : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            val text = s.toString()
            if (text.isEmpty()) {
                binding.rv.visibility = View.GONE
                return
            }
            searchAdapter.setKeyword(text)
            viewModel.searchUser(text)
        }
    }

    /**
     * One shared instance, so the many remove and add calls in this class detach and reattach the
     * same listener.
     */
    private val searchWatcher = SearchTextWatcher()

    override fun createViewModel(): SubmitOrderViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SubmitOrderViewModel::class.java)
    }

    override fun initClickListener() {
        super.initClickListener()
        // The scanner opens only after the camera permission request reports that everything was
        // granted.
        binding.tvScan.setOnClickListener {
            com.permissionx.guolindev.PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .request { allGranted, grantedList, deniedList ->
                    startScanIfGranted(allGranted, grantedList, deniedList)
                }
        }
        binding.etName.addTextChangedListener(searchWatcher)
    }

    override fun initData() {
        super.initData()
        viewModel.loadOrderInfo()
    }

    override fun initViews() {
        super.initViews()
        SoftKeyboardFixerForFullscreen.assistActivity(this)
        binding.titleBar.setOnBackClick {
            exitWithCartCheck()
        }
        binding.rv.apply {
            layoutManager = LinearLayoutManager(getSelf())
            adapter = searchAdapter
        }
        binding.rvShopSend.apply {
            layoutManager = LinearLayoutManager(getSelf())
            adapter = shopSendAdapter
        }

        searchAdapter.setOnItemClickListener { adapter, view, position ->
            onSearchItemClick(adapter, view, position)
        }
        // A tap on a shop-list entry is handled the same way as a tap on a search result.
        shopSendAdapter.setItemClickListener(object : ItemClickListener<SearchUserBean> {
            override fun onItemClick(view: View, data: SearchUserBean, position: Int) {
                super.onItemClick(view, data, position)
                binding.etName.removeTextChangedListener(searchWatcher)
                viewModel.setSelectedUser(data)
                showSendOrderDialog()
            }
        })
        binding.submitLayout.setOnClickListener { view ->
            onSubmitClick(view)
        }
    }

    override fun observeData() {
        super.observeData()
        viewModel.submitResult.observe(this) { list ->
            shopSendAdapter.setList(list)
            // The shop list is hidden when the result is null or empty.
            binding.rvShopSend.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // A null selection clears the field. A user's shop name is written with the watcher
        // removed, so the write starts no search, and the cursor goes to the end (position 0 when
        // the name is null).
        viewModel.selectedUser.observe(this) { searchUserBean ->
            if (searchUserBean == null) {
                binding.etName.setText(null)
                binding.etName.addTextChangedListener(searchWatcher)
            } else {
                binding.etName.removeTextChangedListener(searchWatcher)
                binding.etName.setText(searchUserBean.shopName)
                binding.etName.setSelection(searchUserBean.shopName?.length ?: 0)
                binding.etName.addTextChangedListener(searchWatcher)
            }
        }
        viewModel.userInfo.observe(this) { list ->
            if (list.isNullOrEmpty() || binding.etName.text?.toString().isNullOrEmpty()) {
                binding.rv.visibility = View.GONE
            } else {
                binding.rv.visibility = View.VISIBLE
                searchAdapter.setList(list)
            }
        }
        // Each event shows a success dialog. Its first button sends a chat message to the selected
        // user's id, and its second opens the main screen. Any dismissal finishes the order flow
        // through finishAfterDismiss.
        viewModel.event.observe(this) {
            val dialog = SuccessDialog(getSelf(), title = "", desc = "Your plan order have submitted successfully, our Agent will contact you soon.\n\n(This is a plan order, not a trade deal, pls contact the Agent to get the price including VAT)",
                firstAction = SuccessDialog.ButtonInfo("Contact the Supplier", { dialog ->
                    ChatMessageSender.sendMessage(viewModel.selectedUserImid)
                    dialog.dismiss()
                }),
                secondAction = SuccessDialog.ButtonInfo("Home page", { dialog ->
                    MainActivity.start(getSelf())
                    dialog.dismiss()
                }), cancelable = true, autoDismiss = true)
            dialog.setOnDismissListener { dialogInterface ->
                finishAfterDismiss(dialogInterface)
            }
            dialog.show()
        }

    }

    /**
     * With no cached tourist cart, the goods platform screen is opened before finishing; otherwise
     * the activity just finishes. Both the title-bar back button and the system back key use this.
     */
    private fun exitWithCartCheck() {
        val cartData: CartData? = TouristCartDataCache().getValue()

        if (cartData == null) {
            GoodsPlatformActivity.start(getSelf())
            finish()
        } else {
            finish()
        }
    }

    private fun startScanIfGranted(allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
        if (!allGranted) {
            MessageToaster.show("Please grant permission to use this feature")
        } else {
            // Request code 101 is the branch that onActivityResult handles.
            startActivityForResult(Intent(this@SubmitOrderActivity, ScanActivity::class.java), 101)
        }
    }

    private fun onSearchItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The list is hidden first; only SearchUserBean items go on to select a user and open the
        // dialog.
        binding.rv.visibility = View.GONE
        val item = adapter.data[position]
        if (item is SearchUserBean) {
            binding.etName.removeTextChangedListener(searchWatcher)
            viewModel.setSelectedUser(item)
            showSendOrderDialog()
        }
    }

    private fun onSubmitClick(view: View) {
        viewModel.submitOrder()
    }

    /**
     * Picks the dialog layout, name and phone. A selected user with shop_role 3 and another id
     * gives type 1, the shop name, and the phone ("" when null). No selection and an empty field
     * gives type 1 with a fixed supplier name and no phone. No selection with typed text gives
     * type 0, the typed name and no phone.
     */
    private fun showSendOrderDialog() {
        val selectedUser = viewModel.selectedUser.value
        var isEngineer = false
        var name = binding.etName.text.toString()
        var phone: String? = null
        if (selectedUser != null) {
            // Role 3 or the stored "1009" id use the supplier layout
            isEngineer = selectedUser.shop_role == 3 || selectedUser.id == KeyValueStore.getLong("1009")
            name = selectedUser.shopName ?: ""
            // The stored "1009" id is shown without a phone number
            if (selectedUser.id != KeyValueStore.getLong("1009")) {
                phone = selectedUser.phoneNumber ?: ""
            }
        } else {
            if (name.isEmpty()) {
                name = "Products provide by NORTHSTAR"
                isEngineer = true
            } else {
                isEngineer = false
                phone = null
            }
        }

        // The form scrolls to a fixed offset that depends on which dialog layout is shown.
        binding.scrollView.scrollTo(0, if (isEngineer) 180 else 100)

        val dialog = SendOrderDialog(
            context = this,
            type = if (isEngineer) 1 else 0,
            title = "Send this order to",
            name = name,
            phoneNumber = phone,
            firstAction = SendOrderDialog.ButtonInfo("Cancel", { dialog -> dialog.dismiss() }),
            secondAction = SendOrderDialog.ButtonInfo("Send", { dialog ->
                dialog.dismiss()
                viewModel.submitOrder()
            })
        )
        dialog.show()
    }

    /**
     * CartActivity and GoodsDetailActivity exist under two packages with the same simple names, so
     * both classes of each are finished before this activity.
     */
    private fun finishAfterDismiss(dialogInterface: DialogInterface) {
        ActivityStack.INSTANCE.finishActivity(CartActivity::class.java)
        ActivityStack.INSTANCE.finishActivity(com.calvetec.app.ui.coupon.CartActivity::class.java)
        ActivityStack.INSTANCE.finishActivity(GoodsDetailActivity::class.java)
        ActivityStack.INSTANCE.finishActivity(com.calvetec.app.ui.coupon.GoodsDetailActivity::class.java)
        finish()
    }

    override fun createBinding(): TouristSubmitOrderBinding {
        return TouristSubmitOrderBinding.inflate(layoutInflater)
    }

    /**
     * super is not called, so the system back key runs the same cart check as the title bar.
     */
    override fun onBackPressed() {
        exitWithCartCheck()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing intent or a non-OK result ends handling before the request code is checked.
        data ?: return
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            101 -> {
                val result = data.getStringExtra("CODED_CONTENT")
                // Only scans whose text contains "shop_id=" are used. The shop_id parameter goes
                // to loadStoreInfo with the watcher detached, so filling in the store name does
                // not start a search; any other scan shows a toast.
                if (!result.isNullOrEmpty() && result.contains("shop_id=")) {
                    val shopId = QueryParser(result).getParam("shop_id")
                    binding.etName.removeTextChangedListener(searchWatcher)
                    viewModel.loadStoreInfo(shopId)
                } else {
                    ToastUtil2.showToast("Pls scan the shop's Shop QR.", android.widget.Toast.LENGTH_SHORT)
                }
            }
        }
    }

    override fun handleIntent(it: Intent) {
        super.handleIntent(it)
        // The goods list is stored on the view model before any submit can read it.
        viewModel.goods = getCartData(it)
        // A missing flag defaults to editable. When the field is locked the scan button is made
        // INVISIBLE, which keeps its layout space.
        binding.etName.isEnabled = getEnableEditText(it)
        if (binding.etName.isEnabled) {
            binding.tvScan.visibility = View.VISIBLE
        } else {
            binding.tvScan.visibility = View.INVISIBLE
        }
    }

    companion object {

        private const val KEY_PAGE_CART_DATA = "KEY_PAGE_CART_DATA"
        private const val KEY_PAGE_DEFAULT_SHOP = "KEY_PAGE_DEFAULT_SHOP"
        private const val KEY_PAGE_ENABLE_EDITTEXT = "KEY_PAGE_ENABLE_EDITTEXT"

        fun start(context: Context, cartData: List<SubmitCartBean>, defaultShop: SearchUserBean?, enableEditText: Boolean) {
            val intent: Intent = Intent(context, SubmitOrderActivity::class.java)

            // The cart list is cast to Serializable to fit the extra; getCartData casts it back to
            // a list on the receiving side.
            intent.putExtra(KEY_PAGE_CART_DATA, cartData as Serializable)
            intent.putExtra(KEY_PAGE_DEFAULT_SHOP, defaultShop)
            intent.putExtra(KEY_PAGE_ENABLE_EDITTEXT, enableEditText)

            context.startActivity(intent)
        }

        fun getCartData(intent: Intent): List<SubmitCartBean> {
            return intent.getSerializableExtra(KEY_PAGE_CART_DATA) as List<SubmitCartBean>
        }

        fun getEnableEditText(intent: Intent): Boolean {
            // The default true here matches the fallback used in handleIntent when a caller omits
            // the flag.
            return intent.getBooleanExtra(KEY_PAGE_ENABLE_EDITTEXT, true)
        }

    }
}
