// Stand-in for the Tencent IM SDK (not served; the real one is a chat cloud service with native code):
// image content of a message: the picture file on this device that the message carries.
package com.tencent.imsdk.v2;

public class V2TIMImageElem {
    /**
     * Only a local path is held; the SDK's image element also lists the original, large and
     * thumbnail images.
     */
    private final String path;

    V2TIMImageElem(String path) {
        this.path = path;
    }

    /** The local path of the picture sent. */
    public String getPath() {
        return path;
    }
}
