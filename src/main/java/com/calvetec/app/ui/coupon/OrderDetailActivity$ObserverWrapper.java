/*
 * Adapts a Kotlin Function1 into a LiveData Observer, passing each onChanged value to the wrapped
 * function. Equality and hash code follow the wrapped function, so two wrappers around one
 * function count as the same observer.
 */
package com.calvetec.app.ui.coupon;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailActivity$ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public OrderDetailActivity$ObserverWrapper(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both an Observer and a FunctionAdapter with an equal delegate counts
        // as equal; any other object, null included, gives false.
        return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
