package com.calvetec.app.ui.zerobuy2.guide;

import androidx.lifecycle.Observer;

import functions.Function1;

import lang.Function;

import runtime.FunctionBase;
import runtime.Intrinsics;

/**
 * Adapts a Function1 to a LiveData Observer by forwarding each emitted value to the function.
 */
public final class FunctionObserver implements Observer, FunctionBase {
    public final Function1 function;

    public FunctionObserver(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object it) {
        // Equality and hashing follow the wrapped function, so two wrappers around the same
        // function count as the same observer, for example when removing it.
        return ((it instanceof Observer) && (it instanceof FunctionBase)) ? Intrinsics.areEqual(getFunction(), ((FunctionBase) it).getFunction()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunction().hashCode();
    }

    @Override
    public final Function getFunction() {
        return this.function;
    }
}
