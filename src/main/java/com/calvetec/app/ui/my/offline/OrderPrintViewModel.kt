/*
 * Keeps the receipt screen's state across configuration changes. It holds LiveData for the order,
 * the customer, the printing and generating flags, the generated order result and a one-shot
 * printed event. Printing is chained: printSavedAddress defers to resumePrint while the order is
 * still in edit mode. resumePrint then leaves edit mode and publishes the order result, so a later
 * printSavedAddress call sends the bitmap. The printer state listener is registered with the
 * PrinterManager singleton and removed in onCleared.
 */
package com.calvetec.app.ui.my.offline

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.helpers.PrinterManager
import app.shop.GoodsApi
import com.calvetec.lib.cache.PrintAddressCache
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.bean.OrderCompute
import com.taldefen.batteryhappy.bean.ScanSotreBean
import com.taldefen.batteryhappy.bean.SellCartDetailBean
import dalvito.base.mvvm.BaseViewModel
import event.EventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * State of the order receipt screen: the order shown, its customer, the printer flow flags and the
 * generation of a new order. An order opened for editing is generated on confirm; printing sends
 * the receipt image to the saved Bluetooth printer.
 */
class OrderPrintViewModel : BaseViewModel() {

    /**
     * State of the printer search, held here so it survives recreation.
     */
    enum class ScanState {
        STATE_IDLE,
        STATE_SCANNING
    }

    private val goodsApi by lazy { GoodsApi() }

    private val detailLiveData = MutableLiveData<SellCartDetailBean>()
    val detailData: LiveData<SellCartDetailBean> = detailLiveData

    /**
     * Nullable, so setScanStore(null) clears the customer; resumePrint sends whatever value is
     * current.
     */
    private val scanStoreLiveData = MutableLiveData<ScanSotreBean?>()
    val scanStoreData: LiveData<ScanSotreBean?> = scanStoreLiveData

    /**
     * Starts false and is true only while printSavedAddress is sending.
     */
    private val printingLiveData = MutableLiveData(false)
    val printingData: LiveData<Boolean> = printingLiveData

    /**
     * True while the request of resumePrint runs.
     */
    private val generatingLiveData = MutableLiveData(false)
    val generatingData: LiveData<Boolean> = generatingLiveData

    /**
     * Data map of the generation response, or an empty map when the response has none.
     */
    private val orderResultLiveData = MutableLiveData<Map<String, String>>()
    val orderResultData: LiveData<Map<String, String>> = orderResultLiveData

    // Fires once a receipt has been sent to the printer.
    private val printedEvent = EventLiveData()
    val voidData: LiveData<Void?> = printedEvent

    /**
     * Needed by resumePrint; while null, generating does nothing.
     */
    var orderCompute: OrderCompute? = null
    var draftId: Int = -1
    var newOrder: Boolean = true
    var backToSell: Boolean = false
    /**
     * Starts true and is set false only in resumePrint's result block; isEditMode returns it.
     */
    var showEdit: Boolean = true
    var waitingForPrint: Boolean = false
    /**
     * Read and cleared by shouldAutoPrint.
     */
    var awaitingPrint: Boolean = false
    /**
     * Starts true; onPrinterConnected sets it back to true.
     */
    var isAutoRetry: Boolean = true
    var scanState: ScanState = ScanState.STATE_IDLE

    private var qrBitmap: Bitmap? = null
    private var printerStateListener: PrinterManager.StateListener? = null

    fun setSellCartDetail(detail: SellCartDetailBean?) {
        if (detail != null) {
            // A null detail keeps the previous order instead of clearing it.
            detailLiveData.value = detail
        }
    }

    fun setScanStore(bean: ScanSotreBean?) {
        scanStoreLiveData.value = bean
    }

    /** The order is still being edited until it has been generated. */
    fun isEditMode(): Boolean = showEdit

    fun isReturnToSell(): Boolean = backToSell

    /** Print controls belong to a shown order. */
    fun shouldShowPrintControls(): Boolean = detailLiveData.value != null

    /** Label of the confirm button of the printer dialogs. */
    fun getConfirmLabel(): String = if (isEditMode()) "Generate Order" else "Confirm"

    fun setPrinterStateListener(listener: PrinterManager.StateListener) {
        // Unregisters the previous listener first, so repeated calls leave only one registered.
        printerStateListener?.let { PrinterManager.INSTANCE.removeStateListener(it) }
        printerStateListener = listener
        PrinterManager.INSTANCE.addStateListener(listener)
    }

    /**
     * Checks availability of the printer at the cached address.
     */
    fun isPrintReady(): Boolean = PrinterManager.INSTANCE.isPrinterAvailable(PrintAddressCache.INSTANCE.savedAddress)

    fun onPrinterConnected() {
        // A working connection re-arms the single reconnect after a failure.
        isAutoRetry = true
    }

    /** True once after a connection that was started to print. */
    fun shouldAutoPrint(): Boolean {
        // Read-and-clear: e.g. true on the first call, then false until awaitingPrint is set
        // again.
        val autoPrint = awaitingPrint
        awaitingPrint = false
        return autoPrint
    }

    fun saveQrBitmap(context: Context, bitmap: Bitmap) {
        qrBitmap = bitmap
    }

    /** Passes each device found by the scan to the picker. */
    fun connectDevice(device: BluetoothDevice, onFound: (BluetoothDevice) -> Unit) {
        // Hands the device straight back; no connection is made here.
        onFound(device)
    }

    fun connectToAddress(address: String) {
        PrinterManager.INSTANCE.connect(address)
    }

    /**
     * Sends the receipt image to the printer at the saved address, off the main thread. An order
     * still being edited is generated first; its receipt then prints with the number and date.
     */
    fun printSavedAddress(context: Context, address: String, bitmap: Bitmap) {
        // While editing, nothing is printed: only the order is generated.
        if (isEditMode()) return resumePrint()
        qrBitmap = bitmap
        // Set on the main thread before the background job starts.
        printingLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // print runs only when the printer at the given address is available; either check
            // failing counts as not printed.
            val printed = PrinterManager.INSTANCE.isPrinterAvailable(address) && PrinterManager.INSTANCE.print(bitmap)
            // The LiveData value and the event are set back on the main thread.
            launch(Dispatchers.Main) {
                printingLiveData.value = false
                if (printed) {
                    printedEvent.call()
                } else {
                    showMessage("Print failed")
                }
            }
        }
    }

    /** Generates the edited order; the order number and date then come back in orderResultData. */
    fun resumePrint() {
        // Without an orderCompute nothing is generated and the generating flag stays false.
        val compute = orderCompute ?: return
        generatingLiveData.value = true
        LaunchBuilder<BaseResponse<*>?> {
            // Sends the computed order with the current customer, which may be null.
            goodsApi.printOrderNative(compute, scanStoreLiveData.value)
        }.setBlock {
            // Edit mode ends in the result block, so the next printSavedAddress sends the image
            // instead of generating again.
            showEdit = false
            @Suppress("UNCHECKED_CAST")
            orderResultLiveData.value = (it?.getData() as? Map<String, String>) ?: emptyMap()
        }.setOnFinally {
            // Cleared in the finally handler, so the flag is reset whatever the outcome.
            generatingLiveData.value = false
        }.setShowLoading(false).launch()
    }

    override fun onCleared() {
        super.onCleared()
        // The singleton holds the listener, so it is removed here when the view model ends.
        printerStateListener?.let { PrinterManager.INSTANCE.removeStateListener(it) }
    }
}
