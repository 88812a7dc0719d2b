package app.message;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Primary-button action of the shop invite dialog; forwards to the view model's reloadSecondPage.
 */
public final class PrimaryActionHandler extends Lambda implements Function0 {
    public static final PrimaryActionHandler INSTANCE = new PrimaryActionHandler();

    public PrimaryActionHandler() {
        super(0);
    }

    public final void execute() {
        ChatMessageManager.getViewModel().reloadSecondPage();
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
