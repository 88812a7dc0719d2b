/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each onChanged value is passed to
 * the function and the function's result is dropped. Equality and hash code follow the wrapped
 * function, so two wrappers of one function count as the same observer.
 */
package com.calvetec.app.ui.my.erp;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a one-argument function as a LiveData observer.
 */
public final class CallbackObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public CallbackObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both an Observer and a FunctionAdapter can match, not only this
        // class.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.function;
    }
}
