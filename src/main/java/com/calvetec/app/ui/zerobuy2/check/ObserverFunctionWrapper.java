/*
 * Turns a Kotlin Function1 into a LiveData Observer that forwards every value to the function and
 * ignores what it returns. Equality and hash code come from the wrapped function, so a fresh
 * wrapper around the same lambda equals an earlier one, even an ObserverCallbackWrapper, because
 * equals compares the delegate of any Observer that is a FunctionAdapter.
 */
package com.calvetec.app.ui.zerobuy2.check;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverFunctionWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverFunctionWrapper(Function1 function) {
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
