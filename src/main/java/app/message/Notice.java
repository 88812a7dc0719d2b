/*
 * Immutable holder pairing a notice id with its message text, both required to be non-null.
 */
package app.message;

import kotlin.jvm.internal.Intrinsics;

/**
 * 通知消息体，包含通知 ID 与内容。
 */
public final class Notice {
    public final String id;
    public final String message;

    public Notice(String id, String msg) {
        // Both arguments are checked before any field is set, so a null argument throws and no
        // instance is created.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.id = id;
        this.message = msg;
    }

    public final String getId() {
        return id;
    }

    public final String getMessage() {
        return message;
    }
}
