/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, so each emitted value is handed
 * to the wrapped function. Equality and hash code both come from that function, via
 * getFunctionDelegate, so two adapters around the same function compare equal.
 */
package com.calvetec.app.ui.zerobuy2.check;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PictureChangeObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public PictureChangeObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Another object counts as equal only if it is both an Observer and a FunctionAdapter; a
        // plain Observer lambda never equals this adapter.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Hashing the delegate keeps hashCode consistent with equals.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
