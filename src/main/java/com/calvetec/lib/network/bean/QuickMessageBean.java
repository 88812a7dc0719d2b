/*
 * Immutable quick message holding a key text, its content, and the id and imid of an ask shop.
 * keys and content are rejected if null at construction, while the two ask fields may be null.
 */
package com.calvetec.lib.network.bean;

import kotlin.jvm.internal.Intrinsics;

public final class QuickMessageBean {

    private final String keys;
    private final String content;
    private final String ask_shop_id;
    private final String ask_shop_imid;

    public QuickMessageBean(String keys, String content, String ask_shop_id, String ask_shop_imid) {
        Intrinsics.checkNotNullParameter(keys, "keys");
        Intrinsics.checkNotNullParameter(content, "content");
        this.keys = keys;
        this.content = content;
        this.ask_shop_id = ask_shop_id;
        this.ask_shop_imid = ask_shop_imid;
    }

    public final String getAsk_shop_id() {
        return ask_shop_id;
    }

    public final String getAsk_shop_imid() {
        return ask_shop_imid;
    }

    public final String getContent() {
        return content;
    }

    public final String getKeys() {
        return keys;
    }
}
