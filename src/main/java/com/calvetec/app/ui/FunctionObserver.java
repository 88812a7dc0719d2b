/*
 * Adapts a Kotlin one-argument function into a LiveData Observer so MessageActivity can pass its
 * lambdas to observe(). Each changed value is handed straight to the function, and the function's
 * return value is dropped. Equality and hash code follow the wrapped function, so two adapters
 * around the same function compare equal.
 */
package com.calvetec.app.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Only an object that is both an Observer and a FunctionAdapter can be equal; anything
        // else, including null, gives false.
        return ((other instanceof Observer))
                && ((other instanceof FunctionAdapter))
                ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        // The delegate is never null because the constructor rejects a null function.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object item) {
        function.invoke(item);
    }
}
