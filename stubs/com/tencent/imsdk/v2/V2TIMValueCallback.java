// Stand-in for the Tencent IM SDK (not served; the real one is a chat cloud service with native code):
// result of an IM call that returns a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
