/*
 * Recognises one exact invitation text asking the recipient to join a shop and runs the stored
 * callback when it arrives; unlike the quote handlers, its Companion has no send method.
 */
package app.message;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.message.MessageHandler;

/**
 * 店铺邀请消息处理器。
 * 识别加入店铺的邀请文本并触发回调。
 */
public final class ShopInviteHandler implements MessageHandler {
    public static final Companion Companion = new Companion(null);

    /**
     * Invoked with no arguments each time the invitation text is handled.
     */
    public final Function0<Unit> callback;

    public boolean handleIfMatch(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (isMatch(data)) {
            this.callback.invoke();
            return true;
        }
        return false;
    }

    public ShopInviteHandler(Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.callback = block;
    }

    @Override
    public boolean handle(Object o) {
        // A non-String payload throws ClassCastException; a null payload fails the check in
        // handleIfMatch.
        return handleIfMatch((String) o);
    }

    @Override
    public boolean matches(Object o) {
        return isMatch((String) o);
    }

    public boolean isMatch(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The literal uses a full-width comma after Hi, so the same words typed with an ASCII
        // comma do not match.
        return Intrinsics.areEqual("Hi，我希望你加入我的店铺！", data);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
