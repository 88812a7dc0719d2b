package app.message;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * No-argument action that loads the inviting shop in the view model (fetchShopInfo); given to ShopInviteHandler.
 */
public final class ReloadDataAction extends Lambda implements Function0 {
    public static final ReloadDataAction INSTANCE = new ReloadDataAction();

    public ReloadDataAction() {
        super(0);
    }

    public final void execute() {
        ChatMessageManager.getViewModel().fetchShopInfo();
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
