/*
 * Adapts a Kotlin Function1 into a LiveData Observer: onChanged passes each emitted value straight
 * to the function and discards its result. equals and hashCode follow the wrapped function, not
 * the wrapper, so two wrappers around the same function count as equal, and equals accepts any
 * Observer that is also a FunctionAdapter, including ObserverFunctionWrapper.
 */
package com.calvetec.app.ui.zerobuy2.check;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverCallbackWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverCallbackWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        boolean condition;
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            condition = true;
        } else {
            condition = false;
        }
        if (condition) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
