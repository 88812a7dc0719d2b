/*
 * Predicate run over the queued notices that compares each notice's ID with the captured string;
 * the text listener passes the incoming message ID, so a true result means that message is already
 * waiting.
 */
package app.message;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SenderMatchPredicate extends Lambda implements Function1 {
    public final String sender;

    public SenderMatchPredicate(String str) {
        super(1);
        this.sender = str;
    }

    public final Boolean matchesSender(Notice notice) {
        Intrinsics.checkNotNullParameter(notice, "it");
        return Intrinsics.areEqual(notice.getId(), sender);
    }

    @Override
    public Object invoke(Object obj) {
        return matchesSender((Notice) obj);
    }
}
