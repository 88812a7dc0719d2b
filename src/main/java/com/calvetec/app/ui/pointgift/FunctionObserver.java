/*
 * Adapts a Kotlin one-argument function into an Android LiveData Observer, so that a lambda can be
 * passed to observe(). Each onChanged call is forwarded to the wrapped function, and its return
 * value is discarded.
 */
package com.calvetec.app.ui.pointgift;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {
    private final Function1<? super T, Unit> function;

    public FunctionObserver(Function1<? super T, Unit> function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(T t) {
        function.invoke(t);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is decided by the wrapped function alone, so two wrappers around the same
        // function compare equal, and hashCode stays consistent with that.
        return other instanceof Observer && other instanceof FunctionAdapter
                ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
