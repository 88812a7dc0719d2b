package app.message;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * No-argument action that refreshes the view model list; given to QuoteAcceptHandler.
 */
public final class RefreshListAction extends Lambda implements Function0 {
    public static final RefreshListAction INSTANCE = new RefreshListAction();

    public RefreshListAction() {
        super(0);
    }

    public final void execute() {
        ChatMessageManager.getViewModel().refreshList();
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
