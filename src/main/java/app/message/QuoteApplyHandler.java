/*
 * Recognises the one exact text an employee sends to ask the shop owner to approve a quote
 * application, and runs a callback when it arrives. The Companion, reached directly or through a
 * static shortcut, sends that same text as a one-to-one Tencent IM message.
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
 * 报价申请消息处理器。
 * 员工向店主发送报价申请；收到该消息时，本处理器识别并触发回调。
 */
public final class QuoteApplyHandler implements MessageHandler {
    public static final Companion Companion = new Companion(null);

    /**
     * Invoked with no arguments each time a matching message is handled.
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

    public QuoteApplyHandler(Function0<Unit> block) {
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
        // Only this exact, case-sensitive text matches; any other string returns false.
        return Intrinsics.areEqual("Boss, Pls approve my application.", data);
    }

    // Static form of Companion.sendApplyMessage, for Kotlin callers (QuoteApplyHandler.sendApplyMessage(imId)).
    public static void sendApplyMessage(String imId) {
        Companion.sendApplyMessage(imId);
    }

    public static final class Companion {
        public Companion() {
        }

        public final void sendApplyMessage(String imId) {
            // A null imId is ignored silently instead of throwing, unlike the null checks
            // elsewhere in these handlers.
            if (imId == null) {
                return;
            }
            LogUtils.INSTANCE.d("我是员工，发送申请报价信息");
            // The sent text must stay identical to the literal in isMatch, or the receiving side
            // will not recognise it; no send callback is passed.
            V2TIMManager.getInstance().sendC2CTextMessage("Boss, Pls approve my application.", imId, null);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
