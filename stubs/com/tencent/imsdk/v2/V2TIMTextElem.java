// Stand-in for the Tencent IM SDK (not served; the real one is a chat cloud service with native code):
// text content of a message.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
