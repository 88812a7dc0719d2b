/*
 * getVideo builds a two-entry string map of the type as text and the id. It sends the map through
 * OperateApi.checkVideo on the IO dispatcher and returns whatever that call returns.
 */
package location

import com.calvetec.lib.network.api.OperateApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xf.RetrofitFactory

/**
 * Reports a video play (type 1) or download (type 2) to the server (OperateApi.checkVideo).
 */
class LocationService {
    /**
     * Created from RetrofitFactory on first use and reused by later calls on this instance.
     */
    private val api: OperateApi by lazy { RetrofitFactory.create(OperateApi::class.java) }

    suspend fun getVideo(type: Int, id: String) = withContext(Dispatchers.IO) {
        val params = mutableMapOf<String, String>()
        // The type is sent as text, so 2 goes out as "2".
        params["type"] = type.toString()
        params["id"] = id
        api.checkVideo(params)
    }
}
