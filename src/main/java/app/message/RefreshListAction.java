package app.message;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * No-argument action that reloads the rebate status in the view model (fetchRebateStatus); given to QuoteAcceptHandler.
 */
public final class RefreshListAction extends Lambda implements Function0 {
    public static final RefreshListAction INSTANCE = new RefreshListAction();

    public RefreshListAction() {
        super(0);
    }

    public final void execute() {
        ChatMessageManager.getViewModel().fetchRebateStatus();
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
