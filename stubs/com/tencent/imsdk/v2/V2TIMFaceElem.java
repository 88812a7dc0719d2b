// Stand-in for the Tencent IM SDK (not served; the real one is a chat cloud service with native code):
// face content of a message; this stand-in creates no face messages, so getter results stay null.
package com.tencent.imsdk.v2;

/**
 * Empty in this stub; the SDK's face element gives getIndex and getData.
 */
public class V2TIMFaceElem {
}
