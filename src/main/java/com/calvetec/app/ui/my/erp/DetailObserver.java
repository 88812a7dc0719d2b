/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, so each value the LiveData delivers
 * is handed to that function. Equality and hashing follow the wrapped function, so two wrappers
 * around the same function compare equal.
 */
package com.calvetec.app.ui.my.erp;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class DetailObserver<T> implements Observer, FunctionAdapter {

    public final Function1<? super T, Unit> function;


    public DetailObserver(Function1<? super T, Unit> function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another observer-adapter whose delegate equals ours; any other object,
        // null included, gives false.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        Function1<? super T, Unit> function = this.function;
        function.invoke((T) p0);
    }
}
