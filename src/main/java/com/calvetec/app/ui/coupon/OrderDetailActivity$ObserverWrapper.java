package com.calvetec.app.ui.coupon;

import androidx.lifecycle.Observer;

import cg.FunctionResult;

import qg.Function1;

import rg.FunctionBase;
import rg.Intrinsics;

/**
 * Adapts a Function1 lambda to a LiveData Observer. Equality and hash use the wrapped function, so
 * two wrappers around the same lambda count as the same observer.
 */
public final class OrderDetailActivity$ObserverWrapper implements Observer, FunctionBase {
    public final Function1 function;

    public OrderDetailActivity$ObserverWrapper(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final FunctionResult getFunction() {
        return function;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Observer && obj instanceof FunctionBase ? Intrinsics.areEqual(getFunction(), ((FunctionBase) obj).getFunction()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunction().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
