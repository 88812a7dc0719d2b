/*
 * Recognises the two exact reply texts a shop owner sends about a quote application and runs a
 * callback when either one arrives. The Companion sends those same texts as one-to-one Tencent IM
 * text messages. Sending and matching only line up while the literals in both places stay
 * identical.
 */
package app.message;

import kotlin.Unit;

import com.corelibs.utils.LogUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.message.MessageHandler;

/**
 * 报价申请结果消息处理器。
 * 识别「同意」或「拒绝」文本并触发回调；Companion 供店主发送同意或拒绝的文本。
 */
public final class QuoteAcceptHandler implements MessageHandler {
    public static final Companion Companion = new Companion(null);

    /**
     * Runs once per matching message and takes no arguments, so it cannot tell agreement from
     * rejection.
     */
    public final Function0<Unit> callback;

    /**
     * Returns true only after invoking the callback; a non-matching text returns false with no
     * side effect.
     */
    public boolean handleIfMatch(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (isMatch(data)) {
            this.callback.invoke();
            return true;
        }
        return false;
    }

    public QuoteAcceptHandler(Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.callback = block;
    }

    @Override
    public boolean handle(Object o) {
        // The cast assumes a String payload: any other type throws ClassCastException, and null
        // then fails the check in handleIfMatch.
        return handleIfMatch((String) o);
    }

    @Override
    public boolean matches(Object o) {
        return isMatch((String) o);
    }

    public boolean isMatch(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Comparison is exact and case-sensitive, so extra whitespace or changed wording does not
        // match.
        return Intrinsics.areEqual("Okay, your application has been Agreed.", data) || Intrinsics.areEqual("Sorry, your application has been Rejected.", data);
    }

    public static final class Companion {
        public Companion() {
        }

        public final void sendAcceptMessage(String imId) {
            Intrinsics.checkNotNullParameter(imId, "imId");
            LogUtils.INSTANCE.d("我是老板，接受报价");
            // No send callback is passed, so whether delivery succeeds or fails is not reported
            // here.
            V2TIMManager.getInstance().sendC2CTextMessage("Okay, your application has been Agreed.", imId, null);
        }

        public final void sendRejectMessage(String imId) {
            Intrinsics.checkNotNullParameter(imId, "imId");
            LogUtils.INSTANCE.d("我是老板，拒绝报价");
            V2TIMManager.getInstance().sendC2CTextMessage("Sorry, your application has been Rejected.", imId, null);
        }

        /**
         * Called by the static Companion field initializer; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
