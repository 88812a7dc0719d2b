/*
 * Adapts a Kotlin one-argument function into a LiveData Observer. onChanged hands each value to
 * the wrapped function, and that function is also the delegate that equality and hashing use.
 */
package com.calvetec.app.ui.my.erp;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver<T> implements Observer<T>, FunctionAdapter {
    public final Function1<? super T, Unit> function;

    public LiveDataObserver(Function1<? super T, Unit> function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Matches any Observer that is also a FunctionAdapter with an equal delegate, so two
        // wrappers around one function count as the same observer.
        boolean dOp = (other instanceof Observer) && (other instanceof FunctionAdapter);
        return dOp ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(T t) {
        this.function.invoke(t);
    }
}
