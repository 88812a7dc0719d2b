/*
 * Predicate that CollectionsKt.any applies to each MessageHandler, returning whether that
 * handler's isMatch accepts the captured message text; one true result makes the text listener
 * queue the message.
 */
package app.message;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.message.MessageHandler;

public final class ListenerAcceptPredicate extends Lambda implements Function1 {
    public final String message;

    public ListenerAcceptPredicate(String message) {
        super(1);
        this.message = message;
    }

    public final Boolean acceptsListener(MessageHandler handler) {
        Intrinsics.checkNotNullParameter(handler, "it");
        return handler.isMatch(message);
    }

    @Override
    public Object invoke(Object obj) {
        return acceptsListener((MessageHandler) obj);
    }
}
