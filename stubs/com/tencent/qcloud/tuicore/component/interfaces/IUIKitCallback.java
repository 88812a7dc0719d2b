// Stand-in for TUIKit's tuicore (source-only UI kit, not served): result of a kit call with a value.
package com.tencent.qcloud.tuicore.component.interfaces;

public abstract class IUIKitCallback<T> {
    public void onSuccess(T data) {
    }
}
