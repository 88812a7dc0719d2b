/*
 * Banner action holding the conversation id that handleShareResult passes in; invoke opens that
 * chat and returns Unit, leaving startChat's second argument at its default.
 */
package app.helpers;

import app.im.ChatMessageSender;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShareHelperSendAction extends Lambda implements Function0 {
    public final String text;

    @Override
    public Object invoke() {
        invokeSend();
        return Unit.INSTANCE;
    }

    public final void invokeSend() {
        ChatMessageSender.startChat$default(ChatMessageSender.instance, this.text, null, 2, null);
    }

    public ShareHelperSendAction(String str) {
        super(0);
        this.text = str;
    }
}
