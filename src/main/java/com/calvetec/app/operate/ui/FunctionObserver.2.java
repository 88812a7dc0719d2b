package com.calvetec.app.operate.ui;

import androidx.lifecycle.Observer;

import cg.FunctionResult;

import qg.Function1;

import rg.FunctionBase;
import rg.Intrinsics;

public final class FunctionObserver implements Observer, FunctionBase {

    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final FunctionResult getFunction() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof FunctionBase)) return false;
        return Intrinsics.areEqual(getFunction(), ((FunctionBase) other).getFunction());
    }

    @Override
    public final int hashCode() {
        return getFunction().hashCode();
    }

    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }
}
