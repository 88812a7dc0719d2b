package app.message;

import qg.Function1;

import rg.Intrinsics;
import rg.Lambda;

/**
 * Matches queued notices whose ID equals the given message ID; despite the field name, it holds a
 * message ID, not a sender.
 */
public final class SenderMatchPredicate extends Lambda implements Function1 {
    public final String sender;

    public SenderMatchPredicate(String str) {
        super(1);
        this.sender = str;
    }

    public final Boolean matchesSender(Notice notice) {
        Intrinsics.f(notice, "it");
        // Null-safe equality, so null IDs match each other.
        return Intrinsics.areEqual(notice.getId(), sender);
    }

    @Override
    public Object invoke(Object obj) {
        return matchesSender((Notice) obj);
    }
}
