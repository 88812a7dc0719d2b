/*
 * Ends the blacklist-clearing request; success and failure are both ignored, so nothing is
 * reported.
 */
package com.calvetec.app.ui;

import com.tencent.imsdk.v2.V2TIMValueCallback;

public final class BlacklistRemoveCallback implements V2TIMValueCallback {
    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onError(int code, String desc) {
    }
}
