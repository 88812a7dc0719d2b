package com.calvetec.app.ui.zerobuy2.check;

import androidx.lifecycle.Observer;

import cg.FunctionResult;

import qg.Function1;

import rg.FunctionBase;
import rg.Intrinsics;

// Forwards LiveData changes to a Kotlin function.
public final class PayLiveDataObserver implements Observer, FunctionBase {
    /**
     * Kept so equals and hashCode can compare the wrapped function.
     */
    public final Function1 function;

    public PayLiveDataObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionBase)) {
            return false;
        }
        // Two wrappers are equal when they wrap the same function, so LiveData treats them as the
        // same observer.
        return Intrinsics.areEqual(getFunction(), ((FunctionBase) obj).getFunction());
    }

    @Override
    public final FunctionResult getFunction() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunction().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is passed through unchecked; the function's own cast decides what type is
        // accepted.
        this.function.invoke(obj);
    }
}
