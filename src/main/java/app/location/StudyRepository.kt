/*
 * Runs each StudyApi call on the IO dispatcher inside a suspend function and passes its result
 * back unchanged.
 */
package app.location

import com.calvetec.lib.network.api.StudyApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xf.RetrofitFactory

class StudyRepository {
    /**
     * Built once, on the first call of any method, and shared by all later calls.
     */
    private val api by lazy {
        RetrofitFactory.badCall(StudyApi::class.java)
    }

    suspend fun studyPage(id: Int) = withContext(Dispatchers.IO) {
        api.studyPage(id)
    }

    suspend fun hitPage(id: Int) = withContext(Dispatchers.IO) {
        api.hitPage(id)
    }

    suspend fun getStudyList() = withContext(Dispatchers.IO) {
        api.getStudyList()
    }

    suspend fun getUnStudyCount() = withContext(Dispatchers.IO) {
        api.getUnStudyCount()
    }
}
