/*
 * Holds the two pictures a user takes, uploads them one after the other to get remote URLs, and
 * then submits both URLs together with the query keyword and filter. Setting a local path clears
 * that picture's URL and republishes the check state, so a replaced picture is uploaded again on
 * the next submit. Each successful upload re-enters submitPictures, which moves the flow on to the
 * next step. The page loading looks up one market item for the same keyword and filter, and
 * shopRelation compares that item's shop with the logged-in user.
 */
package com.calvetec.app.ui.zerobuy2.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.AppDataManager
import app.shop.StockRepository
import app.shop.ZeroBuyRepository
import app.util.NumberFormatter
import com.corelibs.utils.UserHelper
import com.taldefen.batteryhappy.bean.MarketListBean
import com.taldefen.batteryhappy.bean.ScanSotreBean
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.BasePageViewModel
import java.io.File

class UploadPayPictureViewModel : BasePageViewModel<MarketListBean>() {

    fun hasQueryKeyword() = queryKeyword.isNotEmpty()

    /**
     * Assigning a new path discards the stale URL and refreshes checkResult, so the observed state
     * always follows the latest paths.
     */
    var firstPicturePath: String? = null
        set(value) {
            field = value
            firstPictureUrl = null
            updateCheckState()
        }
    var secondPicturePath: String? = null
        set(value) {
            field = value
            secondPictureUrl = null
            updateCheckState()
        }

    var firstPictureUrl: String? = null
    var secondPictureUrl: String? = null

    /**
     * The lazy delegates create each repository only on first access; payRepository is only
     * touched by uploads, productRepository only by loadData.
     */
    private val checkRepositoryLazy = lazy {
        ZeroBuyRepository()
    }
    private val payRepositoryLazy = lazy {
        AppDataManager()
    }
    private val productRepositoryLazy = lazy {
        StockRepository()
    }

    private val checkRepository by checkRepositoryLazy
    private val payRepository by payRepositoryLazy
    private val productRepository by productRepositoryLazy

    var queryKeyword: String = ""
    var queryFilter: String = ""

    private val submitResult = MutableLiveData<Boolean?>()
    val submitResultLiveData: LiveData<Boolean?> = submitResult

    private val checkResult = MutableLiveData<Int?>()
    /**
     * -1 表示所有图片都填充了
     * 0 表示第一张没有填充
     * 1 表示第二张没有填充
     *
     */
    val checkResultLiveData: LiveData<Int?> = checkResult

    /**
     * The first picture takes precedence: with only the second picture set, the result is still 0;
     * with the first set and the second null it is 1; with both set it is -1.
     */
    fun updateCheckState() {
        if (firstPicturePath.isNullOrEmpty()) {
            checkResult.value = 0
        } else if (secondPicturePath.isNullOrEmpty()) {
            checkResult.value = 1
        } else {
            checkResult.value = -1
        }
    }

    /**
     * Each call does a single step: upload the first picture, or upload the second, or submit. An
     * upload that succeeds stores its URL and calls this method again, so one tap runs the whole
     * chain unless a step fails.
     */
    fun submitPictures() {
        when {
            firstPictureUrl.isNullOrEmpty() -> {
                val localPath = firstPicturePath
                if (localPath.isNullOrEmpty()) {
                    showMessage("Please take pictures")
                    return
                }
                LaunchBuilder(blockIO = {
                    payRepository.uploadFile(File(localPath))
                })
                    .setBlock { response ->
                        val url = response.data?.url
                        if (url.isNullOrEmpty()) {
                            // An empty or missing URL stops the chain, so the same picture is
                            // uploaded again on the next call.
                            showMessage("Abnormal image address")
                        } else {
                            firstPictureUrl = url
                            submitPictures()
                        }
                    }
                    .setOnFailure {
                        showMessage("Image upload failed, please try again")
                    }
                    .launch()
            }

            secondPictureUrl.isNullOrEmpty() -> {
                val localPath = secondPicturePath
                if (localPath.isNullOrEmpty()) {
                    showMessage("Please take pictures")
                    return
                }
                LaunchBuilder(blockIO = {
                    payRepository.uploadFile(File(localPath))
                })
                    .setBlock { response ->
                        val url = response.data?.url
                        if (url.isNullOrEmpty()) {
                            showMessage("Abnormal image address")
                        } else {
                            secondPictureUrl = url
                            submitPictures()
                        }
                    }
                    .setOnFailure {
                        showMessage("Image upload failed, please try again")
                    }
                    .launch()
            }

            else -> {
                // This branch is reached only when both URLs are non-empty, so the empty-string
                // fallbacks never apply here. No failure handler is set, so submitResult only ever
                // receives true.
                LaunchBuilder({
                    checkRepository.submitCouponOrderCheckPicture(
                        firstPictureUrl ?: "",
                        secondPictureUrl ?: "",
                        queryKeyword,
                        queryFilter
                    )
                })
                    .setBlock { response ->
                        submitResult.value = true
                    }
                    .launch()
            }
        }
    }

    /**
     * 0: no item loaded, 1: item belongs to another shop, 2: item belongs to the current user
     */
    val shopRelation: Int
        get() {
            // Returns 0 before any item is loaded.
            val item = liveData.value ?: return 0
            val shop = ScanSotreBean.convert(item)
            // The user id string is parsed to an Int, with 0 as the fallback. For example, user
            // "42" and shop_id 42 give 2, while shop_id 7 gives 1.
            return with(NumberFormatter.INSTANCE.toInt(UserHelper.getUserIdString(), 0)) {
                when (this@with) {
                    shop.shop_id -> 2
                    else -> 1
                }
            }
        }

    /**
     * The page argument is ignored, so each load makes the same query.
     */
    override suspend fun loadData(page: Any?): MarketListBean? {
        val response = productRepository.updateOrder(queryKeyword, queryFilter)
        val productResult = response.data
        // Only the first entry of the result list is kept; an empty or missing list yields null,
        // which isEmpty2 treats as no data.
        val product = productResult?.list?.firstOrNull()
        return product
    }

    /**
     * Only a null result counts as empty.
     */
    override fun isEmpty2(result: MarketListBean?): Boolean {
        return result == null
    }
}
