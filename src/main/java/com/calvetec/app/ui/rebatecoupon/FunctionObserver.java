/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each changed value goes
 * unmodified to the wrapped function, and its Unit result is dropped. RecordActivity wraps its
 * point-value callback in it.
 */
package com.calvetec.app.ui.rebatecoupon;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        // Any object that is both an Observer and a FunctionAdapter around an equal function
        // counts as equal, and hashCode matches. Two wrappers of one function therefore behave as
        // one observer in equality-based lookups.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            equal = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return equal;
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
