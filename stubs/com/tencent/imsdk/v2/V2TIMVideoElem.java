// Stand-in for the Tencent IM SDK (not served; the real one is a chat cloud service with native code):
// video content of a message; this stand-in creates no video messages, so getter results stay null.
package com.tencent.imsdk.v2;

public class V2TIMVideoElem {
}
