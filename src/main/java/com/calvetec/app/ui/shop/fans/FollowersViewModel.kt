/*
 * Pages the current user's follower list and lets a row be followed. loadData returns each page's
 * beans and, on page one, publishes the fan count; follow sends the request, then marks the bean
 * followed and reposts it with its row position.
 */
package com.calvetec.app.ui.shop.fans

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ShopRepository
import com.calvetec.lib.network.bean.ShopBean
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.page.list.BaseListPageViewModel

class FollowersViewModel : BaseListPageViewModel<ShopBean>() {
    val api by lazy { ShopRepository() }
    private val followersData = MutableLiveData<FollowRequest>()
    val followers: LiveData<FollowRequest> = followersData
    private val followedData = MutableLiveData<Int>()
    val followed: LiveData<Int> = followedData

    fun follow(data: FollowRequest) {
        LaunchBuilder {
            api.attention("${UserHelper.getUserId()}", "${data.data.id}")
        }.setBlock {
            // The bean is changed in place before posting, so observers receive it already marked
            // followed.
            data.data.followed(true)
            followersData.postValue(data)
        }.setShowLoading(false).launch()
    }

    override suspend fun loadData(page: Any?): List<ShopBean>? {
        val data = ((api.getFollowList(page as Int))).data
        val followed = data?.fans_number ?: 0
        // The count is posted only for the first page; a missing body gives 0, which still passes
        // the check.
        if (page == 1 && followed > -1) {
            followedData.postValue(followed)
        }
        return data?.fens_list
    }

    class FollowRequest(val position: Int, val data: ShopBean)

}
