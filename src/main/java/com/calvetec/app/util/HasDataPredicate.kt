/*
 * Returns true only when a response's data is a non-empty list; otherwise false.
 */
package com.calvetec.app.util

import com.calvetec.lib.network.BaseResponse

internal object HasDataPredicate : (BaseResponse<*>?) -> Boolean {

    override fun invoke(it: BaseResponse<*>?): Boolean {
        val data = it?.data as? List<*>
        return !data.isNullOrEmpty()
    }
}
