// Stand-in for the Tencent IM SDK (not served; the real one is a chat cloud service with native code):
// content of a message that bundles other messages (a forwarded chat record): its title and one
// summary line per bundled message.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMergerElem {
    private final String title;
    private final List<String> abstractList;

    V2TIMMergerElem(String title, List<String> abstractList) {
        this.title = title;
        this.abstractList = abstractList != null ? new ArrayList<>(abstractList) : new ArrayList<>();
    }

    public String getTitle() {
        return title;
    }

    public List<String> getAbstractList() {
        return abstractList;
    }
}
