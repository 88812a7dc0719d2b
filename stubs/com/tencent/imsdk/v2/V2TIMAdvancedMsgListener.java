// Stand-in for the Tencent IM SDK (not served; the real one is a chat cloud service with native code):
// hears every new message.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    /**
     * Only the new-message callback is here; the SDK's listener also has callbacks for revoked
     * messages and read receipts.
     */
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
