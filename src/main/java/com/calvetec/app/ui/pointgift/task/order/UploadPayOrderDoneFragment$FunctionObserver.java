package com.calvetec.app.ui.pointgift.task.order;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to a LiveData Observer, passing each new value straight to the function.
 */
public final class UploadPayOrderDoneFragment$FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public UploadPayOrderDoneFragment$FunctionObserver(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z10 = false;
        // Only another observer adapter can be equal, and then only when both wrap the same
        // function, which keeps removeObserver working with a fresh wrapper.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            z10 = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return z10;
    }

    @Override
    public final int hashCode() {
        // Hashes the wrapped function so it stays consistent with equals.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
