package app.message;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * No-argument action that loads the special quotes in the view model (fetchQuotes); given to QuoteApplyHandler.
 */
public final class ClearCacheAction extends Lambda implements Function0 {
    public static final ClearCacheAction INSTANCE = new ClearCacheAction();

    public ClearCacheAction() {
        super(0);
    }

    public final void execute() {
        ChatMessageManager.getViewModel().fetchQuotes();
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
