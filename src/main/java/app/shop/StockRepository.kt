/*
 * Wraps two Retrofit APIs and a local stock cache behind suspend functions, each of which switches
 * to the IO dispatcher before working. The cache methods read or write through a new StockPreCache
 * on every call, so this class holds no list of its own. Merging and deleting read the cached
 * list, change it through ClassProductBean helpers, and then pass it to saveCachedStock. The order
 * methods build a filter map and hand it to the order API.
 */
package app.shop

import com.calvetec.lib.cache.StockPreCache
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.api.ERPApi
import com.calvetec.lib.network.bean.ClassProductBean
import com.calvetec.lib.network.bean.ProductBean
import com.calvetec.lib.network.bean.ProductModelBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xf.RetrofitFactory
import service.AppRepository

class StockRepository {
    /**
     * Both services are lazy, so each Retrofit proxy is built on first use. orderApi serves the
     * order endpoints and erpApi serves the stock endpoints.
     */
    private val orderApi: AppRepository by lazy { RetrofitFactory.create(AppRepository::class.java) }
    private val erpApi: ERPApi by lazy { RetrofitFactory.create(ERPApi::class.java) }

    /**
     * 从网络获取截留清单
     * @param start 从指定id开始
     * @param id 获取某一条
     */
    suspend fun getStock(start: String?, id: String?) = withContext(Dispatchers.IO) {
        erpApi.getStock(start, id)
    }

    /**
     * 保存到网络
     */
    suspend fun saveStock(stock: String) = withContext(Dispatchers.IO) {
        erpApi.saveStock(stock)
    }

    /**
     * 合并1条数据
     */
    suspend fun mergeProductIntoCache(product: ClassProductBean?): BaseResponse<List<ClassProductBean>?> =
        withContext(Dispatchers.IO) {
            // A null product leaves the cache untouched and returns a success response with null
            // data.
            if (product == null) return@withContext BaseResponse.createSuccessResponse(null)
            // This reads the cache directly rather than through getCachedStock. The merged result
            // is then written back, and the response carries the merged list.
            val cache = StockPreCache().value
            val result = ClassProductBean.merge(cache, product)
            saveCachedStock(result)
        }

    /**
     * 删除1条产品
     */
    suspend fun removeProduct(product: ProductBean?): BaseResponse<List<ClassProductBean>?> =
        withContext(Dispatchers.IO) {
            val res = getCachedStock()
            // The cached data may be null, and the product may also be null, when both are passed
            // to deleteProduct.
            val result = ClassProductBean.deleteProduct(res.data, product)
            saveCachedStock(result)
        }

    /**
     * 保存数据到缓存
     */
    suspend fun saveCachedStock(list: List<ClassProductBean>?): BaseResponse<List<ClassProductBean>?> =
        withContext(Dispatchers.IO) {
            // A null list clears the cache instead of storing null. In both cases the response
            // echoes the input list.
            if (list == null)
                StockPreCache().clear()
            else StockPreCache().value = list
            BaseResponse.createSuccessResponse(list)
        }

    /**
     * 清空缓存
     */
    suspend fun clearCache(): BaseResponse<List<ClassProductBean>?> = withContext(Dispatchers.IO) {
        StockPreCache().clear()
        BaseResponse.createSuccessResponse(null)
    }


    /**
     * 从缓存中获取
     */
    suspend fun getCachedStock(): BaseResponse<List<ClassProductBean>?> = withContext(Dispatchers.IO) {
        val result = StockPreCache().value
        BaseResponse.createSuccessResponse(result)
    }

    /**
     * 获取维度
     */
    suspend fun getProductModels(): BaseResponse<List<ProductModelBean>> = withContext(Dispatchers.IO) {
        // The model items are derived from the current cache contents, which may be null.
        val list = getCachedStock().data
        val result = ClassProductBean.getModelItem(list)
        BaseResponse.createSuccessResponse(result)
    }


    /**
     * 获取出货订单
     */
    suspend fun queryOrders(more: String?, mobile: String?, date: String?
    ) = withContext(Dispatchers.IO) {
        // "page" is always "1" and "more" is always sent, even when null. "staff" and "type" are
        // added only when given. For example, mobile "138" with a null date gives {page=1, more=…,
        // staff=138}.
        val filter: MutableMap<String?, Any?> = mutableMapOf("page" to "1", "more" to more)
        if (mobile != null) {
            filter["staff"] = mobile
        }
        if (date != null) {
            filter["type"] = date
        }
        orderApi.fetchOrders(filter)
    }

    /**
     * 获取入仓订单
     */
    suspend fun queryOrderList(more: String?, mobile: String?, date: String?
    ) = withContext(Dispatchers.IO) {
        // This builds the same filter as queryOrders but sends it to the fetchOrderList endpoint.
        val filter: MutableMap<String?, Any?> = mutableMapOf("page" to "1", "more" to more)
        if (mobile != null) {
            filter["staff"] = mobile
        }
        if (date != null) {
            filter["type"] = date
        }
        orderApi.fetchOrderList(filter)
    }

    /**
     * 更新出货订单
     */
    suspend fun updateOrder(orderId: String?, status: String?) =
        withContext(Dispatchers.IO) {
            // The status value is sent under the "order_number" key.
            val filter: MutableMap<String?, Any?> = mutableMapOf("order_id" to orderId, "order_number" to status)
            orderApi.postOrderUpdate(filter)
        }

}
