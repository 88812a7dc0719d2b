/*
 * fetchRecords switches to Dispatchers.IO for the getRecord call and returns its result, so the
 * call never runs on the caller's dispatcher.
 */
package app.location

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xf.RetrofitFactory

/**
 * Repository for the airtime top-up records: the service is built once, on first use.
 */
class AirtimeApi {
    private val api by lazy {
        RetrofitFactory.create(com.calvetec.lib.network.api.AirtimeApi::class.java)
    }

    suspend fun fetchRecords() = withContext(Dispatchers.IO) {
        api.getRecord()
    }
}
