/*
 * Requests a video of the given type for videoId from LocationService, with no loading indicator
 * and an empty failure handler.
 */
package battery.app.lib.ui

import dalvito.base.mvvm.BaseViewModel
import location.LocationService

class VideoViewModel : BaseViewModel() {
    private val locationService by lazy { LocationService() }

    /** 视频id */
    var videoId: String? = null

    /** 加载视频 */
    fun loadVideo(type: Int) {
        // Nothing is requested while videoId is null.
        val id = videoId ?: return
        LaunchBuilder { locationService.getVideo(type, id) }
            .setOnFailure {}
            .setShowLoading(false)
            .launch()
    }

}
