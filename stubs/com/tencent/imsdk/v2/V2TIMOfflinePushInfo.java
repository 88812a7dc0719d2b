// Stand-in for the Tencent IM SDK (not served; the real one is a chat cloud service with native code):
// push settings of a sent message; this device-local stand-in sends no pushes.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
