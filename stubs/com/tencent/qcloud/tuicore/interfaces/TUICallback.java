// Stand-in for TUIKit's tuicore (source-only UI kit, not served): result of a kit call with no value.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
