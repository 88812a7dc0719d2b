/*
 * Adapts a one-argument Kotlin function into a LiveData Observer and forwards each changed value
 * to it. Equality and hash follow the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package com.calvetec.app.operate.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * 将 Function1 包装为 LiveData 的 Observer。
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    // LiveData事件值变化回调
    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    // 被包装的函数相同时视为相等
    @Override
    public final boolean equals(Object obj) {
        // Another Observer that is also a FunctionAdapter matches when its delegate equals this
        // one's; anything else, null included, is unequal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
