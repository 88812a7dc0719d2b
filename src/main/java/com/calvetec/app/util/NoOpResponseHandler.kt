/*
 * Accepts any response, including null, and does nothing with it.
 */
package com.calvetec.app.util

import com.calvetec.lib.network.BaseResponse

internal object NoOpResponseHandler : (BaseResponse<*>?) -> Unit {

    override fun invoke(response: BaseResponse<*>?) {

    }
}
