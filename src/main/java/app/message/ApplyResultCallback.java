/*
 * Turns a nullable Integer status into a boolean for a boolean callback: true only when the status
 * is 2, so null or any other value gives false. ChatMessageManager.observeState feeds it the
 * rebate status through LiveDataObserverAdapter.
 */
package app.message;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ApplyResultCallback extends Lambda implements Function1 {
    public final Function1 callback;

    public ApplyResultCallback(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    public final void onApplyAccepted(Integer status) {
        boolean applied = status != null && status == 2;
        callback.invoke(applied);
    }

    @Override
    public Object invoke(Object obj) {
        onApplyAccepted((Integer) obj);
        return Unit.INSTANCE;
    }
}
