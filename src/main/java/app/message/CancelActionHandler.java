package app.message;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Cancel-button action of the shop invite dialog; forwards to the view model's reloadFirstPage.
 */
public final class CancelActionHandler extends Lambda implements Function0 {
    public static final CancelActionHandler INSTANCE = new CancelActionHandler();

    public CancelActionHandler() {
        super(0);
    }

    public final void execute() {
        ChatMessageManager.getViewModel().reloadFirstPage();
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
