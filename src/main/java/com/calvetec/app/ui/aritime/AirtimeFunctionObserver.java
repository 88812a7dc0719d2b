/*
 * Adapts a Kotlin one-argument function into a LiveData Observer that passes every changed value
 * to it. Equality and hash code follow the wrapped function, so two wrappers around the same
 * function count as one observer. The function must be non-null, or hashCode throws.
 */
package com.calvetec.app.ui.aritime;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AirtimeFunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public AirtimeFunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof Observer && o instanceof FunctionAdapter ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }
}
