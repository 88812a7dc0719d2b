/*
 * Adapts a one-argument Kotlin function to a LiveData Observer: onChanged passes each new value to
 * the function and drops its Unit result.
 */
package com.calvetec.app.ui.zerobuy2.check;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Forwards LiveData changes to a Kotlin function.
public final class DoneLiveDataObserver implements Observer, FunctionAdapter {
    /**
     * Serves as the function delegate, so equality and hashing follow the wrapped function, not
     * the wrapper.
     */
    public final Function1 function;

    public DoneLiveDataObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, even
        // if it belongs to another wrapper class.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
