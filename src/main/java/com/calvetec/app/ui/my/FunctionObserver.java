/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each changed value is passed to
 * the function and its return value is discarded.
 */
package com.calvetec.app.ui.my;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lets a function observe LiveData; two observers are equal when they wrap the same function.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        // A null function is rejected here, so getFunctionDelegate and hashCode never work on
        // null.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object any) {
        // Any Observer that is also a FunctionAdapter can compare equal, so removing an observer
        // with a new wrapper of the same function matches the registered one.
        if (any instanceof Observer && (any instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) any).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing the delegate keeps hashCode consistent with equals.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object t) {
        this.function.invoke(t);
    }
}
